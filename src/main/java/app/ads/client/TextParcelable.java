/*
 * A Parcelable that carries one string, text, and is rebuilt by TextParcelableCreator.
 */
package app.ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;

public final class TextParcelable extends AbstractParcelable {
    /**
     * Reads the field layout that writeToParcel writes.
     */
    public static final Parcelable.Creator<TextParcelable> CREATOR = new TextParcelableCreator();
    public final String text;

    public TextParcelable() {
        throw null;
    }

    public TextParcelable(String text) {
        this.text = text;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The start value returned by H must be passed to N, which closes the block after field 15
        // holds the text.
        int start = com.google.android.gms.internal.ads.h0_2.H(parcel, 20293);
        com.google.android.gms.internal.ads.h0_2.B(parcel, 15, this.text);
        com.google.android.gms.internal.ads.h0_2.N(parcel, start);
    }
}
