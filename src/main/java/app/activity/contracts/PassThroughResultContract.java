/*
 * Packs the returned intent and result code, unchanged, into a new a_2 object without parsing
 * either of them.
 */
package app.activity.contracts;

import android.content.Intent;

import androidx.activity.result.c_2;

public final class PassThroughResultContract extends c_2 {

    @Override
    public final Object J(Intent intent, int resultCode) {
        return new androidx.activity.result.a_2(intent, resultCode);
    }
}
