package unnamed;

/**
 * Hears whether "contact us" could be opened; the outcome is logged.
 */
public class ContactCallback {
    public void onResult(boolean launched) {
        Logger3.log("ContactLauncher", launched ? "contact mail opened" : "contact mail not opened");
    }
}
