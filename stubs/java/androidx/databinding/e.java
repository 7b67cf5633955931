/*
 * Stand-in alias: the project's decompiled code calls DataBindingUtil under its shrunk name "e".
 */
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/** Shrunk name of DataBindingUtil: d = getDefaultComponent, e = inflate, g = setContentView. */
public class e extends DataBindingUtil {
    private e() {
    }

    public static DataBindingComponent d() {
        return getDefaultComponent();
    }

    public static <T extends ViewDataBinding> T e(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent);
    }

    public static <T extends ViewDataBinding> T g(Activity activity, int layoutId) {
        return setContentView(activity, layoutId);
    }
}
