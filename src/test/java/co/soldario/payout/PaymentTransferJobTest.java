package co.soldario.payout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import co.soldario.R;
import co.soldario.TestBackend;
import co.soldario.backend.BackendServer;
import co.soldario.paymenttransfer.view.ui.PaymentTransferActivity;

import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Pay a co-rider in-app from the transfer screen. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTransferJobTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        TestBackend.stop();
    }

    @Test
    public void amountEnteredIsTransferredToTheCoRider() throws Exception {
        String[] payer = TestBackend.signIn("9808000001");
        String[] driver = TestBackend.signIn("9808000002");
        TestBackend.useSession(payer, "Ravi");
        TestBackend.call("POST", "user/update", payer[0], "{\"currentRechargedBalance\":500}");
        // The extra PaymentHandler.startTransferActivity puts: PaymentTransferDataAdapter's JSON.
        String payment = "{\"amount\":80,\"payeeId\":\"" + driver[1] + "\",\"data\":{\"tripId\":\"t1\"},"
                + "\"paymentTransferUIModel\":{\"firstName\":\"Dev\",\"amount\":80,\"balance\":500}}";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentTransferActivity.class)
                .putExtra("paymentTransferData", payment);
        PaymentTransferActivity screen = Robolectric.buildActivity(PaymentTransferActivity.class, intent).setup().get();
        assertEquals("Pay Dev", ((TextView) screen.findViewById(R.id.payeeText)).getText().toString());
        assertEquals("80", ((EditText) screen.findViewById(R.id.amountInput)).getText().toString());
        ((EditText) screen.findViewById(R.id.amountInput)).setText("120");
        screen.findViewById(R.id.transferButton).performClick();

        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<Map<String, Object>> transfers = backend.eventsOf("transfer");
        assertEquals(1, transfers.size());
        assertEquals(payer[1], transfers.get(0).get("userId"));
        assertEquals(driver[1], transfers.get(0).get("payeeId"));
        assertEquals(120.0, ((Number) transfers.get(0).get("amount")).doubleValue(), 0);
        assertEquals(120.0, TestBackend.call("GET", "user", driver[0], null).getAsJsonObject("result")
                .get("currentRechargedBalance").getAsDouble(), 0);
        assertEquals("Transfer Success", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        dialog.findViewById(R.id.dialog_ok_btn).performClick();
        assertTrue(screen.isFinishing());
    }

    /** An amount too long for a whole number counts as none: the screen stays and asks for more than zero. */
    @Test
    public void anAmountTooLongForANumberIsNoAmount() throws Exception {
        String[] payer = TestBackend.signIn("9808000003");
        TestBackend.useSession(payer, "Ravi");
        String payment = "{\"amount\":80,\"payeeId\":\"" + TestBackend.signIn("9808000004")[1] + "\",\"data\":{\"tripId\":\"t2\"},"
                + "\"paymentTransferUIModel\":{\"firstName\":\"Dev\",\"amount\":80,\"balance\":500}}";
        PaymentTransferActivity screen = Robolectric.buildActivity(PaymentTransferActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PaymentTransferActivity.class).putExtra("paymentTransferData", payment)).setup().get();
        ((EditText) screen.findViewById(R.id.amountInput)).setText("12345678901");
        screen.findViewById(R.id.transferButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Transfer amount should be greater than Zero", ShadowToast.getTextOfLatestToast());
    }
}
