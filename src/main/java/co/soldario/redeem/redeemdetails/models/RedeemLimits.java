package co.soldario.redeem.redeemdetails.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The smallest and largest amount that one redeem request of a payment mode may ask for.
 */
public class RedeemLimits implements Serializable {

    @SerializedName("min")
    private Number min;
    @SerializedName("max")
    private Number max;

    public Number getMin() {
        return min;
    }

    public Number getMax() {
        return max;
    }
}
