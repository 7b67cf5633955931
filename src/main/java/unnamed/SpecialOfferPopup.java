package unnamed;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import co.soldario.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Popup telling a user whose work email is verified that the company's special offer is
 * unlocked. Dismissing it runs the given action (SpecialOfferForCompanyActivity closes).
 */
public class SpecialOfferPopup {
    private final Activity activity;
    private final Function0<Unit> onDismiss;

    public SpecialOfferPopup(Activity activity, Function0<Unit> onDismiss) {
        this.activity = activity;
        this.onDismiss = onDismiss;
    }

    public void show() {
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.special_offer_popup_title)
                .setMessage(R.string.special_offer_popup_message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .setOnDismissListener(dialog -> {
                    if (onDismiss != null) {
                        onDismiss.invoke();
                    }
                })
                .show();
    }
}
