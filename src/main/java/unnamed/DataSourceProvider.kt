package unnamed

/**
 * Entry point of the app graph that hands the ride posting service to PostRidesHelper;
 * dataSource may be null, so callers must handle the case where no source is available.
 */
interface DataSourceProvider {
    val dataSource: RideService?
}
