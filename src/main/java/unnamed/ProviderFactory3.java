/*
 * Builds a ResponseEntity by asking ResponseMapperRegistry.INSTANCE with the request, context and
 * interceptor, then passing the result through Preconditions2.requireNonNullProvided before
 * returning it.
 */
package unnamed;

import android.content.Context;

public final class ProviderFactory3 implements ProvisionFactory<ResponseEntity> {


    public static ResponseEntity createRepository(ProfileRequest loginRequest, Context context, SoldarioInterceptor soldarioInterceptor) {
        return Preconditions2.requireNonNullProvided(ResponseMapperRegistry.INSTANCE.provideResponseEntity(loginRequest, context, soldarioInterceptor));
    }
}
