/*
 * Static helpers for the profile UI. They load the avatar with a placeholder, set an image
 * resource, and show a profile-completion progress bar that is rebuilt on each update.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import co.soldario.R;
import co.soldario.utils.CircleImageView;

/**
 * A utility class containing common methods for setting up
 * the profile view's UI components.
 */
public class ProfileViewUtils {

    /**
     * Builds a new animated bar with fixed track and progress colors, a fixed label, and the
     * percentage, label and icon shown. The progress value is also passed to setSize.
     */
    private static View buildProgressView(Context context, int progress, int maxProgress) {
        return new ProgressViewBuilder.Builder(context)
                .setTrackColor(Color.parseColor("#CCC9C9"))
                .setProgressColor(Color.parseColor("#57CE00"))
                .setAnimated(true)
                .setMax(maxProgress)
                .setProgress(progress)
                .setSize(progress)
                .setLabel("Steps Left in Profile")
                .setShowPercentage(true)
                .setShowLabel(true)
                .setShowIcon(true)
                .applyDefaults()
                .build();
    }

    public static void setImage(AppCompatImageView imageView, @DrawableRes int resId) {
        imageView.setImageResource(resId);
    }

    /**
     * Loads the profile image with a placeholder.
     */
    public static void loadProfileImage(CircleImageView circleImageView, String imageUrl) {
        Drawable placeholder = ContextCompat.getDrawable(circleImageView.getContext(), R.drawable.ic_profile_placeholder);
        // The same placeholder drawable is given for both drawable arguments of loadWithDrawables.
        PicassoLoader.getInstance()
                .loadWithDrawables(imageUrl, placeholder, placeholder, circleImageView);
    }

    /**
     * Sets up the progress bar layout based on the provided progress info.
     * Hides the container if progress is complete.
     */
    public static void updateProgressBar(LinearLayout linearLayout, ProgressInfo progressInfo) {
        int progress = progressInfo.getProgress();
        int maxProgress = progressInfo.getMax();

        // A finished profile hides the row. For example, 5 of 5 gives GONE, while 3 of 5 shows a
        // bar.
        if (progress == maxProgress) {
            linearLayout.setVisibility(View.GONE);
            return;
        }
        linearLayout.setVisibility(View.VISIBLE);
        View progressView = buildProgressView(linearLayout.getContext(), progress, maxProgress);
        // Old views are removed first, so repeated calls leave exactly one bar in the layout.
        linearLayout.removeAllViews();
        linearLayout.addView(progressView);
    }

}
