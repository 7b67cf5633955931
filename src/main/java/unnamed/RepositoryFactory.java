/*
 * Builds a Repository from a ComponentContext through NetworkModule and passes it through
 * Preconditions2.requireNonNullProvided.
 */
package unnamed;

public final class RepositoryFactory implements Provider<Repository> {

  public static Repository provideRepository(ComponentContext context) {
    return Preconditions2.requireNonNullProvided(NetworkModule.instance.createRepository(context));
  }
}
