package unnamed;

import java.util.Map;

/**
 * Told how saving the installation on the backend ended: the saved data, or the error.
 */
public interface InstallationUpdateCallback {

    void onInstallationUpdated(Map<String, ?> data, Exception error);
}
