/*
 * Data binding for a header row showing a title and a subtitle text. Each setter stores its value,
 * sets a dirty bit, notifies the property and requests a rebind. executeBindings then writes only
 * the changed strings into the two text views. Bit 1 tracks the title, bit 2 the subtitle and bit
 * 4 means everything; invalidateAll sets bit 4 from the constructor, so the first pass writes both
 * texts.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemHeaderBinding extends TitleSubtitleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // No includes and no id-mapped views, so all three slots from mapBindings are filled from
        // tags: slot 0 is the root and slots 1 and 2 are the texts.
        sViewsWithIds = null;
    }

    public ItemHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(String title2) {
        this.title = title2;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle2) {
        this.subtitle = subtitle2;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and reset under the lock, so a setter running during the pass marks a
        // fresh rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;
        String subtitle = this.subtitle;
        long subtitleDirtyFlags = dirtyFlags & 6;
        // Example: after only setSubtitle the flags are 2; 2 & 5 is 0, so the title view is left
        // alone, and 2 & 6 is 2, so the subtitle is written. After invalidateAll (4) both masks
        // match.
        if ((dirtyFlags & 5) != 0) {
            TextBinder.setText(this.titleView, title);
        }
        if (subtitleDirtyFlags != 0) {
            TextBinder.setText(this.subtitleView, subtitle);
        }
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
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    private ItemHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
