/*
 * Binds one DetailItem to a row of three text views and an icon, and tracks pending work in a bit
 * mask. setDetail and invalidateAll set bits under a lock and request a rebind. executeBindings
 * later takes and clears the mask, reads the item's three strings and pushes them to the views
 * through TextBinder and ImageBinder. An empty detail text is shown as the hyphen resource, while
 * the icon binder still receives the raw text.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

public class DetailItemBinding extends DetailItemBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that have ids but no binding expression go to fixed slots 5 to 7 of the array
        // filled by mapBindings, so the constructor reads those indexes for the three
        // LinearLayouts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view1, 5);
        sViewsWithIds.put(R.id.view2, 6);
        sViewsWithIds.put(R.id.view3, 7);
    }

    @NonNull
    private final AppCompatTextView primaryText;
    @NonNull
    private final AppCompatTextView secondaryText;
    @NonNull
    private final AppCompatTextView detailText;
    /**
     * Bit 1 marks a changed detail and bit 2 a full invalidation. The initial all-ones value is
     * replaced when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public DetailItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills 8 slots: the bound views at 0 to 4 and
        // the id-mapped views at 5 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DetailItemBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] objects) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) objects[0]
                , (AppCompatImageView) objects[3]
                , (LinearLayout) objects[5]
                , (LinearLayout) objects[6]
                , (LinearLayout) objects[7]
        );

        // Tags on the bound views only let mapBindings find them, so they are cleared once the
        // references are held.
        rootLayout.setTag(null);
        this.primaryText = (AppCompatTextView) objects[1];
        this.primaryText.setTag(null);
        this.secondaryText = (AppCompatTextView) objects[2];
        this.secondaryText.setTag(null);
        this.detailText = (AppCompatTextView) objects[4];
        this.detailText.setTag(null);
        iconView.setTag(null);

        setRootTag(root);
        // Schedules the first binding pass, so the views show the current detail, which is
        // initially null.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int ffield) {
        // No observable fields are tracked, so field-change notifications never trigger a rebind.
        return false;
    }

    @Override
    public void setDetail(@Nullable DetailItem detail) {

        this.mDetail = detail;

        // This uses the same monitor as executeBindings, which reads and resets the mask. A change
        // set here is either seen by that pass or kept for the next one.
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        // Reading and zeroing the mask in one locked step means a setDetail call made during
        // binding queues a fresh pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        DetailItem detail = this.mDetail;
        String detailPrimaryText = null;
        String detailSecondaryText = null;
        String detailText = null;

        boolean isNullOrEmpty = false;
        // Mask 3 covers both the detail bit and the invalidate bit, so either a new item or
        // invalidateAll refreshes every view. With a null detail all three strings stay null.
        if ((dirtyFlags & 3) != 0) {
            if (detail != null) {
                detailPrimaryText = detail.getPrimaryText();
                detailSecondaryText = detail.getSecondaryText();
                detailText = detail.getDetailText();
            }

            // TextUtils.isEmpty is true for both null and "", so a missing item also takes the
            // hyphen branch.
            isNullOrEmpty = TextUtils.isEmpty(detailText);

            if ((dirtyFlags & 3) != 0) {
                if (isNullOrEmpty) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
        }

        String value = null;
        // Example: detail text "Gold" shows "Gold", while null or "" shows the R.string.hyphen
        // text.
        if ((dirtyFlags & 3) != 0) {
            if (isNullOrEmpty) {
                value = this.detailText.getResources().getString(R.string.hyphen);
            } else {
                value = detailText;
            }
        }

        if ((dirtyFlags & 3) != 0) {
            TextBinder.setText(primaryText, detailPrimaryText);
            TextBinder.setText(secondaryText, detailSecondaryText);
            TextBinder.setText(this.detailText, value);
            // The badge binder gets the raw text, which may be null or empty, not the hyphen
            // substitute.
            ImageBinder.setMembershipBadge(this.iconView, detailText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This sets only the invalidate bit and drops any earlier bits. Bit 2 alone still
            // passes the mask-3 check in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
