package unnamed;

/**
 * Key of SplashViewModel in the graph's view-model map: its class name.
 */
public final class SplashViewModelKey {
    private SplashViewModelKey() {}

    public static String provide() {
        return "co.soldario.splash.viewmodel.SplashViewModel";
    }
}
