package unnamed;

/**
 * Entry point of the app graph to the profile photo uploader (looked up through ServiceLocator).
 */
public interface UserDataService {

    UserImageUploader getImageUploader();
}
