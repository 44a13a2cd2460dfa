// Stand-in for the repeat wrapper's own transfer listener: counts each finished download and starts the next one.
package netspeed;

public class RepeatListener implements j8.b_2 {
    private final RepeatRunner runner;

    public RepeatListener(RepeatRunner runner) {
        this.runner = runner;
    }

    @Override
    public void a() {
    }

    @Override
    public void b(i8.f_2 report) {
        runner.packetSize = runner.packetSize.add(java.math.BigDecimal.valueOf(runner.tempPacketSize));
        runner.tempPacketSize = 0;
        runner.rates.add(report.a);
        runner.requestCount++;
        runner.firstDownload = false;
        runner.startDownload(runner.uri);
    }

    @Override
    public void c(i8.f_2 report) {
    }
}
