/*
 * Turns a single asynchronous result into a blocking call: the latch starts at one, onSuccess or
 * onError stores the outcome and counts down, and blockingGet waits for that before returning the
 * value or throwing the error.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

/**
 * Waits on a {@link CountDownLatch} until a single value or an error has been delivered.
 *
 * @param <T> the value type
 */
public final class BlockingSingleFuture<T> extends CountDownLatch implements SingleListener<T> {
    T value;
    Throwable error;

    Disposable disposable;

    volatile boolean disposed;

    public BlockingSingleFuture() {
        super(1);
    }

    @SuppressWarnings("ConstantConditions")
    public T blockingGet() {
        // A zero count means the outcome has already arrived, so both the wait and the blocking
        // check are skipped.
        if (getCount() != 0) {
            try {
                BlockingHelper.verifyNonBlocking();
                await();
            } catch (InterruptedException ex) {
                // On interruption the upstream is disposed before the exception is wrapped and
                // rethrown.
                dispose();
                throw ExceptionHelper.wrapOrThrow(ex);
            }
        }

        Throwable ex = error;
        if (ex != null) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
        return value;
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
        // dispose may run before any disposable arrives; the volatile flag makes a late one be
        // disposed at once.
        if (disposed) {
            d.dispose();
        }
    }

    void dispose() {
        disposed = true;
        Disposable d = disposable;
        if (d != null) {
            d.dispose();
        }
    }

    @Override
    public void onError(Throwable e) {
        error = e;
        countDown();
    }

    @Override
    public void onSuccess(T t) {
        value = t;
        countDown();
    }
}
