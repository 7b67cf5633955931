package unnamed;

import java.util.List;

/**
 * Told when the offers of a screen have loaded: the offers, or the error that stopped the load.
 */
public interface OfferLoadListener {

    void onOffersLoaded(List<? extends BannerContent> offers, Exception e);
}
