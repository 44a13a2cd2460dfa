/*
 * Per-app byte counts split into Wi-Fi and mobile, received and sent.
 */
package app.networkusage;

public final class AppTrafficRecord {
    public String appLabel;
    public String packageName;
    public Long wifiRxBytes;
    public Long wifiTxBytes;
    public Long mobileRxBytes;
    public Long mobileTxBytes;
}
