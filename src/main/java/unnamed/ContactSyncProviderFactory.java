package unnamed;

import android.content.Context;

public final class ContactSyncProviderFactory implements Provider<ContactSyncRepository> {
    public static ContactSyncRepository provideContactSync(ContactSyncConfig config, Context context,
                                                           RequestInterceptor interceptor) {
        // Fails with an exception instead of handing a null repository to the injection graph.
        return ProvisionChecks.requireNonNullProvided(
                ContactSyncFactory.INSTANCE.create(config, context, interceptor));
    }
}
