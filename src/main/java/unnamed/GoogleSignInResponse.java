/*
 * Gson-mapped response model for a Google sign-in call, with the three fields filled from the JSON
 * keys named in @SerializedName and exposed through plain getters and setters. The two flags are
 * boxed Booleans, so a key missing from the JSON leaves them null rather than false, and callers
 * must check for null before unboxing.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class GoogleSignInResponse {
    @SerializedName("googleSignInResult")
    private Boolean googleSignInResult;

    @SerializedName("googleSignUpResult")
    private Boolean googleSignUpResult;

    @SerializedName("googleSignInErrorResult")
    private GoogleSignInError googleSignInErrorResult;

    public GoogleSignInError getGoogleSignInErrorResult() {
        return googleSignInErrorResult;
    }

    public Boolean getGoogleSignInResult() {
        return googleSignInResult;
    }

    public Boolean getGoogleSignUpResult() {
        return googleSignUpResult;
    }

    public void setGoogleSignInErrorResult(GoogleSignInError googleSignInErrorResult) {
        this.googleSignInErrorResult = googleSignInErrorResult;
    }

    public void setGoogleSignInResult(Boolean googleSignInResult) {
        this.googleSignInResult = googleSignInResult;
    }

    public void setGoogleSignUpResult(Boolean googleSignUpResult) {
        this.googleSignUpResult = googleSignUpResult;
    }
}
