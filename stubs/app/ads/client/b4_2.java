// Stand-in for the ads SDK's request parcel factory.
package app.ads.client;

import android.content.Context;

public final class b4_2 {
    public static Object a(Context context, k2_2 request) {
        return request;
    }
}
