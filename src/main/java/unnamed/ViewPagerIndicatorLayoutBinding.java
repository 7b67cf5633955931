package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import co.soldario.R;


/**
 * Binding of the views and variables that ViewPagerIndicatorBinding binds (layout fragment_onboarding_slider).
 */
public abstract class ViewPagerIndicatorLayoutBinding extends ViewDataBinding {
    public final RecyclerView indicatorRecycleView;
    public final ViewPager viewPager;

    protected ViewPagerIndicatorLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView indicatorRecycleView,
            ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.indicatorRecycleView = indicatorRecycleView;
        this.viewPager = viewPager;
    }

    public static ViewPagerIndicatorLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_slider, root, attachToRoot);
    }

    public static ViewPagerIndicatorLayoutBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_slider, null, false);
    }

    public static ViewPagerIndicatorLayoutBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
