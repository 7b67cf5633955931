/*
 * Abstract data binding for a layout with a constraint root, an image, a text view, a recycler
 * list and a divider view. Subclasses pass the looked-up views into the protected constructor,
 * which stores them in public final fields that are set once. The static inflate methods create
 * the concrete binding through ViewDataBinding.inflateInternal for one fixed layout resource,
 * either with the default binding component or with one passed in.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.soldario.R;

public abstract class FragmentPostRideBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView textView;
    public final View viewDivider;

    /**
     * The views arrive in a different order from the field declarations (root, image, text, list,
     * divider), so callers must match this parameter order; localFieldCount is the number of
     * observable fields the subclass tracks.
     */
    protected FragmentPostRideBinding(Object obj, View view, int localFieldCount, ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, RecyclerView recyclerView, View view2) {
        super(obj, view, localFieldCount);
        this.rootLayout = constraintLayout;
        this.imageView = appCompatImageView;
        this.textView = appCompatTextView;
        this.recyclerView = recyclerView;
        this.viewDivider = view2;
    }

    public static FragmentPostRideBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Uses whatever component was registered with DataBindingUtil as the default, so the
        // deprecated overload below does the actual work.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPostRideBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // The layout resource given here decides which generated binding is built, and the result
        // is returned as this type.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_us_post_ride_type_selection, viewGroup, attachToParent, obj);
    }
}
