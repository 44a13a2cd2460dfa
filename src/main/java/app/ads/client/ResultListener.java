/*
 * Binder interface with one callback that receives a ResultParcel.
 */
package app.ads.client;

import android.os.IInterface;

public interface ResultListener extends IInterface {
    void onResult(ResultParcel result);
}
