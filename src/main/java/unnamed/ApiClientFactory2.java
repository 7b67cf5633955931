package unnamed;

import android.content.Context;

public final class ApiClientFactory2 implements Provider<NotifyUserRemoteDataSource> {

    private final Provider<ProfileRequest> retrofitRequestProvider;
    private final Provider<Context> contextProvider;
    private final Provider<RequestInterceptor> interceptorProvider;

    public ApiClientFactory2(
            Provider<ProfileRequest> retrofitRequestProvider,
            Provider<Context> contextProvider,
            Provider<RequestInterceptor> interceptorProvider) {
        this.retrofitRequestProvider = retrofitRequestProvider;
        this.contextProvider = contextProvider;
        this.interceptorProvider = interceptorProvider;
    }

    @Override
    public NotifyUserRemoteDataSource get() {
        return create(retrofitRequestProvider.get(), contextProvider.get(), interceptorProvider.get());
    }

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
