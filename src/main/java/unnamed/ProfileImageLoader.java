/*
 * Produces a circular 78-by-78 avatar bitmap for a user. It first tries the image URL, and when
 * that yields no bitmap or fails, it draws the user's initials instead. Results go to the caller's
 * callback and are never returned directly.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import co.soldario.R;

import java.util.ArrayList;
import java.util.List;

public class ProfileImageLoader {
    private final static List<Object> pendingRequests = new ArrayList<>();

    static void showInitials(String firstName, String lastName, PicassoLoader.BitmapCallback callback) {
        loadInitialsPicture(firstName, lastName, callback);
    }

    private static void loadInitialsPicture(String firstName, String lastName, PicassoLoader.BitmapCallback callback) {
        String initials = StaticUtils.getInitials(firstName, lastName);
        Drawable textDrawable = AvatarBuilder.builder()
                .beginConfig()
                .textColor(NetworkUtils.getColor(R.color.profile_name_initial))
                .bold()
                .endConfig()
                .build(
                        initials,
                        NetworkUtils.getColor(R.color.profile_pic_background)
                );
        Bitmap bitmap = StaticUtils.drawableToBitmap(textDrawable);
        if (bitmap != null) {
            // The initials bitmap is cropped to a circle and scaled to 78 by 78 without filtering,
            // the same as in the loaded-image path.
            callback.onBitmapLoaded2(Bitmap.createScaledBitmap(StaticUtils.toCircleBitmap(bitmap), 78, 78, false));
        } else {
            // Only this path reports failure, and the caller gets null instead of a bitmap.
            callback.onBitmapFailed2(null);
        }
    }

    public static void loadPictureWithFallback(String imageUrl, String firstName, String lastName, PicassoLoader.BitmapCallback callback) {
        PicassoLoader.getInstance().loadImage(imageUrl, new PicassoLoader.BitmapCallback() {
            @Override
            public void onBitmapLoaded2(Bitmap bitmap) {
                if (bitmap != null) {
                    Bitmap processedBitmap = Bitmap.createScaledBitmap(StaticUtils.toCircleBitmap(bitmap), 78, 78, false);
                    callback.onBitmapLoaded2(processedBitmap);
                } else {
                    // A null bitmap counts as a failure and falls back to initials.
                    showInitials(firstName, lastName, callback);
                }
            }

            @Override
            public void onBitmapFailed2(Bitmap errorDrawable) {
                showInitials(firstName, lastName, callback);
            }
        });
    }
}
