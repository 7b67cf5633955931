package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The error part of a Google sign-in or sign-up answer.
 */
public class GoogleSignInError {

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
