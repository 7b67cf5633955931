package unnamed;

/**
 * Provides the graph's SMeetMatchesRepository. Called by ComponentFactory.
 */
public final class SMeetMatchesRepositoryFactory {
    private SMeetMatchesRepositoryFactory() {}

    public static SMeetMatchesRepository provide(SMeetMatchesRemoteDataSource sMeetMatchesRemoteDataSource) {
        return new SMeetMatchesRepository(sMeetMatchesRemoteDataSource);
    }
}
