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
 * Binding of the views and variables that UserMessagesOfferBinding binds.
 */
public abstract class UserMessagesOfferBindingBase extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final TabLayout tabLayoutUserMessageOfferList;
    public final Toolbar toolbar;
    public final AppCompatTextView txtTitle;
    public final ViewPager2 viewpagerUserMessagesOfferList;

    protected UserMessagesOfferBindingBase(Object bindingComponent, View root, int localFieldCount,
            AppBarLayout appBarLayout,
            TabLayout tabLayoutUserMessageOfferList,
            Toolbar toolbar,
            AppCompatTextView txtTitle,
            ViewPager2 viewpagerUserMessagesOfferList) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.tabLayoutUserMessageOfferList = tabLayoutUserMessageOfferList;
        this.toolbar = toolbar;
        this.txtTitle = txtTitle;
        this.viewpagerUserMessagesOfferList = viewpagerUserMessagesOfferList;
    }
}
