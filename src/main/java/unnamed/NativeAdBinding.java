/*
 * Data binding for a native ad layout with no bound variables. The constructor maps the layout's
 * views into an eight-slot array and passes them to the base class, and executeBindings only
 * clears the dirty flags. The flags start with every bit set, so hasPendingBindings reports true
 * until the first execution.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.soldario.R;
import co.soldario.utils.CircleImageView;
import co.soldario.utils.roundlayout.RoundedView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public class NativeAdBinding extends BaseNativeAdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.adIcon, 1);
        sViewsWithIds.put(R.id.adTitleBg, 2);
        sViewsWithIds.put(R.id.adTitle, 3);
        sViewsWithIds.put(R.id.adDescription, 4);
        sViewsWithIds.put(R.id.adViewMore, 5);
        sViewsWithIds.put(R.id.adContentBg, 6);
        sViewsWithIds.put(R.id.adContent, 7);
    }

    public NativeAdBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    /**
     * invalidateAll sets only bit 0x1, but any nonzero value counts as pending.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private NativeAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast relies on the slot numbers registered in sViewsWithIds, for example 7 for
        // adContent and 1 for adIcon.
        super(bindingComponent, root, 0, (MediaView) bindings[7], (RoundedView) bindings[6],
                (AppCompatTextView) bindings[4], (CircleImageView) bindings[1], (AppCompatTextView) bindings[3],
                (ConstraintLayout) bindings[2], (AppCompatTextView) bindings[5], (NativeAdView) bindings[0]);
        // The root's tag is cleared before setRootTag, and invalidateAll then requests the first
        // rebind.
        this.nativeAdView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
