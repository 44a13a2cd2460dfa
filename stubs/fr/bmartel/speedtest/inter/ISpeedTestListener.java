// Stand-in for JSpeedTest's ISpeedTestListener: onError(), onCompletion() and onProgress() of a transfer.
package fr.bmartel.speedtest.inter;

import fr.bmartel.speedtest.SpeedTestReport;

public interface ISpeedTestListener {
    void onError();

    void onCompletion(SpeedTestReport report);

    void onProgress(SpeedTestReport report);
}
