/*
 * Abstract data-binding holder for a layout that shows one SubscriptionPlan: a header with icon,
 * title and subtitle texts, a scrolling content area with detail text and a WebView, a divider and
 * a row of buttons. Subclasses pass the inflated views to the protected constructor, which stores
 * each one in a public final field. Subclasses also implement setItem; getItem only reads back
 * whatever is held in the item field.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final LinearLayoutCompat buttonsLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final AppCompatTextView detailText;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * Protected and not final so a subclass can assign it; it starts as null, and getItem returns
     * whatever was last stored here.
     */
    @Nullable
    protected SubscriptionPlan item;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final WebView webView;

    //Methods
    protected ActivityItemBinding(
            final Object dataBindingComponent,
            final View rootView,
            final int dirtyFlags,
            final AppCompatButton appCompatButton,
            final LinearLayoutCompat linearLayoutCompat,
            final ConstraintLayout constraintLayout,
            final ConstraintLayout appBarLayout,
            final AppCompatImageView appCompatImageView,
            final NestedScrollView nestedScrollView,
            final WebView webView,
            final View divider,
            final AppCompatTextView appCompatTextView,
            final AppCompatTextView appCompatTextView2,
            final AppCompatTextView appCompatTextView3
    ) {
        super(dataBindingComponent, rootView, dirtyFlags);
        this.actionButton = appCompatButton;
        this.buttonsLayout = linearLayoutCompat;
        this.contentLayout = constraintLayout;
        // The parameter named appBarLayout becomes headerLayout, and the three text views map in
        // order to title, subtitle and detail text, so subclasses must pass arguments in this
        // parameter order rather than the field order.
        this.headerLayout = appBarLayout;
        this.iconView = appCompatImageView;
        this.scrollView = nestedScrollView;
        this.webView = webView;
        this.divider = divider;
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
        this.detailText = appCompatTextView3;
    }

    @Nullable
    public SubscriptionPlan getItem() {
        return this.item;
    }

    public abstract void setItem(
            @Nullable final SubscriptionPlan subscriptionPlan
    );
}
