package unnamed;

import java.util.List;

/**
 * What a ride card or chooser row shows of the users on an option: a message and their avatars.
 */
public class RideItemsModel {

    private String message;
    private String error;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getError() {
        return error;
    }

    private List<TransportModeItem> userImages;

    public List<TransportModeItem> getItems() {
        return userImages;
    }

    public void setUserImages(List<TransportModeItem> userImages) {
        this.userImages = userImages;
    }
}
