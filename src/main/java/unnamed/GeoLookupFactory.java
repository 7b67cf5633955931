package unnamed;

/**
 * Provides the graph's GeoLookup. Called by ComponentFactory.
 */
public final class GeoLookupFactory {
    private GeoLookupFactory() {}

    public static GeoLookup provide(GeoLookupRemoteDataSource geoLookupRemoteDataSource) {
        return new GeoLookup(geoLookupRemoteDataSource);
    }
}
