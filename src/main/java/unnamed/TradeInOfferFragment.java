package unnamed;

/**
 * The sMart trade-in offers screen; the DI graph hands it its repository.
 */
public class TradeInOfferFragment extends BaseFragment {
    TradeInOfferRepository tradeInOfferRepository;
}
