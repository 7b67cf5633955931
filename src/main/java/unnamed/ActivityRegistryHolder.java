/*
 * Exposes an ActivityResultRegistry from whatever object implements this one-method interface.
 */
package unnamed;

import androidx.activity.result.ActivityResultRegistry;

public interface ActivityRegistryHolder {
    ActivityResultRegistry getActivityResultRegistry();
}
