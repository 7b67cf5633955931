package unnamed

/**
 * TmcProvidersModule's name for TransportModeApi, the transport-mode chooser's Retrofit API.
 */
interface ServiceParams : TransportModeApi
