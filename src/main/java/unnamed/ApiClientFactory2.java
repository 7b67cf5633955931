package unnamed;

import android.content.Context;

public final class ApiClientFactory2 implements Provider<NotifyUserRemoteDataSource> {

    public static NotifyUserRemoteDataSource create(
            ProfileRequest retrofitRequest,
            Context context,
            RequestInterceptor mInterceptor) {
        // The api comes from ResponseMapperRegistry.instance and goes through
        // Preconditions2.requireNonNullProvided before it is returned.
        return Preconditions2
                .requireNonNullProvided(ResponseMapperRegistry.instance
                        .createApi(retrofitRequest, context, mInterceptor));
    }
}
