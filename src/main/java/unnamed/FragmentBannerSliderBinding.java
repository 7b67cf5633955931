package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import co.soldario.R;

/**
 * Binding of the fragment_banner_slider layout: the banner carousel (pager and page indicator)
 * that CarouselBinding binds.
 */
public class FragmentBannerSliderBinding extends CarouselBinding {

    public FragmentBannerSliderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public static FragmentBannerSliderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_banner_slider, root, attachToRoot);
    }

    public static FragmentBannerSliderBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_banner_slider, null, false);
    }

    public static FragmentBannerSliderBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
