/*
 * Base binding for the subscription plans bottom sheet layout, exposing its views as final fields
 * that the constructor sets once. A concrete subclass implements setViewModel and stores the model
 * in viewModel. The static inflate methods obtain the binding for that layout through
 * ViewDataBinding.inflateInternal.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.soldario.R;

public abstract class PlansBindingBase extends ViewDataBinding {
    public final LinearLayoutCompat linearLayoutContainer;
    public final AppCompatImageView imageView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final ConstraintLayout constraintLayout;
    public final TextView textView;
    public final RecyclerView recyclerView;

    protected PlanViewModel viewModel;

    /**
     * The three leading arguments go straight to ViewDataBinding; the rest are the layout's views,
     * stored as passed.
     */
    protected PlansBindingBase(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat linearLayoutContainer, AppCompatImageView imageView, AppCompatTextView titleText, AppCompatTextView subtitleText, ConstraintLayout constraintLayout, TextView textView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayoutContainer = linearLayoutContainer;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.constraintLayout = constraintLayout;
        this.textView = textView;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(PlanViewModel viewModel);


    /**
     * Uses the global default binding component from DataBindingUtil and otherwise behaves the
     * same as the four-argument form.
     */
    public static PlansBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static PlansBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_subscription_plans_bottomsheet_layout, root, attachToRoot, component);
    }
}
