package unnamed

/**
 * ComponentFactory's name for RidesApi: the ride-request data sources it feeds take a RidesApi.
 */
interface RidesService : RidesApi
