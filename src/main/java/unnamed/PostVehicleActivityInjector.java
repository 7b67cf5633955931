/*
 * Injector interface that supplies dependencies into a PostVehicleActivity instance.
 */
package unnamed;

import co.soldario.smart.postvehicle.view.ui.PostVehicleActivity;

public interface PostVehicleActivityInjector {
    void inject(PostVehicleActivity postVehicleActivity);
}
