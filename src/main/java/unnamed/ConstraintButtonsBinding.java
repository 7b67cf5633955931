/*
 * Binds a title and a subtitle text view in a layout that also holds a constraint container and
 * two buttons. mapBindings collects six views into an array: the root and the two text views at
 * slots 0 to 2, and through sViewsWithIds the container and both buttons at slots 3 to 5, which
 * the private constructor hands to ButtonBindingBase. setTitle and setSubtitle store the value,
 * set a dirty bit under the object's lock and request a rebind. executeBindings later reads and
 * clears those bits in one step and writes only the text views whose bits are set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;

/**
 * Each setter flags a bit in mDirtyFlags and executeBindings() redraws only the views whose bit is set.
 */
public class ConstraintButtonsBinding extends ButtonBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to the array slot where mapBindings places that view; the private
     * constructor reads the views back by the same slot numbers 3, 4 and 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.constraintLayout, 3);
        ConstraintButtonsBinding.sViewsWithIds.put(R.id.txtBtn, 4);
        ConstraintButtonsBinding.sViewsWithIds.put(R.id.txtBtn1, 5);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    public ConstraintButtonsBinding(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // 6 is the size of the view array, covering slots 0 to 5 read by the private constructor.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, ConstraintButtonsBinding.sIncludes, ConstraintButtonsBinding.sViewsWithIds));
    }

    private ConstraintButtonsBinding(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view, @NonNull final Object[] array) {
        super(dataBindingComponent, view, 0, (ConstraintLayout) array[3], (Button) array[4], (Button) array[5], (AppCompatTextView) array[2], (AppCompatTextView) array[1]);
        // All bits start set, then invalidateAll replaces them with the single 0x10 bit and
        // requests the first rebind.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) array[0];
        // These tags only let mapBindings find the views, so they are cleared once the views are
        // held in fields.
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    /**
     * Button texts are only stored: no dirty bit is set and executeBindings writes neither button,
     * so this class pushes these values to no view.
     */
    @Override
    public void setFirstButtonText(@Nullable final String firstButtonText) {
        this.firstButtonText = firstButtonText;
    }

    @Override
    public void setSecondButtonText(@Nullable final String secondButtonText) {
        this.secondButtonText = secondButtonText;
    }

    @Override
    public void setSubtitle(@Nullable final String subtitle) {
        this.subtitle = subtitle;
        // Setting the bit under the same lock that executeBindings uses to read and clear the
        // flags means a subtitle set during a binding pass keeps its bit for the next pass.
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable final String title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(131);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final String title = this.title;
        final String subtitle = this.subtitle;
        // n holds the title bits: 0x2 from setTitle and 0x10 from invalidateAll.
        final long n = 0x12L & mDirtyFlags;
        // Bit 0x10 is set by invalidateAll(), so a full rebind also refreshes both texts.
        if ((mDirtyFlags & 0x14L) != 0x0L) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if (n != 0x0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is the 0x10 bit, which makes the next executeBindings() write both the title and the subtitle.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }
}
