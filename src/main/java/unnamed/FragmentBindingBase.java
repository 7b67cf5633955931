/*
 * Abstract data-binding base that keeps a header view, an icon and a label as final public fields.
 * The subclass constructor sets them once from the mapped layout.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentBindingBase extends ViewDataBinding {
    public final View headerView;
    public final AppCompatImageView iconView;
    public final AppCompatTextView labelView;

    protected FragmentBindingBase(Object component, View view, int index, View header, AppCompatImageView icon, AppCompatTextView label) {
        // index is passed to ViewDataBinding as its count of local observable fields.
        super(component, view, index);
        this.headerView = header;
        this.iconView = icon;
        this.labelView = label;
    }
}
