/*
 * Supplies a new OfferFragment as both the default and the fallback fragment of a
 * BaseFragmentProvider.
 */
package unnamed;

public class DefaultFragmentProvider extends BaseFragmentProvider {
    @Override
    public ProvidedFragment createDefault() {
        return new OfferFragment();
    }

    @Override
    public ProvidedFragment createFallback() {
        return new OfferFragment();
    }
}
