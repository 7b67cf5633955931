/*
 * Opens once the interval has passed since construction or the last reset, or whenever it is
 * forced. It starts forced, so the first check passes, and reset restarts the clock and clears
 * forcing.
 */
package unnamed;

import java.util.Calendar;

public class IntervalGate {
    double intervalMinutes;
    long lastTimeMillis;
    boolean forced = true;

    public IntervalGate(double intervalMinutes) {
        this.intervalMinutes = intervalMinutes;
        lastTimeMillis = Calendar.getInstance().getTimeInMillis();
    }

    public boolean isOpen() {
        long curTime = Calendar.getInstance().getTimeInMillis();
        long diff = curTime - lastTimeMillis;

        // Minutes become milliseconds, so an interval of 0.5 opens after 30000 ms.
        return diff >= intervalMinutes * 60.0 * 1000.0 || forced;
    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }

    public void reset(){
        lastTimeMillis = Calendar.getInstance().getTimeInMillis();
        forced = false;
    }
}
