package unnamed;

/**
 * The tracking server address, as AppConfig3 resolves it.
 */
public class ServerConfig {

    private static final ServerConfig INSTANCE = new ServerConfig();

    public static ServerConfig getInstance() {
        return INSTANCE;
    }

    public String getServerUrl() {
        return AppConfig3.getInstance().getTrackingServerUrl();
    }
}
