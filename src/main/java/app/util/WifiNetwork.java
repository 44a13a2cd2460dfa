package app.util;

/**
 * One network from a Wi-Fi scan, as a row of the Wi-Fi list. The row shows the network name, so
 * name holds the SSID; the row's third line shows the security capabilities.
 */
public final class WifiNetwork {
    public String name;
    public String ssid;
    public String bssid;
    public String capabilities;
    public String security;
    public String signalDbm;

    public WifiNetwork() {
    }

    /**
     * Argument order is bssid, capabilities, ssid, level. name copies ssid and security copies
     * capabilities, so each pair always starts equal.
     */
    public WifiNetwork(String bssid, String capabilities, String ssid, String level) {
        this.bssid = bssid;
        this.capabilities = capabilities;
        this.ssid = ssid;
        this.name = ssid;
        this.security = capabilities;
        this.signalDbm = level;
    }
}
