/*
 * A labelled time span with start and end as Long values.
 */
package app.networkusage;

public final class DailyRange {
    public String label;
    public Long startTime;
    public Long endTime;
}
