/*
 * Contract for injecting dependencies into a RidePreferenceActivity instance.
 */
package unnamed;

import co.soldario.ridepreference.RidePreferenceActivity;

public interface RidePreferenceActivityInjector {
    void inject(RidePreferenceActivity activity);
}
