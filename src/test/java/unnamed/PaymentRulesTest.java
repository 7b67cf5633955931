package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import co.soldario.redeem.redeemlist.model.PaymentMode;

/**
 * Rules the payment screens rest on: a payment result counts as paid only when it says so, the
 * backend's order answers are read from its envelope, the payout form needs its fields, payment
 * apps keep their type, and redeem limits come with the payment mode.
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
    public void orderAnswersAreReadFromTheEnvelope() {
        PaymentInitiateResponseModel started = gson.fromJson(
                "{\"status\":1,\"result\":{\"txnId\":\"t9\",\"orderId\":\"o9\",\"amount\":49}}",
                PaymentInitiateResponseModel.class);
        assertTrue(started.isSuccess());
        assertEquals("t9", started.data().getTxnId());
        assertEquals(49, started.data().getAmount().intValue());

        PaymentAcknowledgeResponseModel failed = gson.fromJson(
                "{\"status\":402,\"error\":{\"errorCode\":402,\"errorMessage\":\"Payment failed\"}}",
                PaymentAcknowledgeResponseModel.class);
        assertFalse(failed.isSuccess());
        assertNull(failed.data());
        assertEquals("Payment failed", failed.error().getErrorMessage());
    }

    @Test
    public void payoutFormNeedsAccountNameIfscAndTerms() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PayoutDetailRequest complete = new PayoutDetailRequest("50100012345678", "Asha Rao", "HDFC0001234", null, true);
        assertTrue(PayoutValidator.validate(complete, activity));

        assertFalse(PayoutValidator.validate(new PayoutDetailRequest("", "Asha Rao", "HDFC0001234", null, true), activity));
        assertEquals("Please enter the account number", ShadowToast.getTextOfLatestToast());
        assertFalse(PayoutValidator.validate(new PayoutDetailRequest("50100012345678", " ", "HDFC0001234", null, true), activity));
        assertFalse(PayoutValidator.validate(new PayoutDetailRequest("50100012345678", "Asha Rao", "HDFC0001234", null, false), activity));
        assertEquals("Please accept the Terms & Conditions", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paymentAppsKeepTheirTypeWithoutIcon() {
        UpiApp app = gson.fromJson("{\"appName\":\"In-app\",\"type\":\"transfer\"}", UpiApp.class);
        assertTrue(app.isTransfer());
        assertEquals("In-app", app.getName());
        UpiApp upi = gson.fromJson("{\"appName\":\"BHIM\",\"packageName\":\"in.org.npci.upiapp\",\"type\":\"upi\"}", UpiApp.class);
        assertFalse(upi.isTransfer());
        assertFalse(gson.toJson(upi).contains("icon"));
    }

    @Test
    public void redeemLimitsComeWithThePaymentMode() {
        PaymentMode mode = gson.fromJson("{\"title\":\"Bank transfer\",\"redeemLimits\":{\"min\":100,\"max\":5000}}", PaymentMode.class);
        assertEquals("Bank transfer", mode.getTitle());
        assertEquals(100, mode.getRedeemLimits().getMin().intValue());
        assertEquals(5000, mode.getRedeemLimits().getMax().intValue());
    }
}
