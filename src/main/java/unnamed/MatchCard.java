package unnamed;

/**
 * A sMeet match as its card shows it: the neighbour's id, name and picture, and whether the user
 * has connected, started a chat with or seen them.
 */
public class MatchCard {
    private final String userId;
    private final String name;
    private final ImageModel image;
    private final boolean connected;
    private boolean chatStarted;
    private boolean read;

    public MatchCard(String userId, String name, ImageModel image, boolean connected) {
        this.userId = userId;
        this.name = name;
        this.image = image;
        this.connected = connected;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public ImageModel getImage() {
        return image;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setChatStarted(boolean chatStarted) {
        this.chatStarted = chatStarted;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
