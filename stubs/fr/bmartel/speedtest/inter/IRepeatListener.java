// Stand-in for JSpeedTest's IRepeatListener: onCompletion() at the window's end, onReport() periodic report.
package fr.bmartel.speedtest.inter;

import fr.bmartel.speedtest.SpeedTestReport;

public interface IRepeatListener {
    default void onCompletion(SpeedTestReport report) {
    }

    default void onReport(SpeedTestReport report) {
    }
}
