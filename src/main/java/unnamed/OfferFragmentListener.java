package unnamed;

/**
 * The screen hosting an offer: told when the offer is a video (which it plays itself) and when
 * the offer is done with.
 */
public interface OfferFragmentListener {

    void onVideoOffer(BannerContent offer);

    void onOfferFinished();
}
