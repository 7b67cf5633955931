package unnamed;

/**
 * The signed-in user's stored ids, type and phone number, as SessionManager keeps them.
 */
public class PreferenceManager2 {

    private static final PreferenceManager2 INSTANCE = new PreferenceManager2();

    public static PreferenceManager2 getInstance() {
        return INSTANCE;
    }

    public String getUserId() {
        return SessionManager.getInstance().getCurrentUserId();
    }

    public String getCurrentUserId() {
        return getUserId();
    }

    public String getCurrentUserType() {
        return SessionManager.getInstance().getCurrentUserType();
    }

    public String getUserPhoneNumber() {
        return SessionManager.getInstance().getUserPhoneNumber();
    }
}
