package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import co.soldario.R;

/**
 * Bitmaps of initials avatars for image loaders that take a bitmap, and drawables by resource id.
 */
public final class AvatarUtils {

    private static final int SIZE_DP = 48;

    private AvatarUtils() {
    }

    /** A round avatar of the initials in the app's profile colours. */
    public static Bitmap createInitialsBitmap(Context context, String initials) {
        int size = Math.round(SIZE_DP * context.getResources().getDisplayMetrics().density);
        Drawable avatar = AvatarBuilder.builder()
                .textColor(ContextCompat.getColor(context, R.color.profile_name_initial))
                .bold()
                .buildRound(initials, ContextCompat.getColor(context, R.color.profile_pic_background));
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        avatar.setBounds(0, 0, size, size);
        avatar.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap createAvatar(Context context, String initials) {
        return createInitialsBitmap(context, initials);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
