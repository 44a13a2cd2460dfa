/*
 * Received and sent byte totals, both zero unless assigned.
 */
package app.networkusage;

public final class TrafficTotals {
    public long rxBytes;
    public long txBytes;
}
