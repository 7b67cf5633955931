package unnamed;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * A payout account of the user (bank account or UPI id linked through Razorpay), stored with the
 * user's profile; the fields are the ones the Realm migration creates. The wallet shows it as a
 * title (the beneficiary) and details (account number and IFSC code).
 */
public class BankAccount extends RealmObject {

    @SerializedName("accountNumber")
    private String accountNumber;
    @SerializedName("ifscCode")
    private String ifscCode;
    @SerializedName("razorpayAccountId")
    private String razorpayAccountId;
    @SerializedName("beneficiaryName")
    private String beneficiaryName;
    @SerializedName("status")
    private String status;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public String getStatus() {
        return status;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public void setRazorpayAccountId(String razorpayAccountId) {
        this.razorpayAccountId = razorpayAccountId;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAccountTitle() {
        return beneficiaryName;
    }

    public String getAccountDetails() {
        return ifscCode != null ? accountNumber + " / " + ifscCode : accountNumber;
    }
}
