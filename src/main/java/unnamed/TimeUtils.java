package unnamed;

import java.util.Date;

public class TimeUtils {
    /**
     * @param date The Java date to convert.
     * @return The corresponding epoch seconds.
     */
    public static long toEpochSeconds(Date date) {
        // Integer division truncates toward zero, so 1999 ms gives 1 and -1500 ms gives -1.
        return date.getTime() / ((long) 1000);
    }
}
