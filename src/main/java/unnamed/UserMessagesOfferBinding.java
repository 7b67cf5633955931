/*
 * Holds the views of a user messages and offers screen (an app bar, a toolbar, a title, a tab
 * layout and a view pager) and binds no data to them. The constructor casts the mapped views into
 * the base class, clears the root tag and calls invalidateAll. executeBindings only clears the
 * pending flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import co.soldario.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class UserMessagesOfferBinding extends UserMessagesOfferBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.txtTitle, 3);
        sViewsWithIds.put(R.id.tabLayoutUserMessageOfferList, 4);
        // These ids fill slots 1 to 5, and slot 0 is the root, which is why mapBindings is asked
        // for 6 slots.
        sViewsWithIds.put(R.id.viewpagerUserMessagesOfferList, 5);
    }

    private final CoordinatorLayout rootLayout;

    /**
     * Starts with all bits set, so hasPendingBindings reports true until the first
     * executeBindings. invalidateAll uses bit 0x1 as the only flag here.
     */
    private long mDirtyFlags = -1L;

    public UserMessagesOfferBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private UserMessagesOfferBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                0
                , (AppBarLayout) bindings[1]
                , (TabLayout) bindings[4]
                , (Toolbar) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (ViewPager2) bindings[5]
        );


        rootLayout = (CoordinatorLayout) bindings[0];


        rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole bind, because no variable or expression updates any
        // view.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
