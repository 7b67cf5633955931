package unnamed;

import android.app.Activity;

/**
 * Opens "contact us": a mail to support, with the user's id, name and the screen it came from
 * filled in, so support can find the account.
 */
public class ContactLauncher {
    private static final String SUPPORT_EMAIL = "support@app.example";
    private static final ContactLauncher INSTANCE = new ContactLauncher();

    public static ContactLauncher getInstance() {
        return INSTANCE;
    }

    public void launch(UserProfile user, Activity activity, String source, ContactCallback callback) {
        if (activity == null || activity.isFinishing()) {
            if (callback != null) callback.onResult(false);
            return;
        }
        StringBuilder body = new StringBuilder();
        if (user != null) {
            body.append("User id: ").append(user.getUserIdAlias()).append('\n');
            body.append("Name: ").append(user.getFirstNameAlias());
            if (user.getLastNameAlias() != null) body.append(' ').append(user.getLastNameAlias());
            body.append('\n');
        }
        body.append("Source: ").append(source).append('\n');
        StaticUtils.sendEmail(activity, SUPPORT_EMAIL, source, body.toString(), source);
        if (callback != null) callback.onResult(true);
    }
}
