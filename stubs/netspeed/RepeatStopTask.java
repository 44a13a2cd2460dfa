// Stand-in for the repeat wrapper's window-end task: stops the downloads and ends the phase with one last a() or b().
package netspeed;

import java.util.TimerTask;

public class RepeatStopTask extends TimerTask {
    private final RepeatRunner runner;
    private final RepeatListener repeatListener;
    private final j8.a_2 done;

    public RepeatStopTask(RepeatRunner runner, RepeatListener repeatListener, j8.a_2 done) {
        this.runner = runner;
        this.repeatListener = repeatListener;
        this.done = done;
    }

    @Override
    public void run() {
        SpeedClient client = (SpeedClient) runner.socket;
        i8.f_2 report;
        synchronized (client) {
            client.listeners.remove(repeatListener);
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
        done.a(report);
    }
}
