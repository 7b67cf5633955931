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

    public void setRiderLabel(String riderLabel) {
        this.riderLabel = riderLabel;
    }

    public void setPricePerHead(Double pricePerHead) {
        this.pricePerHead = pricePerHead;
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

    public void setCurrentUser(boolean currentUser) {
        this.currentUser = currentUser;
    }
}
