// Stand-in for JSpeedTest's RepeatWrapper's report task: sends the window's rate so far to the repeat listener.
package fr.bmartel.speedtest;

import fr.bmartel.speedtest.inter.IRepeatListener;

import java.util.TimerTask;

public class RepeatReportTask extends TimerTask {
    private final RepeatWrapper runner;
    private final IRepeatListener listener;

    public RepeatReportTask(RepeatWrapper runner, IRepeatListener listener) {
        this.runner = runner;
        this.listener = listener;
    }

    @Override
    public void run() {
        synchronized (runner.socket) {
            if (runner.startTime != 0 && !runner.finished) {
                listener.onReport(runner.report());
            }
        }
    }
}
