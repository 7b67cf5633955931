package unnamed;

/**
 * Entry point of the app graph to the user profile service (looked up through ServiceLocator).
 */
public interface UserService {

    UserApiService getApiService();

    /** The same service, under the name the logout flow asks for. */
    UserApiService userInformationRepository();
}
