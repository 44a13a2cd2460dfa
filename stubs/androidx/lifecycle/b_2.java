// Stand-in for the lifecycle library's DefaultLifecycleObserver (f = the owner started).
package androidx.lifecycle;

public interface b_2 {
    void a(k_2 owner);
    void b(k_2 owner);
    void c(k_2 owner);
    void e(k_2 owner);
    void f(k_2 owner);
    void g(k_2 owner);
}
