/*
 * Collects every item of a Subscribable source into one container and emits that container as a
 * single success value when the source completes. For each subscription, subscribeActual takes a
 * new container from initialSupplier and subscribes a CollectSubscriber. That subscriber feeds
 * each item to the collector, passes itself downstream as the handle for cancelling, and turns the
 * first terminal event into onSuccess or onError.
 */
package unnamed;

import java.util.Objects;

public final class ObservableCollect<T, U> extends Single<U> {
    final Subscribable<T> source;
    final Supplier<? extends U> initialSupplier;
    final BiConsumer<? super U, ? super T> collector;

    public ObservableCollect(Subscribable<T> source, Supplier<? extends U> initialSupplier, BiConsumer<? super U, ? super T> collector) {
        this.source = source;
        this.initialSupplier = initialSupplier;
        this.collector = collector;
    }

    @Override
    protected void subscribeActual(SingleListener<? super U> observer) {
        U u;
        try {
            // A null container becomes a NullPointerException. Like any non-fatal supplier
            // failure, it goes to the observer through EmptyDisposable.error, and the source is
            // never subscribed.
            u = Objects.requireNonNull(this.initialSupplier.get(), "The initialSupplier returned a null value");
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            EmptyDisposable.error(e, observer);
            return;
        }
        this.source.subscribe(new CollectSubscriber(observer, u, this.collector));
    }


    static final class CollectSubscriber<T, U> implements Observer<T>, Disposable {
        final SingleListener<? super U> actual;
        final BiConsumer<? super U, ? super T> collector;
        final U value;
        Disposable upstream;
        /**
         * Set by the first terminal event. After that, items are ignored and further errors go to
         * RxJavaPlugins.onError instead of the observer.
         */
        boolean done;

        CollectSubscriber(SingleListener<? super U> actual, U value, BiConsumer<? super U, ? super T> collector) {
            this.actual = actual;
            this.collector = collector;
            this.value = value;
        }

        @Override
        public void cancel() {
            this.upstream.cancel();
        }

        @Override
        public void onSubscribe(Disposable s) {
            // Only the first upstream Disposable is accepted, and the downstream then receives
            // this subscriber, so its cancel reaches upstream.
            if (DisposableHelper.validate(this.upstream, s)) {
                this.upstream = s;
                this.actual.onSubscribe(this);
            }

        }

        @Override
        public void onNext(T t) {
            if (!this.done) {
                try {
                    // The collector changes the one container in place. If it throws, upstream is
                    // cancelled and the stream ends with that error.
                    this.collector.accept(this.value, t);
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    this.upstream.cancel();
                    this.onError(ex);
                }

            }
        }

        @Override
        public void onError(Throwable t) {
            if (this.done) {
                RxJavaPlugins.onError(t);
            } else {
                this.done = true;
                this.actual.onError(t);
            }
        }

        @Override
        public void onComplete() {
            if (!this.done) {
                this.done = true;
                // An empty source still succeeds, emitting the untouched initial container.
                this.actual.onSuccess(this.value);
            }
        }
    }
}
