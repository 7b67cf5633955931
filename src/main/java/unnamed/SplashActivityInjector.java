package unnamed;

import co.soldario.splash.view.ui.SplashActivity;

/**
 * Member-injection entry point of the graph for SplashActivity; its Hilt base calls it once the
 * context is available.
 */
public interface SplashActivityInjector {
    void inject(SplashActivity splashActivity);
}
