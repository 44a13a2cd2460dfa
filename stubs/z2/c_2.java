// Stand-in for the ads SDK's AdListener (z2 snapshot): d = loaded.
package z2;

public abstract class c_2 {
    public void d() {}
}
