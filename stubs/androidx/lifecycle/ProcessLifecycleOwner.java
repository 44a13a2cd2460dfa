// Stand-in for the lifecycle library's ProcessLifecycleOwner: observers hear onStart when the app comes to the foreground.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ProcessLifecycleOwner implements LifecycleOwner {
    public static final ProcessLifecycleOwner sInstance = new ProcessLifecycleOwner();
    public final LifecycleRegistry mRegistry = new LifecycleRegistry();

    @Override
    public Lifecycle getLifecycle() {
        return mRegistry;
    }

    public final class LifecycleRegistry extends Lifecycle {
        @Override
        public void addObserver(LifecycleObserver observer) {
            // The app's own observer is the Application; it reports when the first activity starts.
            if (observer instanceof Application && observer instanceof DefaultLifecycleObserver) {
                ((Application) observer).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                    int started;
                    public void onActivityStarted(Activity activity) {
                        if (started++ == 0) {
                            ((DefaultLifecycleObserver) observer).onStart(ProcessLifecycleOwner.this);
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

        /**
         * Observers are never removed here, unlike the library.
         */
        @Override
        public void removeObserver(LifecycleObserver observer) {
        }

        @Override
        public State getCurrentState() {
            // Always INITIALIZED here; the library reports the process's current state.
            return State.INITIALIZED;
        }
    }
}
