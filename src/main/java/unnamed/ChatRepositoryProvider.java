/*
 * Supplies a ChatRepository on demand by pulling a ChatDataSource from the injected provider. It
 * delegates to ResponseMapperRegistry and rejects a null result.
 */
package unnamed;

public final class ChatRepositoryProvider implements Provider<ChatRepository> {

    private final Provider<ChatDataSource> dataSourceProvider;

    public ChatRepositoryProvider(Provider<ChatDataSource> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public ChatRepository get() {
        // A fresh data source is fetched on every call, so repeated calls build separate
        // repositories.
        return provideRepository(dataSourceProvider.get());
    }

    public static ChatRepository provideRepository(ChatDataSource dataSource) {
        return  Preconditions2.requireNonNullProvided(ResponseMapperRegistry.INSTANCE.provideRepository(dataSource));
    }


}
