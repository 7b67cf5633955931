package unnamed;

/**
 * Provides the graph's UserStore. Called by ComponentFactory.
 */
public final class UserStoreFactory {
    private UserStoreFactory() {}

    public static UserStore provide(LocalStorage localStorage) {
        return new UserStore(localStorage);
    }
}
