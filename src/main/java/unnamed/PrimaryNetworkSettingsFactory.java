package unnamed;

/**
 * Provides one of the graph's network settings bindings. Called by ComponentFactory.
 */
public final class PrimaryNetworkSettingsFactory {
    private PrimaryNetworkSettingsFactory() {}

    public static NetworkSettings provide() {
        return new NetworkSettings();
    }
}
