package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A ride pass offered to the user, as the pass detail screen receives it.
 */
public class PassDetail implements Serializable {

    @SerializedName("passType")
    private PassType passType;

    public PassType getPassType() {
        return passType;
    }
}
