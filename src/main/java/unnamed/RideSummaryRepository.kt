package unnamed

/**
 * Summary of a finished ride (fare, distance, co-riders) for RidesFragment, over the ride-summary data source.
 */
class RideSummaryRepository(private val rideSummaryRemoteDataSource: RideSummaryRemoteDataSource)
