package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import co.soldario.R;

/**
 * Bottom sheet shown after a subscription payment that explains the recurring subscription.
 */
public class SubscriptionInfoDialog extends BottomSheetDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_subscription_recurring_info_bottom_sheet, container, false);
    }
}
