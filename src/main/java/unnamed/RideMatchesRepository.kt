package unnamed

/**
 * Confirm and cancel of the requests the user sent to matched rides, over the rides-action data source.
 */
class RideMatchesRepository(private val ridesActionRemoteDataSource: RidesActionRemoteDataSource)
