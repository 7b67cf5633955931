package unnamed;

/**
 * Setters that the graph (ComponentFactory) calls to write TradeInOfferFragment's injected fields.
 */
public final class TradeInOfferFragmentInjector {
    private TradeInOfferFragmentInjector() {}

    public static void injectTradeInOfferRepository(TradeInOfferFragment instance, TradeInOfferRepository tradeInOfferRepository) {
        instance.tradeInOfferRepository = tradeInOfferRepository;
    }
}
