package unnamed;

import android.os.Bundle;

/**
 * Arguments of the redeem list page; the list takes none yet, so the bundle is empty.
 */
public class RedeemListArgs {

    public Bundle toBundle() {
        return new Bundle();
    }
}
