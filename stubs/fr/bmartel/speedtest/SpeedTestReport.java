// Stand-in for JSpeedTest's SpeedTestReport: the transfer rate in bytes/s.
package fr.bmartel.speedtest;

import java.math.BigDecimal;

public final class SpeedTestReport {
    private final BigDecimal transferRateOctet;

    public SpeedTestReport(BigDecimal transferRateOctet) {
        this.transferRateOctet = transferRateOctet;
    }

    public BigDecimal getTransferRateOctet() {
        return transferRateOctet;
    }
}
