// Stand-in for the Maps SDK OnMapReadyCallback.
package o4;

public interface c_2 {
    void a(a_2 map);
}
