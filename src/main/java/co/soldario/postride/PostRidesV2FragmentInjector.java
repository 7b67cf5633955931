package co.soldario.postride;

import unnamed.GeoLookup;
import unnamed.RouteFetcher;
import unnamed.yc4;

/**
 * Each setter writes one field of the fragment directly, so those fields must stay reachable from
 * this package.
 */
public final class PostRidesV2FragmentInjector implements yc4<PostRidesV2Fragment> {
    public static void injectRouteFetcher(PostRidesV2Fragment instance, RouteFetcher routeFetcher) {
        instance.routeFetcher = routeFetcher;
    }

    public static void injectLocationResolver(PostRidesV2Fragment instance, GeoLookup locationResolver) {
        instance.locationResolver = locationResolver;
    }
}
