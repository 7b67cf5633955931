/*
 * Shows a person's avatar in an image view by building a circular drawable with their initials.
 * When there is no picture URL it shows that drawable directly, and otherwise it hands the
 * drawable to the Picasso loader with the URL.
 */
package unnamed;

import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatImageView;

import co.soldario.R;

public class AvatarImageLoader {
    public static void bindAvatar(AppCompatImageView view, RideState state) {
        // A null state leaves the view untouched.
        if (state == null) return;

        final String firstName = state.getFirstName();
        final String lastName = state.getLastName();
        final String pictureUri = state.getAvatarUrl();


        // Initials are drawn only when both names exist; otherwise the circle carries empty text.
        String name = "";
        if (firstName != null && lastName != null)
            name = (StaticUtils.getInitials(firstName, lastName));


        AvatarBuilder drawable = AvatarBuilder.builder()
                .circle()
                .textColor(NetworkUtils.getColor(R.color.profile_name_initial))
                .bold()
                .build()
                .createDrawable(name, NetworkUtils.getColor(R.color.profile_pic_background));


        if (pictureUri == null || TextUtils.isEmpty(pictureUri)) {
            view.setImageDrawable(drawable);
            return;
        }


        PicassoLoader.getInstance().loadWithDrawables(pictureUri,
                drawable, drawable, view);
    }
}
