package unnamed;

/**
 * Starts the app's session from the stored access token: with one the app starts signed in.
 */
public final class TokenInitializer {

    private static boolean signedIn;

    private TokenInitializer() {
    }

    public static void init(String token) {
        signedIn = token != null && !token.isEmpty();
        Logger3.info("TokenInitializer", signedIn ? "Starting signed in" : "Starting signed out");
    }

    public static boolean isSignedIn() {
        return signedIn;
    }
}
