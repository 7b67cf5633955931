/*
 * Static helpers that bind ride-related data onto image and text views. The user picture goes
 * through Glide as a circle-cropped image. An initials avatar built from the item's name is used
 * as placeholder and error image, and the bundled default profile picture is used when there is no
 * name. Other helpers show or hide a status icon from a status string, and set a location line
 * from a ride's name and address. The two visibility helpers for location share one rule: show
 * when the name or the address is non-empty.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import co.soldario.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

public class RideBindingAdapters {

    // Builds a drawable showing the initials of the given name, or null when there is no name.
    private static AvatarBuilder createInitialsAvatar(String name) {
        // TextUtils.isEmpty treats null and "" the same, so both give a null avatar, and the
        // caller then falls back to the default profile picture. The text colour and background
        // colour come from colour resources.
        if (!TextUtils.isEmpty(name)) {
            return AvatarBuilder.builder()
                    .withBorder()
                    .withTextColor(NetworkUtils.getColor(R.color.profile_name_initial))
                    .withFont()
                    .build()
                    .create(name, NetworkUtils.getColor(R.color.profile_pic_background));
        } else {
            return null;
        }
    }

    // The avatar (or the default profile picture) is shown while loading and when loading fails.
    private static void loadUserImage(AppCompatImageView view, Drawable avatar, Context context, String imageUrl) {
        // Logs the URL before loading, so a null or wrong URL can be seen next to the later
        // onLoadFailed line.
        Logger3.log("RideBindingAdapter", "loadUserImage:  " + imageUrl);


        Glide.with(context)
                .load(imageUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .dontAnimate()
                .apply(RequestOptions.circleCropTransform())
                .placeholder(avatar == null ? ContextCompat.getDrawable(context, R.drawable.default_profile_new) : avatar)
                .error(avatar == null ? ContextCompat.getDrawable(context, R.drawable.default_profile_new) : avatar)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Glide may pass a null exception, which is logged as "Null" instead of
                        // being dereferenced.
                        if (e != null) {
                            e.printStackTrace();
                            Logger3.log("RideBindingAdapter", "onLoadFailed:  " + e.getMessage());
                        } else {
                            Logger3.log("RideBindingAdapter", "onLoadFailed:  Null");
                        }
                        // Returning false lets Glide go on and show the error drawable on the
                        // target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        Logger3.log("RideBindingAdapter", "onResourceReady:  ");
                        // Returning false below also lets Glide set the resource on the target
                        // itself, so the drawable is set twice, once here and once by Glide.
                        view.setImageDrawable(resource);
                        return false;
                    }
                }).into(view);
    }

    public static void setOnlineStatus(AppCompatImageView view, String availabilityStatus) {
        // The match ignores case, so "Filled-Green" also shows the online icon. Any other value,
        // including null, hides the view with GONE, which frees its layout space.
        if (availabilityStatus != null && availabilityStatus.equalsIgnoreCase("filled-green")) {
            view.setVisibility(View.VISIBLE);
            view.setImageResource(R.drawable.online);
        } else if (availabilityStatus != null && availabilityStatus.equalsIgnoreCase("hollow-green")) {
            view.setVisibility(View.VISIBLE);
            view.setImageResource(R.drawable.orange_circle);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public static void setBackgroundResource(View view, int resource) {
        // Zero is never a valid resource id, so a zero argument leaves the current background in
        // place rather than clearing it.
        if (resource != 0) {
            view.setBackground(ContextCompat.getDrawable(view.getContext(), resource));
        }
    }

    public static void setAvatarVisibility(AppCompatImageView view, RideDetails2 rideDetails) {
        // INVISIBLE keeps the avatar's space in the layout, so the rows stay aligned even when the
        // location is hidden.
        if (rideDetails != null && (!TextUtils.isEmpty(rideDetails.getName()) || !TextUtils.isEmpty(rideDetails.getAddress()))) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    public static void setLocationText(AppCompatTextView view, RideDetails2 rideDetails) {
        // A null rideDetails leaves the existing text untouched. Otherwise the parts are joined,
        // for example name "A" and address "B" give "A, B", and only "B" gives "B". When both are
        // empty the text is set to null, which clears the view.
        if (rideDetails != null) {
            String text = null;
            if (!TextUtils.isEmpty(rideDetails.getName())) {
                text = rideDetails.getName();
            }
            if (!TextUtils.isEmpty(rideDetails.getAddress())) {
                if (text != null) text += ", ";
                if (text != null) text += rideDetails.getAddress();
                else text = rideDetails.getAddress();
            }
            view.setText(text);
        }
    }


    public static void setLocationVisibility(AppCompatTextView view, RideDetails2 rideDetails) {
        // Keep this condition in step with setAvatarVisibility so the avatar and its location text
        // appear and disappear together.
        if (rideDetails != null && (!TextUtils.isEmpty(rideDetails.getName()) || !TextUtils.isEmpty(rideDetails.getAddress()))) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    public static void setUserImage(AppCompatImageView view, TransportModeItem item) {
        // A null item does nothing, so the view keeps whatever image it showed before.
        if (item != null) {
            // An empty or null name yields a null avatar here, which loadUserImage turns into the
            // default profile picture.
            AvatarBuilder avatarBuilder = createInitialsAvatar(item.getName());
            Drawable avatar = avatarBuilder;
            loadUserImage(view, avatar, view.getContext(), item.getImageUrl());
        }
    }

}
