package unnamed;

import co.soldario.application.MainApplication;

/**
 * Hands a new push (FCM) token to this installation, which stores it and sends it to the backend.
 */
public class FcmTokenHandler {

    public void sendToken(String token, String trigger) {
        MainApplication application = MainApplication.getInstance();
        InstallationHelper installation = application == null ? null : application.database;
        if (installation == null) {
            SessionManager.getInstance().saveToken(token);
            return;
        }
        installation.setToken(token);
        installation.saveInstallation(trigger);
    }
}
