package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.soldario.R;

/**
 * Binding of the fragment_event_list layout: the events list and its footer, a progress bar shown
 * while loading and a text shown when there are no events.
 */
public class FragmentEventListBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.footer, 4);
    }

    public final RecyclerView container;
    public final View footer;
    private final ProgressBar progressBar;
    private final AppCompatTextView emptyText;
    private boolean mLoading;
    private boolean mEmpty;

    private long dirtyFlags = -1L;

    public FragmentEventListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentEventListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.emptyText = (AppCompatTextView) bindings[2];
        this.emptyText.setTag(null);
        this.container = (RecyclerView) bindings[3];
        this.footer = (View) bindings[4];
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

    /** Shows the progress bar while the events load. */
    public void setLoading(boolean loading) {
        this.mLoading = loading;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    /** Shows the empty text when there are no events. */
    public void setEmpty(boolean empty) {
        this.mEmpty = empty;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        if ((flags & 0x3L) != 0) {
            progressBar.setVisibility(mLoading ? View.VISIBLE : View.GONE);
            emptyText.setVisibility(mEmpty ? View.VISIBLE : View.GONE);
        }
    }

    public static FragmentEventListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_event_list, root, attachToRoot);
    }

    public static FragmentEventListBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_event_list, null, false);
    }

    public static FragmentEventListBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
