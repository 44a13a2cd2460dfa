package app.networkusage;

public final class UsageRecord {
    public String appLabel;
    public Long uid;
    public Long rxBytes;
    public Long txBytes;
    public Long totalBytes;
    public String date;
    public String timeRange;
}
