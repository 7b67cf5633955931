/*
 * Supplies a ContactSyncRepository on demand. get() pulls a config, context and request
 * interceptor from their providers and hands them to the static provideContactSync. That method
 * builds the repository through the ContactSyncFactory singleton and runs the result through a
 * non-null provision check. It can also be called directly with ready-made arguments.
 */
package unnamed;

import android.content.Context;

public final class ContactSyncProviderFactory implements Provider<ContactSyncRepository> {

    private final Provider<ContactSyncConfig> configProvider;
    private final Provider<Context> contextProvider;
    private final Provider<RequestInterceptor> interceptorProvider;

    public ContactSyncProviderFactory(Provider<ContactSyncConfig> configProvider,
                                      Provider<Context> contextProvider,
                                      Provider<RequestInterceptor> interceptorProvider) {
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
        this.interceptorProvider = interceptorProvider;
    }

    @Override
    public ContactSyncRepository get() {
        // Each call asks all three providers again, so this class caches no repository.
        return provideContactSync(configProvider.get(), contextProvider.get(), interceptorProvider.get());
    }

    public static ContactSyncRepository provideContactSync(ContactSyncConfig config, Context context,
                                                           RequestInterceptor interceptor) {
        return ProvisionChecks.requireNonNullProvided(
                ContactSyncFactory.INSTANCE.create(config, context, interceptor));
    }
}
