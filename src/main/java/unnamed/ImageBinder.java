/*
 * Static helpers that put profile pictures, membership badges and other icons into image views,
 * loading remote URLs through PicassoLoader and falling back to bundled drawables. Most helpers
 * leave the current image untouched when given empty input.
 */
package unnamed;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import co.soldario.R;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public class ImageBinder {

    public static void loadProfileImage(AppCompatImageView imageView, String url) {
        // An empty or null URL shows the centered fallback icon pinned to the bottom. The view's
        // layout params must be CollapsingToolbarLayout.LayoutParams, or the cast throws.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.drawable.ic_user_image_fallback);// placeholder
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            CollapsingToolbarLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams) imageView.getLayoutParams();
            params.gravity = Gravity.BOTTOM;
            imageView.setLayoutParams(params);
        } else {
            PicassoLoader.getInstance().loadInto(url, imageView);
        }
    }

    public static void setMembershipBadge(AppCompatImageView iv, String mt) {
        // Matching is exact and case-sensitive: "GOLD" shows the gold badge, but "gold" or any
        // other non-empty value shows the no-membership icon. An empty value leaves the image
        // unchanged.
        if (!TextUtils.isEmpty(mt)) {
            switch (mt) {
                case "BRONZE":
                    iv.setImageResource(R.drawable.ic_membership_bronze);
                    break;
                case "SILVER":
                    iv.setImageResource(R.drawable.ic_membership_silver);
                    break;
                case "GOLD":
                    iv.setImageResource(R.drawable.ic_membership_gold);
                    break;
                case "PLATINUM":
                    iv.setImageResource(R.drawable.ic_membership_platinum);
                    break;
                default:
                    iv.setImageResource(R.drawable.ic_no_membership);
                    break;
            }

        }
    }


    public static void loadDefaultProfileImage(AppCompatImageView imageView, String url) {
        // Passes the same default drawable for both drawable arguments of the loader.
        PicassoLoader.getInstance()
                .loadWithPlaceholder(url, R.drawable.default_profile_new,
                        R.drawable.default_profile_new, imageView);
    }

    /** Shows a drawable resource; a null id leaves the current image. */
    public static void setImageResource(AppCompatImageView imageView, Integer drawableId) {
        // A zero id is skipped too, because zero is not a valid resource id.
        if (drawableId != null && drawableId != 0) {
            imageView.setImageResource(drawableId);
        }
    }

    /** Loads an image from its URL; an empty URL leaves the current image. */
    public static void setImageUrl(AppCompatImageView imageView, String url) {
        if (!TextUtils.isEmpty(url)) {
            PicassoLoader.getInstance().loadInto(url, imageView);
        }
    }

    /** Shows a transport mode's image; a missing mode or image leaves the current image. */
    public static void setTransportIcon(AppCompatImageView imageView, TransportModeItem mode) {
        if (mode != null) {
            setImageUrl(imageView, mode.getImageUrl());
        }
    }
}
