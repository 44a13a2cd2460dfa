// Stand-in for the ads SDK's NativeAd and its loaded listener.
package n4;

import com.google.android.gms.internal.ads.kx;

public abstract class b_2 {
    public interface c_2 {
        void a(kx nativeAd);
    }
}
