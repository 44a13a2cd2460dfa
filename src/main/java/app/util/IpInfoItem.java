package app.util;

/**
 * One row of the IP lookup in N_SpeedCheck: a title and its detail.
 */
public final class IpInfoItem {
    public final String title;
    public final String detail;

    public IpInfoItem(String title, String detail) {
        this.title = title;
        this.detail = detail;
    }

    @Override
    public String toString() {
        // For example, title "ISP" and detail "x" give "ISP: x".
        return title + ": " + detail;
    }
}
