/*
 * Supplies an InstantBookingRepository built by ResponseMapperRegistry from the given remote data
 * source, passing the result through Preconditions2.requireNonNullProvided before returning it.
 */
package unnamed;

public final class SessionStoreProvider implements cy1<InstantBookingRepository> {
  public static InstantBookingRepository provideSessionStore(
      RidesActionRemoteDataSource ridesActionRemoteDataSource) {
    return Preconditions2.requireNonNullProvided(ResponseMapperRegistry.INSTANCE.provideSessionStore(ridesActionRemoteDataSource));
  }
}
