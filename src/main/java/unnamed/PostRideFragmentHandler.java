/*
 * Callback contract handing a PostRidesV2Fragment to implementers to act on.
 */
package unnamed;

import co.soldario.postride.PostRidesV2Fragment;

public interface PostRideFragmentHandler {
    void handle(PostRidesV2Fragment fragment);
}
