/*
 * Builds a UserSettingsRepository from a ConfigService through ConfigModule's default instance,
 * passing the result to Preconditions2.requireNonNullProvided.
 */
package unnamed;

public final class ResponseMapper2 implements Factory<UserSettingsRepository> {
    public static UserSettingsRepository toDomain(ConfigService configService) {
        return Preconditions2.requireNonNullProvided(ConfigModule.DefaultInstance.provideUserSettingsRepository(configService));
    }
}
