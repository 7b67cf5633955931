package co.soldario.redeem.redeemlist.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import co.soldario.redeem.redeemdetails.models.RedeemLimits;

/**
 * A way to redeem the wallet balance (e.g. bank transfer or UPI), with its title and limits.
 */
public class PaymentMode implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("redeemLimits")
    private RedeemLimits redeemLimits;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public RedeemLimits getRedeemLimits() {
        return redeemLimits;
    }
}
