/*
 * Turns an observable source into a Single that emits true as soon as one item passes the
 * predicate, or false if the source completes without a match. Each subscriber gets its own
 * AnyMatchObserver, which subscribes upstream and hands itself downstream as the Disposable. Its
 * done flag lets the downstream get at most one terminal signal.
 */
package unnamed;

public final class SingleAnyMatch<T> extends Single<Boolean> {
    final ObservableSource<T> source;
    final Predicate<? super T> predicate;

    public SingleAnyMatch(ObservableSource<T> source, Predicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Boolean> observer) {
        this.source.subscribe(new AnyMatchObserver<>(observer, this.predicate));
    }

    static final class AnyMatchObserver<T> implements Observer<T>, Disposable {
        final SingleObserver<? super Boolean> downstream;
        final Predicate<? super T> predicate;
        Disposable upstream;
        boolean done;

        AnyMatchObserver(SingleObserver<? super Boolean> downstream, Predicate<? super T> predicate) {
            this.downstream = downstream;
            this.predicate = predicate;
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The upstream is stored and this observer is passed downstream only when validate
            // accepts d; disposing downstream then disposes upstream.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (!this.done) {
                boolean matches;
                try {
                    // Fatal errors are rethrown. Any other predicate failure cancels upstream and
                    // ends the Single with that error, which also sets done, so later items are
                    // ignored.
                    matches = this.predicate.test(t);
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    this.upstream.dispose();
                    this.onError(e);
                    return;
                }

                // Example: with predicate x > 3 and items 1, 5, 7, item 1 fails the test, 5 sets
                // done, cancels upstream and emits true, and 7 is ignored if it still arrives.
                if (matches) {
                    this.done = true;
                    this.upstream.dispose();
                    this.downstream.onSuccess(Boolean.TRUE);
                }
            }

        }

        @Override
        public void onComplete() {
            if (!this.done) {
                this.done = true;
                this.downstream.onSuccess(Boolean.FALSE);
            }

        }

        @Override
        public void onError(Throwable t) {
            // The downstream has already terminated, so a late error goes to the global handler.
            if (this.done) {
                RxJavaPlugins.onError(t);
            } else {
                this.done = true;
                this.downstream.onError(t);
            }

        }
    }
}
