package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import co.soldario.R;

/**
 * View binding of the native_ad_item layout: the AdMob native ad view with its icon, media,
 * headline, body and call to action.
 */
public final class NativeAdItemBinding implements ViewBinding {
    private final View root;
    public final NativeAdView adView;
    public final ImageView ivAppIcon;
    public final MediaView nativeAdMedia;
    public final TextView tvHeadline;
    public final TextView tvBody;
    public final TextView tvCallToAction;

    private NativeAdItemBinding(View root) {
        this.root = root;
        this.adView = root.findViewById(R.id.adView);
        this.ivAppIcon = root.findViewById(R.id.ivAppIcon);
        this.nativeAdMedia = root.findViewById(R.id.nativeAdMedia);
        this.tvHeadline = root.findViewById(R.id.tvHeadline);
        this.tvBody = root.findViewById(R.id.tvBody);
        this.tvCallToAction = root.findViewById(R.id.tvCallToAction);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static NativeAdItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NativeAdItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.native_ad_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new NativeAdItemBinding(root);
    }
}
