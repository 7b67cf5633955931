/*
 * Holds one ride match together with its activity, listener and source, and turns view clicks into
 * listener calls. Some clicks are gated on login or network first. Cancel and remove open the same
 * confirm dialog, whose Yes button re-checks the network and then calls showStatus for cancel or
 * hideMessage for remove.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import co.soldario.R;

public class ViewState {

    private Activity activity;
    private RideMatch cabpool;
    private RideActionListener callback;

    private String source;

    public ViewState(Activity activity, RideMatch cabpool,
                     RideActionListener callback, String source) {
        this.activity = activity;
        this.cabpool = cabpool;
        this.callback = callback;
        this.source = source;
    }

    /**
     * Package-private static reader; the dialog listener uses it to reach the activity.
     */
    static Activity getActivity(ViewState state) {
        return state.activity;
    }

    static RideMatch getCabpool(ViewState state) {
        return state.cabpool;
    }

    static RideActionListener getCallback(ViewState state) {
        return state.callback;
    }

    /**
     * Returns the user's first-name alias, or an empty string when the match or its user is null
     * or invalid, so the dialog message still builds.
     */
    private String getPassengerName(RideMatch cabpool) {

        String passengerName = "";

        if (cabpool != null && cabpool.isValid()) {
            UserProfile user = cabpool.getUserValue();
            if (user != null && user.isValid()) {
                passengerName = user.getFirstNameAlias();
            }
        }

        return passengerName;
    }

    private void showRemoveDialog(boolean cancel) {
        String passengerName = getPassengerName(cabpool);

        ConfirmDialog dialog = new ConfirmDialog(activity, new ConfirmDialog
                .ConfirmListener() {
            @Override
            public void onButtonClick(int buttonId, ConfirmDialog dialog) {
                // Any other button just dismisses the dialog.
                if (buttonId == R.id.dialog_ok_btn) {
                    // Network is checked again because it may drop while the dialog is open.
                    if (NetworkUtils.isNetworkAvailable(getActivity(ViewState.this))) {
                        // A null listener or an invalid match makes Yes do nothing beyond
                        // dismissing the dialog.
                        if (callback != null && cabpool != null && cabpool.isValid()) {
                            if (cancel) {
                                callback.showStatus(cabpool);
                            } else {
                                callback.hideMessage(cabpool);
                            }
                        }
                    } else {
                        StaticUtils.showShortToast("Please check internet connection !!");
                    }
                }
                dialog.dismiss();
            }
        });

        dialog.setTitle("Remove Cabpooler");
        dialog.setMessage("Are you sure you want to remove " + passengerName + " from cabpool?");
        dialog.setPositiveText("Yes");
        dialog.setNegativeText("No");
        dialog.setDialogType(1);
        dialog.show();
    }

    public void onRequestClick(View v) {
        // Logged-out users are sent to login, and the listener is not called.
        if (AuthHolder.instance.isLoggedIn()) {
            if (callback != null) {
                callback.showReadReceipt(cabpool);
            }
        } else {
            new LoginLauncher().launch(activity);
        }
    }

    public void onViewClick(View v) {
        // No login or network check here, unlike the request, cancel and remove clicks.
        if (callback != null) {
            callback.updateMessageText(cabpool, source);
        }
    }

    public void onCancelClick(View v) {
        Logger3.debug("CabpoolClickCallback", "cancel clicked");
        // Checked before the dialog, so offline users get a toast instead of a prompt.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            showRemoveDialog(true);
        } else {
            StaticUtils.showShortToast("Please check internet connection !!");
        }
    }

    public void onDetailsClick(View v) {
        if (callback != null) {
            callback.setMessageLabel(cabpool, source);
        }
    }

    public void onRemoveClick(View v) {
        Logger3.debug("CabpoolClickCallback", "remove clicked");
        if (NetworkUtils.isNetworkAvailable(activity)) {
            showRemoveDialog(false);
        } else {
            StaticUtils.showShortToast("Please check internet connection !!");
        }
    }
}
