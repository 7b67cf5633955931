/*
 * Gets a RideResponse from ResponseMapperRegistry.INSTANCE using the mapper, context and
 * interceptor, then passes it through Preconditions2.requireNonNullProvided.
 */
package unnamed;

import android.content.Context;

public final class RideFilterProviderFactory implements ValueFactory<RideResponse> {

    public static RideResponse provide(ResponseMapper mapper, Context desc, ApiInterceptor c) {

        return Preconditions2.requireNonNullProvided(ResponseMapperRegistry.INSTANCE.provideRideResponse(mapper, desc, c));
    }
}
