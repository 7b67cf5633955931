package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * One day of a recurring ride as the server lists it in "rideSelectedDays": the day of the week
 * and the time of the ride.
 */
public class RideDay {

    @SerializedName("dayOfWeek")
    private int dayOfWeek;
    @SerializedName("rideTime")
    private String rideTime;

    public RideDay() {
    }

    /** A day of the week (java.util.Calendar numbering) whose time is not set yet. */
    public RideDay(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public int getDayOfWeek() {
        return dayOfWeek;
    }
}
