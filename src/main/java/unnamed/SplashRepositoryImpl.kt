package unnamed

/**
 * Repository of the launch screen's data, over its remote data source (ComponentFactory builds it).
 */
class SplashRepositoryImpl(private val splashRemoteDataSource: SplashRemoteDataSource) {

    /** Fetches the global config and stores its "result" where its readers (AppConfigStore) read it. */
    suspend fun refreshGlobalConfig() {
        val answer = (splashRemoteDataSource.fetchGlobalConfig() as? DataResult.Success)?.data ?: return
        answer.getAsJsonObject("result")?.let { SessionManager.getInstance().setGlobalConfig(it.toString()) }
    }
}
