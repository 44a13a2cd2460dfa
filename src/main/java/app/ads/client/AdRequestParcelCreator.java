/*
 * Rebuilds an AdRequestParcel from a Parcel written as a sequence of tagged fields.
 * createFromParcel finds where the object ends, then reads one header int per field and routes it
 * by its id to a typed ParcelReader call that fills a local variable. Ids 1 to 25 each have a
 * slot, and any other id is skipped, so unknown fields do not stop the read. After the loop the
 * position is checked against the end, and all 25 values go into the AdRequestParcel constructor
 * in id order.
 */
package app.ads.client;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import safeparcel.ParcelReader;

public final class AdRequestParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The loop below stops once dataPosition reaches this end position, so reading stays
        // within this object's bytes.
        int end = ParcelReader.readObjectEnd(parcel);
        // Each local starts at its default (0, false or null) and keeps it when its id never
        // appears in the parcel; if an id appears twice, the later value overwrites the earlier
        // one.
        int field1 = 0;
        int field4 = 0;
        boolean field6 = false;
        int field7 = 0;
        boolean field8 = false;
        boolean field18 = false;
        int field20 = 0;
        int field23 = 0;
        int field25 = 0;
        Bundle field3 = null;
        ArrayList<String> field5 = null;
        String field9 = null;
        TextParcelable textParcelable = null;
        Location location = null;
        String field12 = null;
        Bundle field13 = null;
        Bundle field14 = null;
        ArrayList<String> field15 = null;
        String field16 = null;
        String field17 = null;
        AdSizeParcel adSizeParcel = null;
        String field21 = null;
        ArrayList<String> field22 = null;
        String field24 = null;
        long field2 = 0L;
        while (parcel.dataPosition() < end) {
            // Field header: the id sits in the low 16 bits
            int header = parcel.readInt();
            // Casting to char keeps only the low 16 bits, so a header of 0x00100003 selects case
            // 3.
            switch ((char) header) {
                case 1:
                    field1 = ParcelReader.readIntField(parcel, header);
                    break;
                case 2:
                    field2 = ParcelReader.readLongField(parcel, header);
                    break;
                case 3:
                    field3 = ParcelReader.readBundleField(parcel, header);
                    break;
                case 4:
                    field4 = ParcelReader.readIntField(parcel, header);
                    break;
                case 5:
                    field5 = ParcelReader.readStringListField(parcel, header);
                    break;
                case 6:
                    field6 = ParcelReader.readBooleanField(parcel, header);
                    break;
                case 7:
                    field7 = ParcelReader.readIntField(parcel, header);
                    break;
                case 8:
                    field8 = ParcelReader.readBooleanField(parcel, header);
                    break;
                case 9:
                    field9 = ParcelReader.readStringField(parcel, header);
                    break;
                case 10:
                    // Nested objects are decoded with the CREATOR of their own type, here and for
                    // ids 11 and 19.
                    textParcelable = ParcelReader.readParcelableField(parcel, header, TextParcelable.CREATOR);
                    break;
                case 11:
                    location = ParcelReader.readParcelableField(parcel, header, Location.CREATOR);
                    break;
                case 12:
                    field12 = ParcelReader.readStringField(parcel, header);
                    break;
                case 13:
                    field13 = ParcelReader.readBundleField(parcel, header);
                    break;
                case 14:
                    field14 = ParcelReader.readBundleField(parcel, header);
                    break;
                case 15:
                    field15 = ParcelReader.readStringListField(parcel, header);
                    break;
                case 16:
                    field16 = ParcelReader.readStringField(parcel, header);
                    break;
                case 17:
                    field17 = ParcelReader.readStringField(parcel, header);
                    break;
                case 18:
                    field18 = ParcelReader.readBooleanField(parcel, header);
                    break;
                case 19:
                    adSizeParcel = ParcelReader.readParcelableField(parcel, header, AdSizeParcel.CREATOR);
                    break;
                case 20:
                    field20 = ParcelReader.readIntField(parcel, header);
                    break;
                case 21:
                    field21 = ParcelReader.readStringField(parcel, header);
                    break;
                case 22:
                    field22 = ParcelReader.readStringListField(parcel, header);
                    break;
                case 23:
                    field23 = ParcelReader.readIntField(parcel, header);
                    break;
                case 24:
                    field24 = ParcelReader.readStringField(parcel, header);
                    break;
                case 25:
                    field25 = ParcelReader.readIntField(parcel, header);
                    break;
                // Unknown ids are skipped rather than rejected, so the parcel may carry fields
                // this creator does not read.
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // Compares the final read position with end once every field has been read.
        ParcelReader.checkConsumed(parcel, end);
        // Arguments follow field id order 1 to 25, with the nested objects at 10, 11 and 19;
        // reordering them would put values into the wrong constructor slots, and field2 must stay
        // a long.
        return new AdRequestParcel(field1, field2, field3, field4, field5, field6, field7, field8, field9, textParcelable, location, field12, field13, field14, field15, field16, field17, field18, adSizeParcel, field20, field21, field22, field23, field24, field25);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns a typed array of the requested size, as Parcelable.Creator requires for reading
        // arrays of this type.
        return new AdRequestParcel[size];
    }
}
