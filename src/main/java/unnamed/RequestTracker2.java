package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public final class RequestTracker2 implements LifecycleListener {
    /**
     * Weak keys let a target that is no longer referenced elsewhere drop out without
     * removeRequest, so counts and contents can shrink after garbage collection.
     */
    private final Set<ImageTarget<?>> requests =
            Collections.newSetFromMap(new WeakHashMap<ImageTarget<?>, Boolean>());

    public void clearRequests() {
        requests.clear();
    }


    public List<ImageTarget<?>> getRequests() {
        return QueueFactory.snapshot(requests);
    }

    public void addRequest(ImageTarget<?> request) {
        requests.add(request);
    }

    public void removeRequest(ImageTarget<?> request) {
        requests.remove(request);
    }

    @Override
    public void onDestroy() {
        // Each lifecycle event is forwarded to every tracked target.
        for (ImageTarget<?> request : QueueFactory.snapshot(requests)) {
            request.onDestroy();
        }
    }

    @Override
    public void onStart() {
        for (ImageTarget<?> request : QueueFactory.snapshot(requests)) {
            request.onStart();
        }
    }

    @Override
    public void onStop() {
        for (ImageTarget<?> request : QueueFactory.snapshot(requests)) {
            request.onStop();
        }
    }
}
