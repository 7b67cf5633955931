/*
 * Observable that adapts a Subscribable by passing each subscribing observer straight to the
 * source.
 */
package unnamed;

public final class WrappedObservable<T> extends BaseObservable<T> {
  final Subscribable<T> source;

  public WrappedObservable(Subscribable<T> source) {
    this.source = source;
  }

  @Override protected void subscribeActual(Observer<? super T> observer) {
    source.subscribe(observer);
  }
}
