package unnamed;

/**
 * The summary block of a ride card: sub title, date and time, seats, rate and its colour, the
 * footer status label and the ride's promotion.
 */
public class RideSummaryDetail {

    private String subTitle;
    private String dateTime;
    private int seats;
    private String rate;
    private String color;
    private FooterLabel footerLabel;
    private Promotion promotion;

    public String getSubTitle() {
        return subTitle;
    }

    public String getDateTime() {
        return dateTime;
    }

    public int getSeats() {
        return seats;
    }

    public void setSeats(int seats) {
        this.seats = seats;
    }

    public String getRate() {
        return rate;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public FooterLabel getFooterLabel() {
        return footerLabel;
    }

    public void setFooterLabel(FooterLabel footerLabel) {
        this.footerLabel = footerLabel;
    }

    public Promotion getPromotion() {
        return promotion;
    }

    public void setPromotion(Promotion promotion) {
        this.promotion = promotion;
    }
}
