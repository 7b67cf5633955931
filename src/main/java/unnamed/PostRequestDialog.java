package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import co.soldario.R;

/**
 * Asks the user to confirm a ride post (date and time shown) before it is sent; OK and Cancel
 * reach the listener.
 */
public final class PostRequestDialog {

    private PostRequestDialog() {
    }

    /**
     * Shows the confirmation; returns true, as the post now waits for the user's answer. A null
     * context shows nothing and returns false.
     */
    public static boolean show(Context context, Date rideDate, boolean cancelable, ConfirmDialog.ConfirmListener listener) {
        if (context == null) {
            return false;
        }
        ConfirmDialog dialog = new ConfirmDialog(context, listener);
        dialog.setTitle(R.string.post_request_title);
        String when = rideDate == null ? "" : new SimpleDateFormat("EEE, d MMM h:mm a", Locale.getDefault()).format(rideDate);
        dialog.setMessage(context.getString(R.string.post_request_message, when));
        dialog.setPositiveText(context.getString(R.string.post_request_ok));
        dialog.setNegativeText(context.getString(R.string.post_request_cancel));
        dialog.setCancelable(cancelable);
        dialog.show();
        return true;
    }
}
