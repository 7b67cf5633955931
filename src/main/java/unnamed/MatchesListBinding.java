/*
 * Abstract ViewDataBinding that exposes the views of a matches list layout as public final fields,
 * each assigned once in the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

public abstract class MatchesListBinding extends ViewDataBinding {
    public final AppCompatImageView avatarImage;
    public final LinearLayout container;
    public final View divider;
    /**
     * This is a nested binding rather than a View, so the included card's views are reached
     * through it.
     */
    public final RideCardBinding3 includedLayout;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;
    public final SwipeRefreshLayout swipeRefresh;
    public final TabLayout tabLayout;

    /**
     * Arguments come in a different order than the fields are declared, so callers must follow the
     * parameter list, with the tab layout first and the root layout last.
     */
    protected MatchesListBinding(Object bindingComponent, View root, int localFieldCount, TabLayout tabLayout2, RideCardBinding3 includedLayout2, AppCompatImageView avatarImage2, View divider2, RecyclerView recyclerView2, SwipeRefreshLayout swipeRefresh2, LinearLayout container2, ConstraintLayout rootLayout2) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout2;
        this.includedLayout = includedLayout2;
        this.avatarImage = avatarImage2;
        this.divider = divider2;
        this.recyclerView = recyclerView2;
        this.swipeRefresh = swipeRefresh2;
        this.container = container2;
        this.rootLayout = rootLayout2;
    }
}
