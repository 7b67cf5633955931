package unnamed;

/**
 * Told when the profile photos have been uploaded: the updated user, or the error.
 */
public interface ImageUploadCallback {

    void onComplete(UserProfile profile, Exception e);
}
