package unnamed;

import java.util.Map;

import co.soldario.home.HomeActivity;

/**
 * Decides which screen a signed-in user lands on. The app has one landing screen, the home
 * screen, for every state and configuration.
 */
public final class LandingScreenResolver {

    private static final LandingScreenResolver INSTANCE = new LandingScreenResolver();

    private LandingScreenResolver() {
    }

    public static LandingScreenResolver getInstance() {
        return INSTANCE;
    }

    /**
     * The landing activity for a user in the given state under the given app configuration.
     */
    public Class<?> getLandingActivity(String state, Map<String, Object> appConfig) {
        return HomeActivity.class;
    }
}
