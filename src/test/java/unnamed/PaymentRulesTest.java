package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.Gson;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import co.soldario.redeem.redeemlist.model.PaymentMode;

/**
 * Rules the payment screens rest on: a payment result counts as paid only when it says so, a
 * checkout goes to a gateway only with an amount to pay there, and the payout form needs its fields.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentRulesTest {

    private final Gson gson = new Gson();

    @Test
    public void paymentResultIsUnpaidUnlessItSaysPaid() {
        PaymentStatusParser parser = new PaymentStatusParser();
        PaymentStatusData paid = parser.parse("{\"txnAmount\":\"120\",\"orderId\":\"o1\",\"isSuccess\":true}");
        assertTrue(paid.isSuccess());
        assertEquals("120", paid.getTxnAmount());
        assertEquals("o1", paid.getOrderId());

        assertFalse(parser.parse("{\"txnAmount\":\"120\"}").isSuccess());
        assertFalse(parser.parse("not json").isSuccess());
        assertFalse(parser.parse(null).isSuccess());
    }

    @Test
    public void payoutFormNeedsAccountNameIfscAndTerms() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PayoutDetailRequest complete = new PayoutDetailRequest("50100012345678", "Asha Rao", "HDFC0001234", "50100012345678", true);
        assertTrue(PayoutValidator.validate(complete, activity));

        assertFalse(PayoutValidator.validate(new PayoutDetailRequest("", "Asha Rao", "HDFC0001234", null, true), activity));
        assertEquals("Please enter the account number", ShadowToast.getTextOfLatestToast());
        assertFalse(PayoutValidator.validate(new PayoutDetailRequest("50100012345678", " ", "HDFC0001234", "50100012345678", true), activity));
        assertFalse(PayoutValidator.validate(new PayoutDetailRequest("50100012345678", "Asha Rao", "HDFC0001234", "50100012345678", false), activity));
        assertEquals("Please accept the Terms & Conditions", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkoutOpensAGatewayOnlyForAPositiveAmountDueThere() {
        PaymentAnalyticsHelper helper = new PaymentAnalyticsHelper();
        assertEquals("razorpay", helper.getValidPaymentMethod(gson.fromJson(
                "{\"subType\":\"razorpay\",\"deductions\":{\"razorpay\":199}}", PaymentTransaction.class)));
        assertNull(helper.getValidPaymentMethod(gson.fromJson(
                "{\"subType\":\"UPI\",\"deductions\":{\"upi\":0}}", PaymentTransaction.class)));
        assertNull(helper.getValidPaymentMethod(gson.fromJson(
                "{\"subType\":\"cash\",\"deductions\":{\"cash\":50}}", PaymentTransaction.class)));

        assertTrue(helper.hasPayableAmount(Collections.singletonMap("totalPayableAmount", 199.0)));
        assertFalse(helper.hasPayableAmount(Collections.singletonMap("totalPayableAmount", 0)));
        assertFalse(helper.hasPayableAmount(Collections.singletonMap("amount", 199.0)));
    }
}
