package unnamed;

/**
 * The app's LinkedIn OAuth settings for the connect screen.
 */
public final class LinkedInConfig {

    public static final LinkedInConfig INSTANCE = new LinkedInConfig();

    /** Client id this app is registered under at LinkedIn (placeholder for this build). */
    private static final String CLIENT_ID = "soldario-linkedin-client";

    private LinkedInConfig() {
    }

    public String clientId() {
        return CLIENT_ID;
    }
}
