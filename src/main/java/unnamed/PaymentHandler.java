package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import co.soldario.R;
import co.soldario.paymenttransfer.view.ui.PaymentTransferActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Starts a settlement payment, either on the transfer screen or through a sheet for choosing a UPI
 * app.
 */
public class PaymentHandler {


    private Fragment fragment;
    private FragmentActivity activity;
    private String transferData;
    private TripActionListener eventListener;
    private RideBookingResponse settlementData;
    private UpiChooserSheet chooserDialog;


    private UpiChooserListener chooserListener= new UpiChooserListener() {
        @Override
        public void onAppSelected(UpiApp app) {
            // The sheet is dismissed before acting, even when app is null.
            chooserDialog.dismiss();
            if(app != null) {
                try {
                    if (app.isTransfer())
                        startTransferActivity();
                    else {
                        String packageName = app.getPackageName();

                        if (packageName != null) {
                            boolean installed = UpiAppsProvider.getInstance().isAppInstalled(packageName, activity);
                            // Launches the app if it is installed, otherwise opens its URL. With a
                            // null package name nothing opens, but the choice is still logged.
                            if (installed)
                                StaticUtils.launchApp(activity, packageName);
                            else
                                StaticUtils.openUrl(activity, app.getUrl());
                        }
                    }
                    // Skipped when launching throws, since the exception is caught below.
                    logSettleUp(app.getName());
                }

                catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }
    };

    public PaymentHandler(Activity activity, Fragment fragment, TripActionListener eventListener) {
        this.eventListener = eventListener;
        this.fragment = fragment;
        // The activity must be a FragmentActivity or this cast throws.
        this.activity = (FragmentActivity) activity;
    }

    private void showChooser() {
        try {
            List<UpiApp> data = UpiAppsProvider.getInstance().getSavedApps(activity);
            // An empty or null app list only shows a toast.
            if (data != null && data.size() > 0) {
                String showBy =activity.getString(R.string.pay_via);
                chooserDialog =new UpiChooserSheet(data, showBy, chooserListener);
                chooserDialog.show(fragment.getChildFragmentManager(), chooserDialog.getTag());
            } else {
                StaticUtils.showShortToast("No supported apps available");
            }
        } catch (Exception e) {
            Logger3.error("CabBookingHandler", e);
        }
    }

    private void startTransferActivity() {
        Intent intent = new Intent(activity, PaymentTransferActivity.class);
        intent.putExtra("paymentTransferData", transferData);
        activity.startActivity(intent);
    }


    private void logSettleUp(String appName) {
        Map<String, Object> data = new HashMap<>();
        data.put("appName", appName);
        Analytics.getInstance().logEventWithJson("Cabpool_Rider_SettleUp", data);
        Logger3.info("CabBookingHandler", "Cabpool_Rider_SettleUp");
    }


    public void setSettlementData(RideBookingResponse settlementData){
        this.settlementData = settlementData;
    }

    /**
     * setSettlementData must be called first. transferData is built before branching because the
     * chooser's transfer option also opens the transfer screen with it.
     */
    public void startPayment() {
        boolean transferRequired = PaymentTransferConfigUtil.getInstance().shouldRedirectToTransfer();
        PaymentTransferDataAdapter adapter = new PaymentTransferDataAdapter();

        PaymentRequest dd = adapter.toPaymentModel(settlementData);

        transferData = adapter.toJson(dd);

        if (transferRequired) {
            startTransferActivity();
        } else {
           showChooser();
        }
    }

}
