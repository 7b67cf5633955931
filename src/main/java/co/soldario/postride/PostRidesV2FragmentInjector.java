/*
 * Dagger members injector for PostRidesV2Fragment. injectMembers pulls one RouteFetcher and one
 * GeoLookup from its providers and assigns them to the fragment's routeFetcher and
 * locationResolver fields. It does this through two static setters, which can also be called on
 * their own.
 */
package co.soldario.postride;

import unnamed.GeoLookup;
import unnamed.RouteFetcher;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PostRidesV2FragmentInjector implements MembersInjector<PostRidesV2Fragment> {
    private final Provider<RouteFetcher> routeFetcherProvider;
    private final Provider<GeoLookup> locationResolverProvider;

    public PostRidesV2FragmentInjector(Provider<RouteFetcher> routeFetcherProvider, Provider<GeoLookup> locationResolverProvider) {
        this.routeFetcherProvider = routeFetcherProvider;
        this.locationResolverProvider = locationResolverProvider;
    }

    @Override
    public void injectMembers(PostRidesV2Fragment instance) {
        // Each call asks the providers again; whether that yields a new instance depends on how
        // those bindings are scoped.
        injectRouteFetcher(instance, routeFetcherProvider.get());
        injectLocationResolver(instance, locationResolverProvider.get());
    }

    public static void injectRouteFetcher(PostRidesV2Fragment instance, RouteFetcher routeFetcher) {
        instance.routeFetcher = routeFetcher;
    }

    public static void injectLocationResolver(PostRidesV2Fragment instance, GeoLookup locationResolver) {
        instance.locationResolver = locationResolver;
    }
}
