// Stand-in for the repeat wrapper's report task: sends the window's rate so far to the repeat listener.
package netspeed;

import java.util.TimerTask;

public class RepeatReportTask extends TimerTask {
    private final RepeatRunner runner;
    private final j8.a_2 listener;

    public RepeatReportTask(RepeatRunner runner, j8.a_2 listener) {
        this.runner = runner;
        this.listener = listener;
    }

    @Override
    public void run() {
        synchronized (runner.socket) {
            if (runner.startTime != 0 && !runner.finished) {
                listener.b(runner.report());
            }
        }
    }
}
