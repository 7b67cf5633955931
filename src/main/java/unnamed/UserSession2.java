package unnamed;

/**
 * Contract for the signed-in user's identity, contact details, token and login state.
 */
public interface UserSession2 {

    void setName(String name);

    /**
     * A boxed Long, so null can stand for no user id.
     */
    Long getUserId();

    String getEmail();

    void setEmail(String email);

    String getPhoneNumber();

    String getToken();

    boolean isLoggedIn();

    void setLoggedIn(boolean logIn);

    void setToken(String token);

    void setPhoneNumber(String phoneNumber);

    String getFirstName();

    String getLastName();

    void setUserId(Long userId);

    void setLastName(String lastName);
}
