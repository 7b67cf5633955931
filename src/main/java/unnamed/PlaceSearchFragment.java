package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Hilt base of the route choice screen (ViaRouteFragment): on attach the DI graph
 * (FragmentGraph.inject(PlaceSearchFragment)) hands it the shared RouteFetcher that fetches the
 * route options.
 */
public abstract class PlaceSearchFragment extends BaseFragment6 implements GeneratedComponentManagerHolder {

    RouteFetcher routeFetcher;

    private volatile FragmentComponentManager componentManager;
    private boolean injected = false;

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (this) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (!injected) {
            injected = true;
            ((FragmentGraph) generatedComponent()).inject(this);
        }
    }
}
