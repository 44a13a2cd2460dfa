/*
 * Per-app Wi-Fi and mobile byte counts with start and end times kept as strings.
 */
package app.networkusage;

public final class UsageRecord {
    public String appLabel;
    public Long wifiRxBytes;
    public Long wifiTxBytes;
    public Long mobileRxBytes;
    public Long mobileTxBytes;
    public String startTime;
    public String endTime;
}
