/*
 * Asks the user in a non-cancelable ConfirmDialog whether to pledge a donation. On confirmation it
 * opens an email to support with a fixed pledge template, followed by the user's name and phone
 * number. showDialog stores the Activity that the later email call uses, so it has to run before
 * the OK button can lead to sendDonationEmail.
 */
package unnamed;

import android.app.Activity;

import co.soldario.R;

public class DonationDialog {

    private final UserProfile user;
    private Activity activity;

    /**
     * The OK button sends the email and then closes the dialog; every other button id only closes
     * it.
     */
    ConfirmDialog.ConfirmListener dialogListener = new ConfirmDialog.ConfirmListener() {
        @Override
        public void onButtonClick(int id, ConfirmDialog confirmDialog) {
            switch (id) {
                case R.id.dialog_ok_btn:
                    onDonateConfirmed(DonationDialog.this);
                    confirmDialog.cancel();
                    break;
                default:
                    confirmDialog.cancel();
            }
        }
    };

    private String userName;

    public DonationDialog(UserProfile user) {
        this.user = user;
        // With a null user the name stays null and the email body carries no signature.
        if (this.user != null) {
            this.userName = user.getCompanyNameAlias();
        }
    }

    static void onDonateConfirmed(DonationDialog donationDialog) {
        donationDialog.sendDonationEmail();
    }

    private void sendDonationEmail() {
        UserProfile user = this.user;
        String body =
                "Hi,\n\n" +
                        "I want to pledge to donate (select either 2% or 100% ) my redeem amount to Helping Hands fund. The amount can be deducted everytime at the time of redeem request.  Please note \n" +
                        "    1. Visible only if you have verified your organization as Examplecorp by adding workemail \n" +
                        "    2. Car owners who donate will receive an 80G certificate at the end of the year(in Apr) so please provide the following information \n\n" +
                        "DONATION %  - 2% or 100% \n" +
                        "PAN Number (please mention) -\n\n" +
                        "To stop donation at any point - Send an email to support@company.example \n\n";
        // The signature is appended only when first name, last name and phone number are all
        // non-null, and it takes the form first name, space, last name, newline, phone. If any of
        // the three is missing, the body is sent with the template alone.
        if (user != null) {
            String firstName = user.getFirstNameAlias();
            String lastName = user.getLastNameAlias();
            String phoneNumber = UserInformationHelper.getInstance().getUserPhoneNumber();
            if (firstName != null && lastName != null && phoneNumber != null) {
                body +=
                        firstName + " " + lastName + "\n" + phoneNumber;
            }
        }
        StaticUtils.sendEmail(activity, "support@company.example", "Donation", body, "Donation");
    }

    public void showDialog(Activity activity) {
        this.activity = activity;

        ConfirmDialog confirmDialog = new ConfirmDialog(activity, dialogListener);
        confirmDialog.setTitleText("DONATION");
        confirmDialog.setMessageText("I will like to donate to Helping Hands fund");
        confirmDialog.setPositiveButtonText("DONATE");
        confirmDialog.setNegativeButtonText("NOT NOW");
        // Not cancelable, so the dialog closes only through a button and therefore always through
        // dialogListener.
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }
}
