/*
 * Builds a ClearCredentialStateException from a type string and a message, returning it without
 * throwing it.
 */
package unnamed;

import android.credentials.ClearCredentialStateException;

public final class CredentialExceptions {
    public static ClearCredentialStateException createClearCredentialException(String type, String message) {
        return new ClearCredentialStateException(type, message);
    }
}
