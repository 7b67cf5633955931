/*
 * Static factory that builds a NetworkService from a NetworkConfig3 through ResponseMapperRegistry
 * and passes it through Preconditions2.requireNonNullProvided.
 */
package unnamed;

public final class NetworkServiceProvider implements Provider<NetworkService> {
    public static NetworkService provide(NetworkConfig3 networkConfig3) {
        return Preconditions2.requireNonNullProvided(ResponseMapperRegistry.INSTANCE.createNetworkService(networkConfig3));
    }
}
