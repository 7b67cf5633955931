package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import co.soldario.R;


/**
 * Binding of the views and variables that PendingItemBindingImpl binds.
 */
public abstract class PendingItemBindingBase extends ViewDataBinding {
    public final CardView titleView;
    public final AppCompatTextView card;
    public final AppCompatImageView pendingItemIcon;
    public final AppCompatTextView pendingItemLinkVehicles;
    public final AppCompatImageView pendingItemNext;
    public final AppCompatTextView subtitleView;

    protected String title;
    protected String subtitle;
    protected ProfileNavigator navigator;

    protected PendingItemBindingBase(Object bindingComponent, View root, int localFieldCount,
            CardView titleView,
            AppCompatTextView card,
            AppCompatImageView pendingItemIcon,
            AppCompatTextView pendingItemLinkVehicles,
            AppCompatImageView pendingItemNext,
            AppCompatTextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.card = card;
        this.pendingItemIcon = pendingItemIcon;
        this.pendingItemLinkVehicles = pendingItemLinkVehicles;
        this.pendingItemNext = pendingItemNext;
        this.subtitleView = subtitleView;
    }

    public abstract void setTitle(String Title);

    public String getTitle() {
        return title;
    }

    public abstract void setSubtitle(String Subtitle);

    public String getSubtitle() {
        return subtitle;
    }

    public abstract void setNavigator(ProfileNavigator Navigator);

    public ProfileNavigator getNavigator() {
        return navigator;
    }
}
