package unnamed

/**
 * Live tracking of a started ride for RidesFragment (arrival, reminders), over the rides-action data source.
 */
class RideTrackingManager(private val ridesActionRemoteDataSource: RidesActionRemoteDataSource)
