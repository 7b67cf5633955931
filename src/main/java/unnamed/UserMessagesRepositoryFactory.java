package unnamed;

/**
 * Provides the graph's UserMessagesRepository. Called by ComponentFactory.
 */
public final class UserMessagesRepositoryFactory {
    private UserMessagesRepositoryFactory() {}

    public static UserMessagesRepository provide(UserMessagesRemoteDataSource userMessagesRemoteDataSource) {
        return new UserMessagesRepository(userMessagesRemoteDataSource);
    }
}
