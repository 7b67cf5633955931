package unnamed

/**
 * Repository of the sMart trade-in offers, over TradeInOfferRemoteDataSource.
 */
class TradeInOfferRepository(private val remoteDataSource: TradeInOfferRemoteDataSource)
