/*
 * Runs a computation on whatever thread calls run and publishes the outcome through the
 * ListenableFuture returned by getFuture. Any Throwable thrown by compute completes the future
 * exceptionally instead of propagating. createListTask builds a task that reads the status entries
 * for a name from the spec DAO and maps them to WorkStatus objects.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public abstract class FutureRunnable<T>
implements Runnable {
    /**
     * Created once per task, so a task run twice tries to complete the same future again.
     */
    private final ResultFuture<T> future = ResultFuture.create();

    public static FutureRunnable<List<WorkStatus>> createListTask(final WorkRuntime workRuntime, final String name) {
        return new FutureRunnable<List<WorkStatus>>() {
            @Override
            List<WorkStatus> compute() {
                List<WorkSpecRecord.StatusEntry> list = workRuntime.getDatabase().getSpecDao().getStatusEntriesForName(name);
                return WorkSpecRecord.STATUS_MAPPER.apply(list);
            }
        };
    }

    public ListenableFuture<T> getFuture() {
        return this.future;
    }

    @Override
    public void run() {
        try {
            T result = this.compute();
            this.future.set(result);
        }
        catch (Throwable throwable) {
            this.future.setException(throwable);
        }
    }

    abstract T compute();
}
