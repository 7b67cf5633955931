/*
 * Supplies a RecurringRideRepository on demand: get() takes an ApiClient from the injected
 * provider and hands it to ServiceModule.INSTANCE.provideRepository, passing the result through
 * Preconditions2.requireNonNullProvided.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class ApiProviderFactory implements Provider<RecurringRideRepository> {

    private final Provider<ApiClient> clientProvider;

    public ApiProviderFactory(Provider<ApiClient> clientProvider) {
        this.clientProvider = clientProvider;
    }

    @Override
    public RecurringRideRepository get() {
        return provideApi(clientProvider.get());
    }

    public static RecurringRideRepository provideApi(@NonNull ApiClient client) {
        return Preconditions2.requireNonNullProvided(
                ServiceModule.INSTANCE.provideRepository(client));
    }


}
