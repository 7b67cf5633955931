package unnamed;

/**
 * Provides the graph's AccountRepository. Called by ComponentFactory.
 */
public final class AccountRepositoryFactory {
    private AccountRepositoryFactory() {}

    public static AccountRepository provide(AccountRemoteDataSource accountRemoteDataSource) {
        return new AccountRepository(accountRemoteDataSource);
    }
}
