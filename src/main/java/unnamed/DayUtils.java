package unnamed;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Helpers for the week days of a recurring ride.
 */
public final class DayUtils {

    private DayUtils() {
    }

    /** The picked days (Calendar numbering) as ride days, Monday first, each day once. */
    public static List<RideDay> toSelectedDays(List<Integer> days) {
        List<RideDay> rideDays = new ArrayList<>();
        if (days == null) {
            return rideDays;
        }
        for (int i = 0; i < 7; i++) {
            int day = (Calendar.MONDAY + i - 1) % 7 + 1;
            if (days.contains(day)) {
                rideDays.add(new RideDay(day));
            }
        }
        return rideDays;
    }
}
