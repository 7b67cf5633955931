/*
 * Abstract binding holder for a shimmer loading-screen layout. It stores thirteen views that a
 * concrete binding passes in: a shimmer container, a root ConstraintLayout, a header divider, a
 * frame container, two RelativeLayouts and seven other plain views. It declares no bound variables
 * of its own.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerScreenBinding extends ViewDataBinding {

    public final FrameLayout frameContainer;
    public final View headerDivider;
    public final ConstraintLayout rootConstraintLayout;
    public final ShimmerFrameLayout shimmerContainer;

    public final View topView;

    public final View middleView;

    public final View bottomView;

    public final View separatorView;
    public final RelativeLayout leftLayout;
    public final RelativeLayout rightLayout;
    public final View footerView;
    public final View contentView;
    public final View actionView;

    /**
     * The parameter order differs from the field order: shimmerContainer comes first and
     * frameContainer fourth, and bottomView comes before topView and middleView. A concrete
     * binding must cast its view array into exactly this order, because those View arguments share
     * one type and a swap would compile without error.
     */
    protected ShimmerScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ShimmerFrameLayout shimmerContainer,
                                   ConstraintLayout rootConstraintLayout, View headerDivider,
                                   FrameLayout frameContainer,
                                   View bottomView, View topView, View middleView,
                                   View separatorView,
                                   RelativeLayout leftLayout,
                                   RelativeLayout rightLayout,
                                   View footerView,
                                   View contentView,
                                   View actionView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.rootConstraintLayout = rootConstraintLayout;
        this.headerDivider = headerDivider;
        this.shimmerContainer = shimmerContainer;
        this.topView = topView;
        this.middleView = middleView;
        this.bottomView = bottomView;
        this.separatorView = separatorView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.footerView = footerView;
        this.contentView = contentView;
        this.actionView = actionView;
    }
}
