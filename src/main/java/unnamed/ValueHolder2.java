/*
 * Holder for an OfferTyped value that can return a copy with a callback.
 */
package unnamed;

public interface ValueHolder2 extends BaseHolder {
    OfferTyped getValue();

    ValueHolder2 withCallback(ValueCallback callback);
}
