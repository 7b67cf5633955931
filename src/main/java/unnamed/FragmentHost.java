/*
 * Abstract host that reports whether it is ready and finds views by id, with a deprecated helper
 * that creates a fragment by class name through Fragment.instantiate.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class FragmentHost {

    public abstract boolean isReady();

    public abstract View findViewById(int id);

    @Deprecated
    public Fragment instantiateFragment(Context context, String tag, Bundle bundle) {
        return Fragment.instantiate(context, tag, bundle);
    }
}
