package unnamed;

/**
 * Fare details of a cab ride shown at its end: the user's share, the total, whether the user
 * booked the cab and whether the fare may still be edited.
 */
public class RideFareData {

    private Double price;
    private Double priceValue;
    private boolean booker;
    private boolean editable;

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getPriceValue() {
        return priceValue;
    }

    public void setPriceValue(Double priceValue) {
        this.priceValue = priceValue;
    }

    public boolean isBooker() {
        return booker;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }
}
