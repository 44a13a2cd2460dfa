// Stand-in for the consent SDK's ConsentInformation: a = the stored state, b = the request manager, c = the lock of d = "requested"; and its update listeners.
package com.google.android.ump;

import l5.e1_2;
import l5.i1_2;

public final class ConsentInformation {
    public final e1_2 a;
    public final i1_2 b;
    public final Object c = new Object();
    public boolean d;

    public ConsentInformation(e1_2 store) {
        a = store;
        b = new i1_2(store);
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
