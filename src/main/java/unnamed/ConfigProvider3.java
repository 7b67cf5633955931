/*
 * Names a provider, reports its availability for a Context, and resets it.
 */
package unnamed;

import android.content.Context;

public interface ConfigProvider3 {

    public String getName();

    public boolean isAvailable(Context context);

    public void reset();
}
