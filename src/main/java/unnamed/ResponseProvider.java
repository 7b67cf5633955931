/*
 * Maps a repository through the shared mapper registry and returns the result after
 * Preconditions2.requireNonNullProvided.
 */
package unnamed;

public final class ResponseProvider implements DependencyFactory<ResponseData> {
	public static ResponseData provide(RidesActionRepository repository) {
		return Preconditions2.requireNonNullProvided(ResponseMapperRegistry.INSTANCE.map(repository));
	}
}
