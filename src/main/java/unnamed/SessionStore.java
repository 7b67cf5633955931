/*
 * Finds the current ride among cached rides. Rides are read as a map under the key "MyRides", and
 * its values are sorted by their "date" strings. The trip id comes from the first ride whose date
 * plus 30 minutes is not earlier than now.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.time.DateUtils;

public class SessionStore {
    private int fetchCount = 0;
    private int maxRides = 10;

    public SessionStore() {
    }
    private List<Map<String, Object>> loadRides(){
        Object rides = CacheStore.getObject("MyRides", new TypeToken<Map<String, Object>>(){}.getType());
        if(rides != null){
            Collection rideValues = ((Map) rides).values();
            List<Map<String, Object>> list = new ArrayList<>(rideValues);
            // The earliest date comes first, so findActiveTripId checks older rides before newer
            // ones.
            return sortByDate(list);
        }
        // When no rides are cached this returns null, and findActiveTripId then returns null.
        return null;

    }

    private List<Map<String, Object>> sortByDate(List<Map<String, Object>> list){
        Collections.sort(list, new SessionStore.DateComparator());
        return list;
    }

    public class DateComparator implements Comparator<Map<String, Object>> {
        public DateComparator(){
            super();
        }
        @Override
        public int compare(Map<String, Object> o1, Map<String, Object> o2) {
            // Both dates are parsed with the same pattern, which ends in a literal Z. compareTo
            // gives ascending order.
            Date date1 = StaticUtils.parseDateWithZone((String) o1.get("date"), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", true);
            Date date2 = StaticUtils.parseDateWithZone((String) o2.get("date"), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", true);
            return date1.compareTo(date2);
        }
    }


    public String findActiveTripId(){
        List<Map<String,Object>> list = loadRides();
        if(list != null)
        for(Map<String,Object> item : list){
            if(isRideActive(item)) {
                return (String) item.get("tripId");
            }
        }
        return null;
    }

    public boolean isRideActive(Map<String,Object> item){
        boolean isTripActive = false;
        if(item != null) {

            Date rideDate = StaticUtils.parseDateWithZone((String) item.get("date"), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", true);
            Date current = new Date();

            // A ride stays active until 30 minutes past its date. A ride at 10:00 is active at
            // 10:20, since 10:30 is not before then, but not at 10:31.
            if (!DateUtils.addMinutes(rideDate, 30).before(current)) {
                isTripActive = true;
            } else {
                isTripActive = false;
            }
        }
        return isTripActive;
    }


}
