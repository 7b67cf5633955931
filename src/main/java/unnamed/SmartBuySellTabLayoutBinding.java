package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import co.soldario.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of the smart_buy_sell_tab_layout layout: finds the views TabItemBinding declares and keeps its variables.
 */
public class SmartBuySellTabLayoutBinding extends TabItemBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tabLayout, 1);
    }

    private long dirtyFlags = -1L;

    public SmartBuySellTabLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private SmartBuySellTabLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TabLayout) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout binds no expressions; the variables are read by the screen itself.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    public static SmartBuySellTabLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.smart_buy_sell_tab_layout, root, attachToRoot);
    }

    public static SmartBuySellTabLayoutBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.smart_buy_sell_tab_layout, null, false);
    }

    public static SmartBuySellTabLayoutBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
