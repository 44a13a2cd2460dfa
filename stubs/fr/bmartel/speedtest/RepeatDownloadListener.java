// Stand-in for JSpeedTest's RepeatWrapper's own transfer listener: counts each finished download and starts the next one.
package fr.bmartel.speedtest;

import fr.bmartel.speedtest.inter.ISpeedTestListener;

public class RepeatDownloadListener implements ISpeedTestListener {
    private final RepeatWrapper runner;

    public RepeatDownloadListener(RepeatWrapper runner) {
        this.runner = runner;
    }

    @Override
    public void onError() {
    }

    @Override
    public void onCompletion(SpeedTestReport report) {
        runner.packetSize = runner.packetSize.add(java.math.BigDecimal.valueOf(runner.tempPacketSize));
        runner.tempPacketSize = 0;
        runner.rates.add(report.getTransferRateOctet());
        runner.requestCount++;
        runner.firstDownload = false;
        runner.startDownloadRepeat(runner.uri);
    }

    @Override
    public void onProgress(SpeedTestReport report) {
    }
}
