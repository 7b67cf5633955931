package unnamed;

/**
 * Callback fired with the subscription fragment whose state changed.
 */
public interface StateListener {
    void onStateChanged(SubscriptionFragment subscriptionFragment);
}
