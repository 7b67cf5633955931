package unnamed

/**
 * Repository of the app config fetched from the backend; ComponentFactory and AppGraph hand it
 * out. No screen in this checkout calls it yet.
 */
class ConfigRepository(private val configRemoteDataSource: ConfigRemoteDataSource)
