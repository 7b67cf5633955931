/*
 * Static factory that builds a ConfigService from a settings API, a context and a request
 * interceptor through ConfigModule, then passes it through Preconditions2.requireNonNullProvided.
 */
package unnamed;

import android.content.Context;

public final class ConfigProvider implements Provider<ConfigService> {
    public static ConfigService provide(SettingsApi settingsApi, Context context, RequestInterceptor requestInterceptor) {
        return Preconditions2.requireNonNullProvided(ConfigModule.INSTANCE.createConfigService(settingsApi, context, requestInterceptor));
    }
}
