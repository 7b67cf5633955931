package unnamed;

/**
 * Setters that the graph (ComponentFactory) calls to write OfferFragment's injected fields.
 */
public final class OfferFragmentInjector {
    private OfferFragmentInjector() {}

    public static void injectOfferRepository(OfferFragment instance, OfferRepository offerRepository) {
        instance.permissionManager = offerRepository;
    }
}
