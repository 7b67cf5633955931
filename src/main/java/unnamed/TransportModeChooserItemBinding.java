package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

/**
 * Binding of the transport_mode_chooser_item layout: a transport mode row with its title and
 * subtitle, the container that shows the selection and the area that takes taps.
 */
public class TransportModeChooserItemBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.clickArea, 4);
    }

    public final LinearLayout container;
    public final View clickArea;
    private final AppCompatTextView titleText;
    private final AppCompatTextView subtitleText;
    private LoadingState mItem;
    private boolean mHighlighted;

    private long dirtyFlags = -1L;

    public TransportModeChooserItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private TransportModeChooserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleText = (AppCompatTextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (AppCompatTextView) bindings[2];
        this.subtitleText.setTag(null);
        this.container = (LinearLayout) bindings[3];
        this.clickArea = (View) bindings[4];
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

    /** Sets the transport mode that the row shows. */
    public void setItem(LoadingState item) {
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    /** Sets whether the list marks its selected row. */
    public void setHighlighted(boolean highlighted) {
        this.mHighlighted = highlighted;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        LoadingState item = mItem;
        if ((flags & 0x3L) != 0) {
            titleText.setText(item != null ? item.getTitle() : null);
            subtitleText.setText(item != null ? item.getSubtitle() : null);
        }
    }

    public static TransportModeChooserItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.transport_mode_chooser_item, root, attachToRoot);
    }

    public static TransportModeChooserItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.transport_mode_chooser_item, null, false);
    }

    public static TransportModeChooserItemBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
