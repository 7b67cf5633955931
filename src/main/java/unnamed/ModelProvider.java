/*
 * Supplies a RouteFetcher from ApiServiceProvider4 for a repository, passed through
 * Preconditions2.requireNonNullProvided.
 */
package unnamed;

public final class ModelProvider implements BindingFactory<RouteFetcher> {
    public static RouteFetcher provide(SearchAddressRouteRepository repo) {
        return Preconditions2.requireNonNullProvided(ApiServiceProvider4.INSTANCE.provideRouteFetcher(repo));
    }
}
