/*
 * Adapts an Android Handler to Executor, so each task passed to execute is posted to that handler
 * and runs on its thread.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import androidx.core.util.Preconditions;

public final class HandlerExecutors {
    public static Executor fromHandler(Handler handler) {
        return new HandlerExecutor(handler);
    }

    private static class HandlerExecutor implements Executor {
        private final Handler handler;

        HandlerExecutor(Handler handler) {
            this.handler = Preconditions.checkNotNull(handler);
        }

        @Override
        public void execute(Runnable command) {
            // post returns false when the handler's looper is quitting; the task will then never
            // run, so it is rejected instead of being silently dropped.
            if (!this.handler.post(Preconditions.checkNotNull(command))) {
                throw new RejectedExecutionException(this.handler + " is shutting down");
            }
        }
    }
}
