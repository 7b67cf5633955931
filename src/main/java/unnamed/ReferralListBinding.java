/*
 * Abstract data binding for a referral list that exposes a loading container, a recycler view and
 * a shimmer layout. Two protected flags hold list and shimmer visibility, and subclasses implement
 * the abstract setters for them. The constructor only stores the views after ViewDataBinding
 * setup.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ReferralListBinding extends ViewDataBinding {
    public final FrameLayout loadingContainer;
    public final RecyclerView list;
    protected boolean showList;
    protected boolean showShimmer;
    public final ShimmerFrameLayout shimmerLayout;

    public abstract void setListVisible(boolean z);

    public abstract void setShimmerVisible(boolean z);

    protected ReferralListBinding(Object obj, View view, int i, FrameLayout frameLayout, RecyclerView recyclerView, ShimmerFrameLayout shimmerFrameLayout) {
        super(obj, view, i);
        this.loadingContainer = frameLayout;
        this.list = recyclerView;
        this.shimmerLayout = shimmerFrameLayout;
    }

}
