package unnamed;

/**
 * The outcome of a Google sign-in or sign-up as the Google sign-in screen reads it: the sign-in
 * or sign-up result (null when that call was not made) and the error.
 */
public class GoogleAuthState extends GoogleSignInResponse {

    public Boolean getSignInSuccess() {
        return getGoogleSignInResult();
    }

    public Boolean getSignUpSuccess() {
        return getGoogleSignUpResult();
    }

    public GoogleSignInError getError() {
        return getGoogleSignInErrorResult();
    }
}
