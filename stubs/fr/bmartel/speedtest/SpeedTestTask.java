// Stand-in for JSpeedTest's SpeedTestTask: one HTTP upload (POST) or download (GET) on its own thread.
package fr.bmartel.speedtest;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;

public class SpeedTestTask {
    /** True while the task may report; a forced stop clears it. */
    public volatile boolean enabled;
    private final SpeedTestSocket client;
    private volatile HttpURLConnection connection;

    SpeedTestTask(SpeedTestSocket client) {
        this.client = client;
    }

    /** Uploads sizeBytes to uri by POST. */
    public void writeUpload(String uri, int sizeBytes) {
        start(uri, sizeBytes);
    }

    void startDownloadRequest(String uri) {
        enabled = true;
        start(uri, -1);
    }

    private void start(String uri, int uploadSize) {
        Thread thread = new Thread(() -> run(uri, uploadSize), "speed-transfer");
        thread.setDaemon(true);
        thread.start();
    }

    /** Closes the running transfer's connection (after enabled has been cleared). */
    void disconnect() {
        HttpURLConnection c = connection;
        if (c != null) {
            c.disconnect();
        }
    }

    private void run(String uri, int uploadSize) {
        RepeatWrapper repeat = client.repeatWrapper;
        long start = System.nanoTime();
        long lastReport = start;
        long bytes = 0;
        byte[] buffer = new byte[65536];
        try {
            // Uses HttpURLConnection; JSpeedTest itself writes the HTTP request on a plain socket.
            HttpURLConnection c = (HttpURLConnection) new URL(uri).openConnection();
            connection = c;
            c.setConnectTimeout(client.socketTimeout);
            c.setReadTimeout(client.socketTimeout);
            InputStream in;
            if (uploadSize >= 0) {
                c.setDoOutput(true);
                c.setRequestMethod("POST");
                c.setRequestProperty("Content-Type", "application/octet-stream");
                c.setFixedLengthStreamingMode(uploadSize);
                try (OutputStream out = c.getOutputStream()) {
                    // the clock starts with the body, after the connection is made
                    start = System.nanoTime();
                    lastReport = start;
                    while (enabled && bytes < uploadSize) {
                        int n = (int) Math.min(buffer.length, uploadSize - bytes);
                        out.write(buffer, 0, n);
                        bytes += n;
                        lastReport = progress(start, lastReport, bytes);
                    }
                }
                in = c.getInputStream();
                while (in.read(buffer) > 0) {
                    // the response is read only to its end
                }
            } else {
                in = c.getInputStream();
                int n;
                while (enabled && (n = in.read(buffer)) > 0) {
                    bytes += n;
                    synchronized (client) {
                        repeat.tempPacketSize += n;
                    }
                    lastReport = progress(start, lastReport, bytes);
                }
            }
            in.close();
            SpeedTestReport report = report(start, bytes);
            synchronized (client) {
                if (enabled) {
                    client.dispatch('c', report);
                    client.dispatch('b', report);
                }
            }
        } catch (IOException | RuntimeException e) {
            synchronized (client) {
                if (enabled) {
                    client.dispatch('a', null);
                }
            }
        }
    }

    /** Reports progress at most every 100 ms; returns the time of the last report. */
    private long progress(long start, long lastReport, long bytes) {
        long now = System.nanoTime();
        if (now - lastReport < 100_000_000L) {
            return lastReport;
        }
        SpeedTestReport report = report(start, bytes);
        synchronized (client) {
            if (enabled) {
                client.dispatch('c', report);
            }
        }
        return now;
    }

    /** The rate of this transfer, or of the whole repeat window while a repeated download runs. */
    private SpeedTestReport report(long start, long bytes) {
        RepeatWrapper repeat = client.repeatWrapper;
        if (repeat.downloadMode && repeat.startTime != 0) {
            return repeat.report();
        }
        return rate(bytes, System.nanoTime() - start);
    }

    static SpeedTestReport rate(long bytes, long nanos) {
        double perSecond = nanos <= 0 ? 0 : bytes * 1e9 / nanos;
        return new SpeedTestReport(BigDecimal.valueOf(perSecond).setScale(2, RoundingMode.HALF_UP));
    }
}
