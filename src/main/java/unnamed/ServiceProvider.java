/*
 * Static provider that builds the API service from the module, context and auth interceptor, and
 * rejects a null result.
 */
package unnamed;

import android.content.Context;

public final class ServiceProvider implements Factory<ApiService> {

    public static ApiService provideService(ServiceModule instance, Context context,
                                     AuthInterceptor basicAuthInterceptor) {
        return Preconditions2.requireNonNullProvided(instance.provideService(context, basicAuthInterceptor));
    }
}
