/*
 * Builds a RidesActionRepository by handing the remote data source to ResponseMapperRegistry and
 * passing the result through Preconditions2.requireNonNullProvided.
 */
package unnamed;

public final class ResponseMapper3 implements InstanceFactory<RidesActionRepository> {
    public static RidesActionRepository map(RidesActionRemoteDataSource ridesActionRemoteDataSource) {
        return Preconditions2.requireNonNullProvided(ResponseMapperRegistry.INSTANCE.provideRidesActionRepository(ridesActionRemoteDataSource));
    }
}
