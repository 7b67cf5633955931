/*
 * Wraps one fixed value, returning it synchronously from get() and delivering it to each new
 * subscriber through a ScalarDisposable.
 */
package unnamed;

public final class ScalarSupplier<T> extends BaseViewHolderAdapter<T> implements ValueProvider<T> {

    private final T value;

    public ScalarSupplier(T value) {
        this.value = value;
    }

    @Override
    public T get() {
        return value;
    }

    @Override protected void subscribeActual(Observer<? super T> s) {
        ScalarObservableHelper.ScalarDisposable<T> sr = new ScalarObservableHelper.ScalarDisposable<T>(s, value);
        // onSubscribe runs before run() so the observer holds the disposable before the value is
        // emitted.
        s.onSubscribe(sr);
        sr.run();
    }
}
