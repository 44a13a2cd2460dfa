// Stand-in for the consent SDK's ConsentInformation.
package l5;

public final class f1_2 {
    public final e1_2 a;
    public final i1_2 b;
    public final Object c = new Object();
    public boolean d;

    public f1_2(e1_2 store) {
        a = store;
        b = new i1_2(store);
    }
}
