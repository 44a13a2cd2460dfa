// Stand-in for JSpeedTest's RepeatWrapper's window-end task: stops the downloads and ends the phase with one last
// onError() or onCompletion().
package fr.bmartel.speedtest;

import fr.bmartel.speedtest.inter.IRepeatListener;

import java.util.TimerTask;

public class RepeatStopTask extends TimerTask {
    private final RepeatWrapper runner;
    private final RepeatDownloadListener repeatDownloadListener;
    private final IRepeatListener done;

    public RepeatStopTask(RepeatWrapper runner, RepeatDownloadListener repeatDownloadListener, IRepeatListener done) {
        this.runner = runner;
        this.repeatDownloadListener = repeatDownloadListener;
        this.done = done;
    }

    @Override
    public void run() {
        SpeedTestSocket client = (SpeedTestSocket) runner.socket;
        SpeedTestReport report;
        synchronized (client) {
            client.listeners.remove(repeatDownloadListener);
            client.task.enabled = false;
            runner.finished = true;
            runner.timer.cancel();
            report = runner.report();
            if (runner.bytes() > 0) {
                client.dispatch('c', report);
                client.dispatch('b', report);
            } else {
                client.dispatch('a', null);
            }
        }
        client.task.disconnect();
        done.onCompletion(report);
    }
}
