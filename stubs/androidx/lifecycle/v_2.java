// Stand-in for the lifecycle library's ProcessLifecycleOwner: observers hear f when the app comes to the foreground.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class v_2 implements k_2 {
    public static final v_2 w = new v_2();
    public final Registry t = new Registry();

    public final class Registry {
        public void a(b_2 observer) {
            // The app's own observer is the Application; it reports when the first activity starts.
            if (observer instanceof Application) {
                ((Application) observer).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                    int started;
                    public void onActivityStarted(Activity activity) {
                        if (started++ == 0) {
                            observer.f(v_2.this);
                        }
                    }
                    public void onActivityStopped(Activity activity) {
                        started--;
                    }
                    public void onActivityCreated(Activity activity, Bundle state) {}
                    public void onActivityResumed(Activity activity) {}
                    public void onActivityPaused(Activity activity) {}
                    public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
                    public void onActivityDestroyed(Activity activity) {}
                });
            }
        }
    }
}
