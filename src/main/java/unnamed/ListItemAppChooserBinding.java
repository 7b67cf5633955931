package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

/**
 * Binding of the list_item_app_chooser layout: a payment app's icon and label; a tap on the row
 * hands the app to the row listener.
 */
public class ListItemAppChooserBinding extends ContentLayoutBinding2 {
    private static final SparseIntArray sViewsWithIds = null;

    private long dirtyFlags = -1L;

    public ListItemAppChooserBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ListItemAppChooserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0],
                (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);
        this.root.setTag(null);
        this.imageView.setTag(null);
        this.textView.setTag(null);
        this.root.setOnClickListener(v -> {
            UpiChooserListener listener = mRowModel;
            UpiApp app = mViewModel;
            if (listener != null && app != null) {
                listener.onAppSelected(app);
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setState(StateModel state) {
        this.mState = state;
    }

    @Override
    public void setRowModel(UpiChooserListener rowModel) {
        this.mRowModel = rowModel;
    }

    @Override
    public void setViewModel(UpiApp viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        UpiApp app = mViewModel;
        if ((flags & 0x3L) != 0) {
            imageView.setImageDrawable(app != null ? app.getIcon() : null);
            textView.setText(app != null ? app.getLabel() : null);
        }
    }

    public static ListItemAppChooserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.list_item_app_chooser, root, attachToRoot);
    }

    public static ListItemAppChooserBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.list_item_app_chooser, null, false);
    }

    public static ListItemAppChooserBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
