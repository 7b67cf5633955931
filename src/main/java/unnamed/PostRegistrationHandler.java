package unnamed;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs once a new user's registration form is saved: identifies the registered user to
 * analytics, so later events are tied to the account.
 */
public class PostRegistrationHandler {

    public void onRegistered(Activity activity) {
        UserProfile user = SessionManager.getInstance().getCurrentUser();
        if (user == null) {
            return;
        }
        Map<String, Object> properties = new HashMap<>();
        properties.put("Server User ID", user.getUserIdAlias());
        properties.put("Type", user.getUserTypeAlias());
        properties.put("Gender", user.getGenderAlias());
        properties.put("Registered", "Yes");
        Analytics.getInstance().setUserProperties(properties);
    }
}
