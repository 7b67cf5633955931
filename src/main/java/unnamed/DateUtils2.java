package unnamed;

/**
 * Display helpers of the completed-ride card: the currency symbol of the signed-in user, the
 * rupee sign when nobody is signed in.
 */
public final class DateUtils2 {

    private DateUtils2() {
    }

    public static String getCurrencySymbol() {
        UserProfile user = UserInformationHelper.getInstance().getCurrentUser();
        return user != null ? user.getCurrencySymbolOrDefault() : "₹";
    }
}
