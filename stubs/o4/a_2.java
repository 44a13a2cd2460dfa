// Stand-in for the Maps SDK GoogleMap: a is its delegate (markers, camera), b the cached UiSettings.
package o4;

public final class a_2 {
    public final p4.b_2 a;
    public d_2 b;

    public a_2(p4.b_2 a) {
        this.a = a;
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }
}
