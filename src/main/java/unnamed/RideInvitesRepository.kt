package unnamed

/**
 * Ride invites sent to the user for RidesFragment, over the ride-invites data source.
 */
class RideInvitesRepository(private val rideInvitesRemoteDataSource: RideInvitesRemoteDataSource)
