// Stand-in for the ads SDK's FullScreenContentCallback: x = dismissed, z = failed to show, B = shown.
package androidx.activity.result;

public abstract class c_2 {
    public void x() {}
    public void z(z3.a_2 error) {}
    public void B() {}
}
