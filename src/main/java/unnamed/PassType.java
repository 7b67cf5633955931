package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The kind of a ride pass (e.g. a custom pass for a route); titles the pass detail screen.
 */
public class PassType implements Serializable {

    @SerializedName("type")
    private String type;

    public String getType() {
        return type;
    }
}
