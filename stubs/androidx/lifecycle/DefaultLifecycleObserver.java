// Stand-in for the lifecycle library's DefaultLifecycleObserver.
package androidx.lifecycle;

public interface DefaultLifecycleObserver {
    void onCreate(LifecycleOwner owner);
    void onDestroy(LifecycleOwner owner);
    void onPause(LifecycleOwner owner);
    void onResume(LifecycleOwner owner);
    void onStart(LifecycleOwner owner);
    void onStop(LifecycleOwner owner);
}
