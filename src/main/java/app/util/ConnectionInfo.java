package app.util;

/**
 * Holds an SSID and password pair.
 */
public final class ConnectionInfo {
    public String ssid;
    public String password;
}
