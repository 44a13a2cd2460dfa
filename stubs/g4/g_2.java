// Stand-in for the ads SDK's app-open loader factory.
package g4;

import android.content.Context;

public final class g_2 {
    public g_2(n clientApi, Context context, app.ads.client.c4_2 size, String adUnitId, com.google.android.gms.internal.ads.qu adapters) {
    }

    public Object d(Context context, boolean remote) {
        return new app.ads.client.k0_2();
    }
}
