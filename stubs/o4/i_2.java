// Stand-in for the Maps SDK map-loaded callback wrapper.
package o4;

public final class i_2 {
    public final a_2.OnMapLoadedCallback a;

    public i_2(a_2.OnMapLoadedCallback a) {
        this.a = a;
    }
}
