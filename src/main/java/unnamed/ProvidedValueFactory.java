/*
 * Builds a NetworkConfig3 by passing a profile request, a context and a request interceptor to the
 * shared ResponseMapperRegistry, then routes the result through Preconditions2.checkNotNull.
 */
package unnamed;

import android.content.Context;

public final class ProvidedValueFactory implements ProvidesFactory<NetworkConfig3> {
  public static NetworkConfig3 createProvidedValue(ProfileRequest profileRequest,
      Context context, RequestInterceptor requestInterceptor) {
    return Preconditions2.checkNotNull(ResponseMapperRegistry.INSTANCE.createNetworkConfig(profileRequest, context, requestInterceptor));
  }
}
