/*
 * Tracks Glide targets and relays lifecycle events to them. Callers add and remove targets, and
 * onStart, onStop and onDestroy forward to each target currently in the set.
 */
package unnamed;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public final class RequestTracker2 implements LifecycleListener {
    /**
     * The weak-keyed map lets a target drop out once nothing else references it, even if
     * removeRequest is never called.
     */
    private final Set<Target<?>> requests =
            Collections.newSetFromMap(new WeakHashMap<Target<?>, Boolean>());

    public void clearRequests() {
        // Only forgets the targets; onDestroy is not called on them.
        requests.clear();
    }


    public List<Target<?>> getRequests() {
        return Util.getSnapshot(requests);
    }

    public void addRequest(Target<?> request) {
        requests.add(request);
    }

    public void removeRequest(Target<?> request) {
        requests.remove(request);
    }

    @Override
    public void onDestroy() {
        // Iterating the snapshot rather than the live set keeps the loop independent of changes
        // that a target's callback makes to the tracker.
        for (Target<?> request : Util.getSnapshot(requests)) {
            request.onDestroy();
        }
    }

    @Override
    public void onStart() {
        for (Target<?> request : Util.getSnapshot(requests)) {
            request.onStart();
        }
    }

    @Override
    public void onStop() {
        for (Target<?> request : Util.getSnapshot(requests)) {
            request.onStop();
        }
    }
}
