package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The wallet (payment) option the user picked on the home screen before posting a ride; the
 * post-ride card keeps it with the ride being composed. The options come from the app config
 * ("paymentConfig.options").
 */
public class WalletOption {
    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
