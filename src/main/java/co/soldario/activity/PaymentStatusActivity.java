/*
 * Shows the outcome of a transfer as success, pending or failure, and reports it to the calling
 * screen when the screen is closed. onCreate binds the views and fills the transaction fields,
 * either from one serialized PAYMENT_STATUS_DATA extra or from separate extras. It then renders
 * them and may open a subscription info dialog. Pending is not a flag of its own: it is inferred
 * from isSuccess being false and exceptionMessage containing a fixed sentence, and both the
 * rendering and the close path repeat that test, so the two must be changed together.
 */
package co.soldario.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import co.soldario.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import unnamed.Logger;
import unnamed.PaymentStatusData;
import unnamed.PaymentStatusParser;
import unnamed.SubscriptionInfoDialog;

public class PaymentStatusActivity extends BaseAppCompatActivity {
    private String txnAmount;
    private String txnTime;
    private String txnDate;
    private String orderId;
    private String txnMessage;
    /**
     * Besides carrying the error text, this field decides the pending state through a substring
     * match.
     */
    private String exceptionMessage;
    /**
     * This is false when no flag is supplied, so a missing extra is shown as a failure unless the
     * pending sentence is present.
     */
    private boolean isSuccess;
    private TextView iconLabel;
    private TextView amountLabel;
    private TextView statusLabel;
    private TextView creditLabel;
    private TextView timeLabel;
    private TextView closeIconLabel;
    private TextView orderIdLabel;
    private TextView dateLabel;
    /**
     * This holds the same object as this. It is assigned in bindViews and read by
     * updateStatusViews and closeWithResult, so bindViews has to run before either of them.
     */
    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before any content is set, which is why this call
        // precedes setContentView.
        this.getWindow().requestFeature(Window.FEATURE_PROGRESS);
        Logger.log("UpiPaymentActivity", "onCreate");

        super.onCreate(savedInstanceState);
        setContentView(R.layout.upi_success_fail);
        // The order matters: the views and the activity field must exist before rendering, and the
        // extras must be loaded before updateStatusViews reads them.
        bindViews();
        loadExtras();
        updateStatusViews();
        showSubscriptionInfo();
    }

    private void loadExtras() {
        if (getIntent().hasExtra("PAYMENT_STATUS_DATA")) {
            parseStatusData(getIntent().getStringExtra("PAYMENT_STATUS_DATA"));
        } else {
            txnAmount = getIntent().getStringExtra("txnAmount");
            txnTime = getIntent().getStringExtra("txnTime");
            txnDate = getIntent().getStringExtra("txnDate");
            orderId = getIntent().getStringExtra("orderId");
            txnMessage = getIntent().getStringExtra("txnMessage");
            exceptionMessage = getIntent().getStringExtra("exceptionMessage");
            isSuccess = getIntent().getBooleanExtra("isSuccess", false);
        }
    }

    /**
     * Returns the device's current day, short month name and four-digit year, used only when no
     * transaction date was supplied; it returns null if formatting throws.
     */
    private String getCurrentDate() {
        String formattedDate = null;
        try {
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy ");
            formattedDate = sdf.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    private String getCurrentTime() {
        String formattedTime = null;
        try {
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");
            formattedTime = sdf.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formattedTime;
    }

    private void bindViews() {
        iconLabel = (TextView) findViewById(R.id.paymentSuccessIconLabel);
        amountLabel = (TextView) findViewById(R.id.total_amount_label);
        statusLabel = (TextView) findViewById(R.id.successful_Label);
        creditLabel = (TextView) findViewById(R.id.added_success_credit);
        timeLabel = (TextView) findViewById(R.id.Time_Label);
        dateLabel = (TextView) findViewById(R.id.date_Label);
        closeIconLabel = (TextView) findViewById(R.id.closeIconLabel);
        orderIdLabel = (TextView) findViewById(R.id.order_id_Label);

        // Tapping the close icon follows the same path as the back button.
        closeIconLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                closeWithResult();
            }
        });
        activity = PaymentStatusActivity.this;

    }

    /**
     * Success and pending both return result code 150 with an empty intent. Anything else finishes
     * without setting a result, so the caller receives the default canceled result.
     */
    private void closeWithResult() {
        // successful or pending transfers report back with result code 150
        if (isSuccess || (exceptionMessage != null && exceptionMessage.contains("Please check back in 15 minutes for your payment status"))) {
            Intent resultIntent = new Intent();
            activity.setResult(150, resultIntent);
            activity.finish();
        } else {
            finish();
        }
    }

    private void showSubscriptionInfo() {
        // The dialog appears only when the caller explicitly passes true for this extra.
        if (getIntent() != null && getIntent().getBooleanExtra("isShowSubscriptionDialog", false)) {
            SubscriptionInfoDialog subscriptionInfoDialog = new SubscriptionInfoDialog();
            FragmentManager fm = this.getSupportFragmentManager();

            // only show the dialog while the state is not yet saved
            if (!fm.isStateSaved()) {
                subscriptionInfoDialog.show(fm, "SubscriptionRecurringInfo");
            }
        }
    }

    /**
     * The parser's result is dereferenced without a check, so parse must not return null.
     */
    private void parseStatusData(String statusData) {
        PaymentStatusData parsedData = new PaymentStatusParser().parse(statusData);
        txnAmount = parsedData.getTxnAmount();
        txnTime = parsedData.getTxnTime();
        txnDate = parsedData.getTxnDate();
        orderId = parsedData.getOrderId();
        txnMessage = parsedData.getTxnMessage();
        exceptionMessage = parsedData.getExceptionMessage();
        isSuccess = parsedData.isSuccess();
    }

    private void updateStatusViews() {
        // The icon glyphs set below come from this asset font, so both icon labels get the
        // typeface before their text is assigned.
        Typeface icomoon = Typeface.createFromAsset(activity.getAssets(), "fonts/icomoon.ttf");
        closeIconLabel.setTypeface(icomoon);
        iconLabel.setTypeface(icomoon);
        closeIconLabel.setText(String.valueOf('\ue932'));
        amountLabel.setText(txnAmount);
        // Supplied values win; the device clock is used only for a missing date or time.
        String date = txnDate != null ? txnDate : getCurrentDate();
        String time = txnTime != null ? txnTime : getCurrentTime();
        orderIdLabel.setText("OrderId : " + orderId);
        timeLabel.setText(time);
        dateLabel.setText(date);

        // Exactly one of three states is rendered. Success shows txnMessage, pending shows the
        // exception message itself, and failure shows a fixed decline message and ignores both.
        if (isSuccess) {
            statusLabel.setText("Transfer Successful");
            creditLabel.setText(txnMessage);
            iconLabel.setText(String.valueOf('\ue93f'));
            iconLabel.setTextColor(getResources().getColor(R.color.upi_green_color));
        } else if (!isSuccess && (exceptionMessage != null && exceptionMessage.contains("Please check back in 15 minutes for your payment status"))) {
            statusLabel.setText("Transfer is Pending");
            creditLabel.setText(exceptionMessage);
            iconLabel.setText(String.valueOf('\ue935'));
            iconLabel.setTextColor(getResources().getColor(R.color.upi_yellow_color));
        } else {
            statusLabel.setText("Transfer Failed");
            creditLabel.setText("Your transaction request has been declined.");
            iconLabel.setText(String.valueOf('\ue936'));
            iconLabel.setTextColor(getResources().getColor(R.color.upi_red_color));
        }
    }

    /**
     * Back is routed through closeWithResult so that a successful or pending transfer still
     * reports code 150 to the caller.
     */
    @Override
    public void onBackPressed() {
        closeWithResult();
    }
}
