package unnamed;

/**
 * A co-rider's payment transfer as the ride screens track it: who pays (name, image), the
 * amount due and the balance paid so far (its progress), and the currency.
 */
public class RideState {

    private String firstName;
    private String lastName;
    private String imageFile;
    private String currencySymbol;
    private int amount;
    private int balance;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setImageFile(String imageFile) {
        this.imageFile = imageFile;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public String getAvatarUrl() {
        return imageFile;
    }

    public void setProgress(int progress) {
        this.balance = progress;
    }

    public void addProgress(int progress) {
        this.balance += progress;
    }

    /** The part paid so far. */
    public int getFilledSeats() {
        return balance;
    }

    /** The amount due. */
    public int getTotalSeats() {
        return amount;
    }
}
