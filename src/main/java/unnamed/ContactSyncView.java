package unnamed;

/**
 * Contact row contract; setStatus takes a status URL despite its name.
 */
public interface ContactSyncView {
    void setTitle(String title);
    String getTitle();

    String getId();
    void setId(String id);

    String getStatus();
    void setStatus(String statusUrl);

    void setAvatarUrl(String url);
    String getAvatarUrl();

    void setSyncEnabled(boolean syncEnabled);
    boolean isSyncEnabled();

    void setPhone(String phone);
    String getPhone();

    void setEmail(String email);

    String getEmail();

    void setName(String name);

    String getName();
}
