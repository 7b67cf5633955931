/*
 * A session store contract with getters and setters for the access and refresh tokens, user id,
 * session id and email.
 */
package unnamed;

public interface UserSession3 {

    String getAccessToken();

    void setAccessToken(String token);

    void setRefreshToken(String token);

    String getRefreshToken();

    void setUserId(String userId);

    String getUserId();

    String getSessionId();

    void setSessionId(String sessionId);

    void setEmail(String email);

    String getEmail();

}
