package unnamed

/**
 * Repository of the profile data, over its remote data source (ComponentFactory builds it).
 */
class ProfileRepository(private val profileRemoteDataSource: ProfileRemoteDataSource)
