/*
 * Binds a list row that shows an AppItem's icon, name and sub text. setItem stores the item, sets
 * dirty bit 1 and requests a rebind. executeBindings copies and clears the flags under the lock,
 * reads the item's three properties and pushes them into the icon and text views. Every view is
 * found by its binding tag, since no id table is used.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemBinding extends ItemBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, all four slots come from tagged views: root 0, sub text 1, icon 2, text 3.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final AppCompatTextView textView;

    public ItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (AppCompatTextView) bindings[1]
        );
        // Tags are cleared after mapping so the views no longer carry binding tags.
        this.appIconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (AppCompatTextView) bindings[3];
        this.textView.setTag(null);
        this.subTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts at -1 so the first executeBindings sees every bit as dirty.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(@Nullable AppItem item) {
        this.item = item;
        synchronized (this) {
            // Bit 1 marks the item as changed.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a setItem that arrives during
            // binding sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer itemAppIconId = null;
        String itemName = null;
        String itemSubText = null;
        AppItem item = this.item;

        // The mask 0x3 covers the item bit (1) and the invalidateAll bit (2). After invalidateAll
        // the flags are 2, and 2 & 3 = 2, so the views rebind even without setItem.
        if ((dirtyFlags & 0x3L) != 0) {
                // When the item is null, all three values stay null and are still pushed into the
                // views below.
                if (item != null) {
                    // read item.appIconId
                    itemAppIconId = item.getAppIconId();
                    // read item.name
                    itemName = item.getName();
                    // read item.subText
                    itemSubText = item.getSubText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBinder.setImageResource(this.appIconView, itemAppIconId);
            TextBinder.setText(this.textView, itemName);
            // The text is formatted after it is set, with null as the third argument.
            TextFormatter.apply(this.textView, itemName, null);
            TextBinder.setText(this.subTextView, itemSubText);
            TextFormatter.apply(this.subTextView, itemSubText, null);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 2 rather than OR-ing, which drops a pending item bit; both bits fall
                // under the same mask, so the views still rebind.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

}
