package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import co.soldario.R;


/**
 * Binding of the views and variables that SmartBannerBinding binds (layout smart_item_row_banner_image);
 * the banner row of the listings (BannerItemBinding) under the name SmartBannerBinding extends.
 */
public abstract class BaseBannerBinding extends BannerItemBinding {
    public final AppCompatImageView ivSmartBanner;

    protected BaseBannerBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatImageView ivSmartBanner) {
        super(bindingComponent, root, localFieldCount, ivSmartBanner);
        this.ivSmartBanner = ivSmartBanner;
    }

    public static BaseBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.smart_item_row_banner_image, root, attachToRoot);
    }

    public static BaseBannerBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.smart_item_row_banner_image, null, false);
    }

    public static BaseBannerBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
