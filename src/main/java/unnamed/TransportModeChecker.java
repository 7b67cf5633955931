/*
 * Lazily created singleton telling whether the transport-mode feature is on: a true enable flag in
 * the chooser config wins, otherwise FeatureFlags decides.
 */
package unnamed;

public class TransportModeChecker {

    private static TransportModeChecker instance;

    private TransportModeChecker() {
    }

    public static TransportModeChecker getInstance() {
        if (instance == null){
            instance = new TransportModeChecker();
        }
        return instance;
    }

    public boolean isEnabled() {
        if (TransportModeChooserConfig.getInstance().isEnabled()) {
            return true;
        }
        return FeatureFlags.isEnabled();
    }
}
