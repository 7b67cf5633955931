/*
 * Stand-in for androidx.databinding.adapters.CompoundButtonBindingAdapter (databinding-adapters is
 * not served here): the checked-state adapter that generated bindings call.
 */
package androidx.databinding.adapters;

import android.widget.CompoundButton;

/** Binding adapter for the checked state of a CompoundButton (check box, switch, chip). */
public class CompoundButtonBindingAdapter {

    /** Sets the checked state unless it is already so, to not fire the listener needlessly. */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
