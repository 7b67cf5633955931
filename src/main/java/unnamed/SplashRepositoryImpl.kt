package unnamed

/**
 * Repository of the launch screen's data, over its remote data source (ComponentFactory builds it).
 */
class SplashRepositoryImpl(private val splashRemoteDataSource: SplashRemoteDataSource)
