package util;

/**
 * A device found on the local network: its host name and address.
 */
public final class DeviceEntry {
    public final String name;
    /**
     * Stored as text, exactly as passed in.
     */
    public final String address;

    public DeviceEntry(String name, String address) {
        this.name = name;
        this.address = address;
    }
}
