package unnamed

/**
 * dataSource may be null, so callers must handle the case where no source is available.
 */
interface DataSourceProvider {
    val dataSource: ContentDataSource?
}
