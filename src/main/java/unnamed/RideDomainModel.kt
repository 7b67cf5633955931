package unnamed

/**
 * The user's rides (start, complete) for RidesFragment and the app graph, over the ride-list data source.
 */
class RideDomainModel(private val rideListRemoteDataSource: RideListRemoteDataSource)
