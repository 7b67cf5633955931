package co.soldario.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.Logger3;

/**
 * Receives the verification SMS that the SMS Retriever hands over and passes its four-digit code
 * to the listening screen.
 */
public class SmsBroadcastReceiver extends BroadcastReceiver {

    /** Told the code found in the verification SMS. */
    public interface OnCodeListener {
        void onCodeReceived(String code);
    }

    private static final Pattern CODE = Pattern.compile("(?<!\\d)(\\d{4})(?!\\d)");

    private OnCodeListener codeListener;

    public void setCodeListener(OnCodeListener listener) {
        this.codeListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            return;
        }
        Bundle extras = intent.getExtras();
        Status status = extras == null ? null : (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status == null || status.getStatusCode() != CommonStatusCodes.SUCCESS) {
            Logger3.info("SmsBroadcastReceiver", "SMS not retrieved: " + status);
            return;
        }
        String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE);
        Matcher matcher = CODE.matcher(message == null ? "" : message);
        if (matcher.find() && codeListener != null) {
            codeListener.onCodeReceived(matcher.group(1));
        }
    }
}
