/*
 * Stream observer callbacks: the subscription with its Disposable, each item, then an error or
 * completion.
 */
package unnamed;

public interface Observer<T> {

    void onSubscribe(Disposable d);

    void onNext(T t);

    void onError(Throwable e);

    void onComplete();
}
