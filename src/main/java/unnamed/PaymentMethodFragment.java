package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The "pay via" list: the configured payment apps that are installed, primary ones first. A tap
 * hands the app to the listener: the Paytm app pays through the Paytm gateway, the others by UPI.
 */
public class PaymentMethodFragment extends Fragment {

    private final PaymentSelectListener listener;
    private PaymentConfig paymentConfig;

    /**
     * Used by the system to recreate the fragment; it has no listener or config, and the screen
     * replaces it with one that has both when it is created again.
     */
    public PaymentMethodFragment() {
        this(null);
    }

    public PaymentMethodFragment(PaymentSelectListener listener) {
        this.listener = listener;
    }

    public void setPaymentConfig(PaymentConfig paymentConfig) {
        this.paymentConfig = paymentConfig;
    }

    /** The configured apps that are installed on this device, in the config's order. */
    List<PaymentAppInfo> installedOptions() {
        List<PaymentAppInfo> options = new ArrayList<>();
        if (paymentConfig != null) {
            addInstalled(options, paymentConfig.getPrimaryOptions());
            addInstalled(options, paymentConfig.getSecondaryOptions());
            addInstalled(options, paymentConfig.getExtraOptions());
        }
        return options;
    }

    private void addInstalled(List<PaymentAppInfo> options, List<PaymentAppInfo> group) {
        if (group != null) {
            for (PaymentAppInfo info : group) {
                if (UpiAppsProvider.getInstance().isAppInstalled(info.getPackageName(), getContext())) {
                    options.add(info);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final List<PaymentAppInfo> options = installedOptions();
        List<String> names = new ArrayList<>();
        for (PaymentAppInfo info : options) {
            names.add(info.getAppName());
        }
        ListView list = new ListView(inflater.getContext());
        list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) ->
                listener.onPaymentSelected(options.get(position),
                        "net.one97.paytm".equals(options.get(position).getPackageName()) ? "paytm" : "UPI"));
        return list;
    }
}
