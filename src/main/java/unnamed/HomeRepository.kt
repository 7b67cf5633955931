package unnamed

/**
 * Repository of the home screen (HomeActivity), over its remote data source.
 */
class HomeRepository(private val homeRemoteDataSource: HomeRemoteDataSource)
