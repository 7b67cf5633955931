package unnamed

/**
 * Matched rides of the user's trip for RidesFragment, over RideMatchesRepository.
 */
class RideMatchesManager(private val rideMatchesRepository: RideMatchesRepository)
