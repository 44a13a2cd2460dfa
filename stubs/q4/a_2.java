// Stand-in for the Maps SDK MarkerOptions: position g, title h, snippet i, icon j, anchor k/l.
package q4;

import com.google.android.gms.maps.model.LatLng;

public final class a_2 {
    public LatLng g;
    public String h;
    public String i;
    public h1.s_2 j;
    public float k;
    public float l;
}
