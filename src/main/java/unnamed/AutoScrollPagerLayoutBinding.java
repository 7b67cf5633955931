package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import co.soldario.R;
import co.soldario.views.customviews.AutoScrollViewPager;


/**
 * Binding of the views and variables that AutoScrollPagerBinding binds (layout fragment_media_slider).
 */
public abstract class AutoScrollPagerLayoutBinding extends ViewDataBinding {
    public final ConstraintLayout containerLayout;
    public final RecyclerView indicatorRecycleView;
    public final AutoScrollViewPager viewPager;

    protected AutoScrollPagerLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout containerLayout,
            RecyclerView indicatorRecycleView,
            AutoScrollViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.indicatorRecycleView = indicatorRecycleView;
        this.viewPager = viewPager;
    }

    public static AutoScrollPagerLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_media_slider, root, attachToRoot);
    }

    public static AutoScrollPagerLayoutBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_media_slider, null, false);
    }

    public static AutoScrollPagerLayoutBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
