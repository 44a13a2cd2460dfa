// Stand-in for JSpeedTest's SpeedTestSocket: its listeners, one transfer task and the repeat wrapper.
package fr.bmartel.speedtest;

import fr.bmartel.speedtest.inter.ISpeedTestListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SpeedTestSocket {
    public final List<ISpeedTestListener> listeners = new CopyOnWriteArrayList<>();
    public final SpeedTestTask task = new SpeedTestTask(this);
    public final RepeatWrapper repeatWrapper = new RepeatWrapper(this);
    int socketTimeout = 10000;

    public void setSocketTimeout(int ms) {
        socketTimeout = ms;
    }

    /** Sends a report to every listener; mode 'a' error, 'b' completion, 'c' progress. */
    synchronized void dispatch(char mode, SpeedTestReport report) {
        for (ISpeedTestListener listener : listeners) {
            if (mode == 'a') {
                listener.onError();
            } else if (mode == 'b') {
                listener.onCompletion(report);
            } else {
                listener.onProgress(report);
            }
        }
    }
}
