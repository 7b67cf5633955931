package unnamed;

import co.soldario.activity.ViaRouteScreenActivity;

/**
 * Member-injection entry point of the graph for ViaRouteScreenActivity; its Hilt base calls it once the
 * context is available.
 */
public interface ViaRouteScreenActivityComponent {
    void injectViaRouteScreenActivity(ViaRouteScreenActivity viaRouteScreenActivity);
}
