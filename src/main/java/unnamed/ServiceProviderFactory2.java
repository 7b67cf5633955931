/*
 * Obtains a ProfileService from ResponseMapperRegistry for the given request, context and
 * interceptor, and checks it with Preconditions2.
 */
package unnamed;

import android.content.Context;

public final class ServiceProviderFactory2 implements Provider<ProfileService> {

    public static ProfileService provide(ProfileRequest request, Context context, RequestInterceptor interceptor) {
        return Preconditions2.requireNonNullProvided(ResponseMapperRegistry.INSTANCE.provideProfileService(request, context, interceptor));
    }
}
