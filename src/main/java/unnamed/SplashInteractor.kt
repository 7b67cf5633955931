package unnamed

/**
 * What the launch screen's view model works through: the local user store and the splash
 * repository (ComponentFactory builds it).
 */
class SplashInteractor(
    private val userStore: UserStore,
    private val splashRepository: SplashRepositoryImpl
) {

    suspend fun refreshGlobalConfig() = splashRepository.refreshGlobalConfig()
}
