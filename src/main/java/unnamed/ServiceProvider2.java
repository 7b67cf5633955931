/*
 * Builds the MainService through MainServiceCreator from the module, context and interceptor, and
 * returns it after passing it through dl5.d.
 */
package unnamed;

import android.content.Context;

public final class ServiceProvider2 implements cy1<MainService> {
  public static MainService mainService(ServiceModule module,
      Context context,
      AppInterceptor interceptor) {
    return dl5.d(MainServiceCreator.INSTANCE.create(module, context, interceptor));
  }
}
