/*
 * Builds an ApiClient by passing the module to ServiceModule.provider.createApiClient, then
 * through dl5.d.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class RepositoryFactory2 implements cy1<ApiClient> {
  public static ApiClient createRepository(@NonNull ApiRequestModule provider) {
    return dl5.d(ServiceModule.provider.createApiClient(provider));
  }
}
