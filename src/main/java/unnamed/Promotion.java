package unnamed;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * The promotion attached to a ride (the xPool promotion footer): the ride info and the account
 * shown for it, each kept as the JSON the server sent.
 */
public class Promotion extends RealmObject {

    @SerializedName("rideInfoJson")
    private String rideInfoJson;
    @SerializedName("accountJson")
    private String accountJson;

    public String getRideInfoJson() {
        return rideInfoJson;
    }

    public void setRideInfoJson(String rideInfoJson) {
        this.rideInfoJson = rideInfoJson;
    }

    public String getAccountJson() {
        return accountJson;
    }

    public void setAccountJson(String accountJson) {
        this.accountJson = accountJson;
    }
}
