package app.util;

/**
 * One row of tbl_Hist_Connect: id, name, latitude (Connect_pox), longitude (Connect_poy) and
 * password.
 */
public final class ConnectionRecord {
    public int id;
    public String name;
    /**
     * Latitude and longitude are kept as text, not numbers.
     */
    public String latitude;
    public String longitude;
    public String password;
}
