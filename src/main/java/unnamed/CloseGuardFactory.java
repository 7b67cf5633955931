/*
 * Returns a new android.util.CloseGuard on each call; nothing is shared.
 */
package unnamed;

import android.util.CloseGuard;

public final class CloseGuardFactory {
    public static CloseGuard create() {
        return  new CloseGuard();
    }
}
