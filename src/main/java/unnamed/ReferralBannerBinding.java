package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;

import co.soldario.R;

/**
 * Binding of the fragment_referral_list layout: the referral list, its shimmer placeholder while
 * loading, and the banner container above them.
 */
public class ReferralBannerBinding extends ReferralListBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.loadingContainer, 1);
        sViewsWithIds.put(R.id.list, 2);
        sViewsWithIds.put(R.id.shimmerLayout, 3);
    }

    private long dirtyFlags = -1L;

    public ReferralBannerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ReferralBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (RecyclerView) bindings[2],
                (ShimmerFrameLayout) bindings[3]);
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
    public void setListVisible(boolean visible) {
        this.showList = visible;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setShimmerVisible(boolean visible) {
        this.showShimmer = visible;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        list.setVisibility(showList ? View.VISIBLE : View.GONE);
        loadingContainer.setVisibility(showShimmer ? View.VISIBLE : View.GONE);
    }

    public static ReferralBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_referral_list, root, attachToRoot);
    }

    public static ReferralBannerBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_referral_list, null, false);
    }

    public static ReferralBannerBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
