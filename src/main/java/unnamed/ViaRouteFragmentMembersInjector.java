package unnamed;

public final class ViaRouteFragmentMembersInjector implements MembersInjector<ViaRouteFragment> {

    /**
     * Injects a value for {@link ViaRouteFragment#presenter}.
     */
    public static void injectValue(ViaRouteFragment instance, RouteFetcher value) {
        // Assigns the field directly, so it must not be private.
        instance.presenter = value;
    }

}
