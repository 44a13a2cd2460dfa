// Stand-in for the speed-test library's repeat wrapper (RepeatWrapper): downloads one address again and again in a window.
package netspeed;

import java.math.BigDecimal;
import java.util.List;
import java.util.Timer;

public class RepeatRunner {
    public boolean downloadMode, firstDownload, uploadMode, firstUpload, finished;
    public int requestCount, windowMillis;
    /** Bytes of the finished downloads, and of the running one. */
    public BigDecimal packetSize = BigDecimal.ZERO;
    public long tempPacketSize, startTime;
    public List<BigDecimal> rates;
    public Timer timer;
    public Object socket;
    String uri;

    RepeatRunner(SpeedClient client) {
        socket = client;
    }

    /** Starts one download of uri; the window's clock starts with the first. */
    public void startDownload(String uri) {
        SpeedClient client = (SpeedClient) socket;
        synchronized (client) {
            if (finished) {
                return;
            }
            this.uri = uri;
            if (startTime == 0) {
                startTime = System.nanoTime();
            }
            client.task.startDownload(uri);
        }
    }

    long bytes() {
        return packetSize.longValue() + tempPacketSize;
    }

    /** The rate over the window so far, in bytes/s. */
    i8.f_2 report() {
        return SpeedTask.rate(bytes(), System.nanoTime() - startTime);
    }
}
