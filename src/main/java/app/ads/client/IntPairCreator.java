/*
 * Rebuilds an IntPair from a parcel by reading tagged fields up to the end position returned by
 * ParcelReader.validateHeader. Field 1 fills first, field 2 fills second, and any other field is
 * skipped. Fields absent from the parcel leave their value at 0.
 */
package app.ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class IntPairCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        int first = 0;
        int second = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the header's low 16 bits, so any header whose low 16 bits equal 2 is
            // read into second, whatever its upper bits hold.
            char c = (char) header;
            if (c != 1) {
                if (c != 2) {
                    ParcelReader.skipField(parcel, header);
                } else {
                    second = ParcelReader.readInt(parcel, header);
                }
            } else {
                first = ParcelReader.readInt(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new IntPair(first, second);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new IntPair[size];
    }
}
