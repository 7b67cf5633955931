/*
 * Maps a TripEntity to a TripModel through TripMapperRegistry, passing the result through
 * Preconditions.requireNonNullProvided.
 */
package unnamed;

public final class ModelMapper implements Provider<TripModel>
  {
  public static TripModel mapToModel(TripEntity tripEntity)
    {
    return Preconditions.requireNonNullProvided(TripMapperRegistry.INSTANCE.toModel(tripEntity));
    }
  }
