package app.throttle;

import android.os.SystemClock;
import app.AppHolder;

public final class TimeThrottle
{
    /**
     * Guards lastRunTime and interval so that checking and recording a run happen as one step
     * across threads.
     */
    public final Object lock;
    public long lastRunTime;

    public long interval;

    public final void setInterval(long v)
    {
        synchronized (lock) {
            interval = v;
        }
    }

    public final boolean tryAcquire()
    {
        synchronized (lock) {
            // fails fast if the shared clock is not set up
            AppHolder.instance.clock.getClass();
            long now = SystemClock.elapsedRealtime();
            // Grants a run only once interval milliseconds have passed since the last success;
            // with last 1000 and interval 500, now 1400 fails and 1500 succeeds.
            if (lastRunTime + interval > now) {
                return false;
            }
            lastRunTime = now;
            return true;
        }
    }

    public TimeThrottle(long t)
    {
        // With Long.MIN_VALUE, the first tryAcquire succeeds for any non-negative interval.
        lastRunTime = Long.MIN_VALUE;
        lock = new Object();
        interval = t;
    }
}
