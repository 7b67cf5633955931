/*
 * Interface with one method, inject, that receives a RidesFragment instance.
 */
package unnamed;

import co.soldario.rides.RidesFragment;

public interface RidesFragmentInjector {
    void inject(RidesFragment fragment);
}
