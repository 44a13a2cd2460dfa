package app.util;

/**
 * Holds a label and value pair.
 */
public final class ConnectionInfo {
    public String label;
    public String value;
}
