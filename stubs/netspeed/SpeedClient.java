// Stand-in for the speed-test library's socket (SpeedTestSocket): its listeners, one transfer task and the repeat wrapper.
package netspeed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SpeedClient {
    public final List<j8.b_2> listeners = new CopyOnWriteArrayList<>();
    public final SpeedTask task = new SpeedTask(this);
    public final RepeatRunner repeatRunner = new RepeatRunner(this);
    int socketTimeout = 10000;

    public void setSocketTimeout(int ms) {
        socketTimeout = ms;
    }

    /** Sends a report to every listener; mode 'a' error, 'b' completion, 'c' progress. */
    synchronized void dispatch(char mode, i8.f_2 report) {
        for (j8.b_2 listener : listeners) {
            if (mode == 'a') {
                listener.a();
            } else if (mode == 'b') {
                listener.b(report);
            } else {
                listener.c(report);
            }
        }
    }
}
