package unnamed;

/**
 * Provides the graph's ContactSyncRepository. Called by ComponentFactory.
 */
public final class ContactSyncRepositoryFactory {
    private ContactSyncRepositoryFactory() {}

    public static ContactSyncRepository provide(ContactSyncRemoteDataSource contactSyncRemoteDataSource) {
        return new ContactSyncRepository(contactSyncRemoteDataSource);
    }
}
