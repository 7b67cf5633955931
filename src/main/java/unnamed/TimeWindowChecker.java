/*
 * Lazily created singleton that reports whether the current local hour falls outside the
 * work-to-home window set in RideConfig.
 */
package unnamed;

import java.util.Calendar;

public class TimeWindowChecker {

    private static TimeWindowChecker mInstance;

    public static TimeWindowChecker getInstance() {
        if(mInstance==null){
            mInstance = new TimeWindowChecker();
        }
        return mInstance;
    }

    private TimeWindowChecker(){
        //don't call this
    }

    /**
     * The start hour is inclusive and the end hour exclusive. With 17 and 21, hours 17 to 20 are
     * inside, while 16 and 21 are outside. If start is at or after end, every hour is outside.
     */
    public boolean isOutsideWindow(){

        boolean isOutside = false;
        Calendar cal = Calendar.getInstance();
        int hourofDay = cal.get(Calendar.HOUR_OF_DAY);
        int allowedStartTime = RideConfig.getInstance().getWorkToHomeStartTime();
        int allowedEndTime = RideConfig.getInstance().getWorkToHomeEndTime();
        if(hourofDay<allowedStartTime || hourofDay>=allowedEndTime ){
            return true;
        }
        return isOutside;

    }

}
