package unnamed;

import java.util.concurrent.CompletableFuture;

public final class FutureFactory {
    /**
     * Returns a new, incomplete, raw-typed CompletableFuture on each call, for the caller to
     * complete.
     */
    public static CompletableFuture newFuture() {
        return new CompletableFuture<>();
    }
}
