package unnamed

/**
 * Trip model of the graph, shared by the home and trip screens, over the trip remote data source.
 */
class TripModel(private val tripRemoteDataSource: TripRemoteDataSource)
