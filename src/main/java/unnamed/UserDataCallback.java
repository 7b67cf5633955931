package unnamed;

/**
 * Result of a user fetch or update: the user, or the exception (then the user is null). The same
 * callback as ProfileResultCallback, under the name the user screens use.
 */
public interface UserDataCallback extends ProfileResultCallback {
}
