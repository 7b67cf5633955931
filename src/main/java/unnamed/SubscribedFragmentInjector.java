package unnamed;

/**
 * Setters that the graph (ComponentFactory) calls to write SubscribedFragment's injected fields.
 */
public final class SubscribedFragmentInjector {
    private SubscribedFragmentInjector() {}

    public static void injectUserSettingsRepository(SubscribedFragment instance, UserSettingsRepository userSettingsRepository) {
        instance.userSettingsRepository = userSettingsRepository;
    }
}
