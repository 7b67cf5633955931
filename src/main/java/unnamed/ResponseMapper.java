/*
 * Maps a ResponseEntity to a ResponseModel through ResponseMapperRegistry, passing the result
 * through Preconditions.requireNonNullProvided.
 */
package unnamed;

public final class ResponseMapper implements Provider<ResponseModel>
  {
  public static ResponseModel mapToModel(ResponseEntity responseEntity)
    {
    return Preconditions.requireNonNullProvided(ResponseMapperRegistry.INSTANCE.toModel(responseEntity));
    }
  }
