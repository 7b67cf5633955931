package unnamed

/**
 * Handles the actions of a ride card in RidesFragment (request, confirm, cancel) over the rides-action data source; each RidesFragment gets its own.
 */
class RidesActionHandler(private val ridesActionRemoteDataSource: RidesActionRemoteDataSource)
