// Stand-in for the ads SDK's AdListener: d = loaded.
package z3;

public abstract class c_2 {
    public void d() {}
}
