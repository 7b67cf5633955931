/*
 * Static provider that gets an Analytics object from AnalyticsModule.Factories.create with the
 * given store API, context and interceptor, routed through a Preconditions2 check.
 */
package unnamed;

import android.content.Context;

public final class AnalyticsProviderFactory implements cy1<Analytics> {
  public static Analytics provideAnalytics(final StoreApi storeApi, final Context applicationContext,AppInterceptor interceptor) {
    return Preconditions2.requireNonNullProvided(AnalyticsModule.Factories.create(storeApi, applicationContext,interceptor));
  }
}
