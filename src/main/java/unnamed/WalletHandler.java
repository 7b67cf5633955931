package unnamed;

import android.view.View;

/**
 * Taps on the wallet screen that lead elsewhere: the refer-a-friend prompt.
 */
public interface WalletHandler {
    void onReferClicked(View view);
}
