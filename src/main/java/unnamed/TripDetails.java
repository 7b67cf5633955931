/*
 * Gson model for one trip's summary: cost, date and time, addresses, seats, labels, currency
 * symbol and promotion. Each field is filled from the JSON key named in its SerializedName and
 * exposed through getters and setters.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class TripDetails {
    /**
     * If the JSON has no rideCost key, this keeps its Java default of 0.0.
     */
    @SerializedName("rideCost")
    private double rideCost;

    @SerializedName("date")
    private String date;

    @SerializedName("time")
    private String time;

    @SerializedName("startAddress")
    private String startAddress;

    @SerializedName("endAddress")
    private String endAddress;

    /**
     * A missing seat key reads as 0, which callers cannot tell apart from zero seats.
     */
    @SerializedName("seat")
    private int seat;

    @SerializedName("seatsLeft")
    private int seatsLeft;

    @SerializedName("seatsLabel")
    private String seatsLabel;

    @SerializedName("checkIn")
    private String checkIn;

    /**
     * Parsed as a nested FooterLabel object; null when the key is absent.
     */
    @SerializedName("tagDetails")
    private FooterLabel tagDetails;

    @SerializedName("paymentStatusLabel")
    private String paymentStatusLabel;

    /**
     * Stays null when the JSON omits it; getCurrencySymbol substitutes a default in that case.
     */
    @SerializedName("currencySymbol")
    private String currencySymbol;

    /**
     * Parsed as a nested Promotion object; null when the key is absent.
     */
    @SerializedName("promotion")
    private Promotion promotion;



    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public int getSeat() {
        return seat;
    }

    public void setSeat(int seat) {
        this.seat = seat;
    }


    public String getSeatsLabel() {
        return seatsLabel;
    }

    public void setSeatsLabel(String seatsLabel) {
        this.seatsLabel = seatsLabel;
    }

    public void setSeatsLeft(int seatsLeft) {
        this.seatsLeft = seatsLeft;
    }

    public String getPaymentStatusLabel() {
        return paymentStatusLabel;
    }

    public void setPaymentStatusLabel(String paymentStatusLabel) {
        this.paymentStatusLabel = paymentStatusLabel;
    }

    public FooterLabel getTagDetails() {
        return tagDetails;
    }

    public void setTagDetails(FooterLabel tagDetails) {
        this.tagDetails = tagDetails;
    }

    public double getRideCost() {
        return rideCost;
    }

    public void setRideCost(double rideCost) {
        this.rideCost = rideCost;
    }

    /**
     * Only null triggers the fixed fallback symbol; an empty string is returned as it is.
     */
    public String getCurrencySymbol() {
        if(currencySymbol ==null){
            return "\u20B9";
        }
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public Promotion getPromotion() {
        return promotion;
    }

    public void setPromotion(Promotion promotion) { this.promotion = promotion;}

}
