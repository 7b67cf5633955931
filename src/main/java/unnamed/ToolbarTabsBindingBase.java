package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import co.soldario.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;


/**
 * Binding of the views and variables that ToolbarTabsBinding binds.
 */
public abstract class ToolbarTabsBindingBase extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final AppCompatTextView txtTitle;
    public final ViewPager2 viewpager;

    protected ToolbarTabsBindingBase(Object bindingComponent, View root, int localFieldCount,
            AppBarLayout appBarLayout,
            TabLayout tabLayout,
            Toolbar toolbar,
            AppCompatTextView txtTitle,
            ViewPager2 viewpager) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.txtTitle = txtTitle;
        this.viewpager = viewpager;
    }
}
