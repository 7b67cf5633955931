/*
 * Realm model for one selected ride day: a day-of-week number and a ride time string, Gson-mapped
 * to "dayOfWeek" and "rideTime". getDay, getTime, setDay and setTime are aliases that delegate to
 * the interface accessors, and only those accessors touch the fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class RideSelectedDay extends io.realm.RealmObject implements RideSelectedDayRealmInterface {

    @SerializedName("dayOfWeek")
    private int dayOfWeek;

    @SerializedName("rideTime")
    private String rideTime;

    /**
     * refresh runs only when the runtime object also implements SyncableRealmModel, which this
     * class itself does not declare.
     */
    public RideSelectedDay() {
        if (this instanceof SyncableRealmModel) {
            ((SyncableRealmModel) this).refresh();
        }
    }

    @Override
    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public int getDay() {
        return getDayOfWeek();
    }

    public String getTime() {
        return getRideTime();
    }

    public void setDay(int dayOfWeek) {
        setDayOfWeek(dayOfWeek);
    }

    public void setTime(String rideTime) {
        setRideTime(rideTime);
    }

    @Override
    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    @Override
    public String getRideTime() {
        return rideTime;
    }

    @Override
    public void setRideTime(String rideTime) {
        this.rideTime = rideTime;
    }
}
