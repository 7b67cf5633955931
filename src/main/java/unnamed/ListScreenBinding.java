/*
 * Abstract data-binding base for a list screen. It holds the screen's buttons, lists, texts,
 * containers and divider as final fields, set once from the mapped layout. Subclasses implement
 * the loading and view-model setters, which fill the two protected binding variables.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListScreenBinding extends ViewDataBinding {
    public final Button actionButton;
    public final RecyclerView primaryList;
    public final TextView statusText;
    public final RecyclerView secondaryList;
    public final AppCompatTextView headerText;

    public final AppCompatTextView priceText;
    public final AppCompatImageView iconView;
    /**
     * Bound variable. It is written only through the abstract setLoading.
     */
    protected boolean loading;

    public final AppCompatTextView footerText;
    public final TextView titleView;

    public final LinearLayout leftContainer;
    public final LinearLayout rightContainer;
    public final View dividerView;
    public final AppCompatTextView dateText;
    public final TextView timeText;
    /**
     * Bound view model. It is written only through the abstract setViewModel.
     */
    protected PaymentUiModel viewModel;

    /**
     * Parameters come in layout-mapping order, not field order, so each one is assigned by name
     * below. index is the local observable field count.
     */
    protected ListScreenBinding(Object component, View root, int index, Button button, AppCompatImageView image, TextView title, LinearLayout left, LinearLayout right, RecyclerView recycler, View divider, AppCompatTextView header, RecyclerView recycler2, AppCompatTextView footer, AppCompatTextView price, AppCompatTextView date, TextView time, TextView status) {
        super(component, root, index);
        this.actionButton = button;
        this.iconView = image;
        this.titleView = title;
        this.leftContainer = left;
        this.rightContainer = right;
        this.primaryList = recycler;
        this.dividerView = divider;
        this.headerText = header;
        this.secondaryList = recycler2;
        this.footerText = footer;
        this.priceText = price;
        this.dateText = date;
        this.timeText = time;
        this.statusText = status;
    }

    public abstract void setLoading(boolean loading);

    public abstract void setViewModel(PaymentUiModel ui);
}
