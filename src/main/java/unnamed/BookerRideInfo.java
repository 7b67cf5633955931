package unnamed;

/**
 * The booker's price line on a shared ride's search bar: the rider label, price per head and
 * total, currency, and whether the booker is the current user.
 */
public class BookerRideInfo {

    private String riderLabel;
    private Double pricePerHead;
    private Double totalPrice;
    private String currencySymbol;
    private boolean currentUser;

    public String getRiderLabel() {
        return riderLabel;
    }

    public void setRiderLabel(String riderLabel) {
        this.riderLabel = riderLabel;
    }

    public Double getPricePerHead() {
        return pricePerHead;
    }

    public void setPricePerHead(Double pricePerHead) {
        this.pricePerHead = pricePerHead;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public boolean isCurrentUser() {
        return currentUser;
    }

    public void setCurrentUser(boolean currentUser) {
        this.currentUser = currentUser;
    }
}
