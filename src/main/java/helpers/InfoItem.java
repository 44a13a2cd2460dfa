package helpers;

/**
 * One row of the Wi-Fi information list: a label and its value.
 */
public final class InfoItem {
    public final String label;
    /**
     * Both strings are fixed at construction and never change.
     */
    public final String value;

    public InfoItem(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
