package unnamed;

import java.util.Calendar;

/**
 * The week days a commute ride preference repeats on, shared by the ride preference screens:
 * Monday to Friday, as Calendar day-of-week numbers.
 */
public enum WeekDays {
    SELECTOR;

    private final int[] selectedDays = {Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY,
            Calendar.THURSDAY, Calendar.FRIDAY};

    public int[] getSelectedDays() {
        return selectedDays.clone();
    }
}
