package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * The list of ways to redeem the wallet balance, shown on the redeem list screen.
 */
public class RedeemListFragment extends Fragment {

    public void setListArgs(Bundle args) {
        setArguments(args);
    }
}
