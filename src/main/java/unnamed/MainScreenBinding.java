/*
 * Abstract binding base for the main ride screen. It exposes bottom bar icons, header and content
 * areas, two tab fields, a list, tabs, several texts and a divider, plus a RideViewModel2 variable
 * whose setter subclasses implement. The constructor runs ViewDataBinding setup first and then
 * stores each view or nested binding exactly as passed, so the subclass decides which view fills
 * which field.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

public abstract class MainScreenBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final LinearLayout bottomBar;
    public final ImageView homeIcon;
    public final ImageView searchIcon;
    public final AppCompatImageView menuIcon;
    public final ImageView profileIcon;
    public final ImageView notifyIcon;
    /**
     * This field and the next three hold binding types rather than views, so the views inside them
     * are reached through these objects.
     */
    public final PostRideNewLayoutBinding header;
    public final ViewModelBinding content;
    /**
     * Both tab fields share one binding type, so swapping the left and right arguments still
     * compiles.
     */
    public final MaterialEditTextBinding tabLeft;
    public final MaterialEditTextBinding tabRight;
    public final ConstraintLayout contentContainer;
    public final RelativeLayout overlay;
    public final RecyclerView list;
    public final TabLayout tabs;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView labelText;
    public final TextView valueText;
    public final TextView hintText;
    public final TextView footerText;
    public final View divider;

    /**
     * Starts null; storing and binding it is left to subclasses through setViewModel.
     */
    protected RideViewModel2 viewModel;

    public abstract void setViewModel(RideViewModel2 viewModel);

    /**
     * Six TextView parameters and four plain ImageView parameters sit in this list, so argument
     * order is the only thing tying each view to its field.
     */
    protected MainScreenBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout rootLayout,
            LinearLayout bottomBar,
            ImageView homeIcon,
            ImageView searchIcon,
            AppCompatImageView menuIcon,
            ImageView profileIcon,
            ImageView notifyIcon,
            PostRideNewLayoutBinding header,
            ViewModelBinding content,
            MaterialEditTextBinding tabLeft,
            MaterialEditTextBinding tabRight,
            ConstraintLayout contentContainer,
            RelativeLayout overlay,
            RecyclerView list,
            TabLayout tabs,
            TextView titleText,
            TextView subtitleText,
            TextView labelText,
            TextView valueText,
            TextView hintText,
            TextView footerText,
            View divider) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.bottomBar = bottomBar;
        this.homeIcon = homeIcon;
        this.searchIcon = searchIcon;
        this.menuIcon = menuIcon;
        this.profileIcon = profileIcon;
        this.notifyIcon = notifyIcon;
        this.header = header;
        this.content = content;
        this.tabLeft = tabLeft;
        this.tabRight = tabRight;
        this.contentContainer = contentContainer;
        this.overlay = overlay;
        this.list = list;
        this.tabs = tabs;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.footerText = footerText;
        this.divider = divider;
    }
}
