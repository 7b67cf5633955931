package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;

import co.soldario.R;

/**
 * Binding of the smart_fragment_categories layout: the views its users read and the variables they set.
 */
public class SmartFragmentCategoriesBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.closeButton, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
    }

    public final MaterialButton closeButton;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;
    /** Shows the title: the chooser's header ("Choose a category", "Choose a type"). */
    private final android.widget.TextView titleView;
    protected Object title;
    private long dirtyFlags = -1L;

    public SmartFragmentCategoriesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SmartFragmentCategoriesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.closeButton = (MaterialButton) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        this.progressBar = (ProgressBar) bindings[3];
        this.titleView = (android.widget.TextView) bindings[4];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setTitle(Object title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public Object getTitle() {
        return title;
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
        synchronized (this) {
            dirtyFlags = 0;
        }
        titleView.setText(title == null ? null : String.valueOf(title));
    }

    public static SmartFragmentCategoriesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.smart_fragment_categories, root, attachToRoot);
    }

    public static SmartFragmentCategoriesBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.smart_fragment_categories, null, false);
    }

    public static SmartFragmentCategoriesBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
