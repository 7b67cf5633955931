package unnamed;

/**
 * The stored fields of a RideSelectedDay, as Realm reads and writes them.
 */
public interface RideSelectedDayRealmInterface {

    int getDayOfWeek();

    void setDayOfWeek(int dayOfWeek);

    String getRideTime();

    void setRideTime(String rideTime);
}
