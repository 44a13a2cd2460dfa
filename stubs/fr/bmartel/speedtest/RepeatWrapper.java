// Stand-in for JSpeedTest's RepeatWrapper: downloads one address again and again in a window.
package fr.bmartel.speedtest;

import java.math.BigDecimal;
import java.util.List;
import java.util.Timer;

public class RepeatWrapper {
    public boolean downloadMode, firstDownload, uploadMode, firstUpload, finished;
    public int requestCount, windowMillis;
    /** Bytes of the finished downloads, and of the running one. */
    public BigDecimal packetSize = BigDecimal.ZERO;
    public long tempPacketSize, startTime;
    public List<BigDecimal> rates;
    public Timer timer;
    public Object socket;
    String uri;

    RepeatWrapper(SpeedTestSocket client) {
        socket = client;
    }

    /** Starts one download of uri; the window's clock starts with the first. */
    public void startDownloadRepeat(String uri) {
        SpeedTestSocket client = (SpeedTestSocket) socket;
        synchronized (client) {
            if (finished) {
                return;
            }
            this.uri = uri;
            if (startTime == 0) {
                startTime = System.nanoTime();
            }
            client.task.startDownloadRequest(uri);
        }
    }

    long bytes() {
        return packetSize.longValue() + tempPacketSize;
    }

    /** The rate over the window so far, in bytes/s. */
    SpeedTestReport report() {
        return SpeedTestTask.rate(bytes(), System.nanoTime() - startTime);
    }
}
