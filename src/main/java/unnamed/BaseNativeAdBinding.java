package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import co.soldario.R;
import co.soldario.utils.CircleImageView;
import co.soldario.utils.roundlayout.RoundedView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;


/**
 * Binding of the views and variables that NativeAdBinding binds (layout layout_google_native_ad_match_banner_list).
 */
public abstract class BaseNativeAdBinding extends ViewDataBinding {
    public final MediaView adContent;
    public final RoundedView adContentBg;
    public final AppCompatTextView adDescription;
    public final CircleImageView adIcon;
    public final AppCompatTextView adTitle;
    public final ConstraintLayout adTitleBg;
    public final AppCompatTextView adViewMore;
    public final NativeAdView nativeAdView;

    protected BaseNativeAdBinding(Object bindingComponent, View root, int localFieldCount,
            MediaView adContent,
            RoundedView adContentBg,
            AppCompatTextView adDescription,
            CircleImageView adIcon,
            AppCompatTextView adTitle,
            ConstraintLayout adTitleBg,
            AppCompatTextView adViewMore,
            NativeAdView nativeAdView) {
        super(bindingComponent, root, localFieldCount);
        this.adContent = adContent;
        this.adContentBg = adContentBg;
        this.adDescription = adDescription;
        this.adIcon = adIcon;
        this.adTitle = adTitle;
        this.adTitleBg = adTitleBg;
        this.adViewMore = adViewMore;
        this.nativeAdView = nativeAdView;
    }

    public static BaseNativeAdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_google_native_ad_match_banner_list, root, attachToRoot);
    }

    public static BaseNativeAdBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_google_native_ad_match_banner_list, null, false);
    }

    public static BaseNativeAdBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
