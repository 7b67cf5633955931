/*
 * Builds a platform CreateCredentialException from a type string and a message, returning it
 * without throwing.
 */
package unnamed;

import android.credentials.CreateCredentialException;

public final class CredentialExceptionFactory {
    public static CreateCredentialException createException(String type, String message) {
        return new CreateCredentialException(type, message);
    }
}
