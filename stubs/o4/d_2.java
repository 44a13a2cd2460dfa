// Stand-in for the Maps SDK UiSettings.
package o4;

public final class d_2 {
    public final p4.b_2.UiSettingsDelegate a;

    public d_2(p4.b_2.UiSettingsDelegate a) {
        this.a = a;
    }
}
