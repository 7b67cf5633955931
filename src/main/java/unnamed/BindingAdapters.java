/*
 * Static helpers that push model values into views: text, integer amounts, HTML, drawable
 * resources, container and shimmer visibility, transport-mode icons and passenger avatars. A
 * passenger avatar is taken from the item at the view's tag position and loaded through Glide with
 * circle crop. A round initials drawable built from the passenger's name serves as both the
 * placeholder and the error image. Visibility follows RideItemsModel items and LoadingState data.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.List;

public class BindingAdapters {

    public BindingAdapters() {
    }

    /**
     * Returns null for a null name, so that loadUserImage falls back to the default profile
     * drawable. Otherwise it draws the upper-cased initials in a round shape, with text and
     * background colors read from resources. The result is handed to Glide as a Drawable.
     */
    private static AvatarBuilder buildInitialsDrawable(String riderName) {
        AvatarBuilder avatarBuilder = null;
        if (riderName != null) {
            avatarBuilder = AvatarBuilder.builder()
                    .beginConfig()
                    .textColor(NetworkUtils.getColor(co.soldario.R.color.profile_name_initial))
                    .toUpperCase()
                    .endConfig()
                    .buildRound(riderName, NetworkUtils.getColor(co.soldario.R.color.profile_pic_background));
        }
        return avatarBuilder;
    }

    /**
     * The same drawable serves as placeholder and error image, so a missing or failing URL still
     * leaves the initials in the view, or the default profile image when there are no initials.
     */
    private static void loadUserImage(final AppCompatImageView imageView, Drawable avatarBuilder, final Context context, String imageUrl) {
        Logger3.debug("TransportModeBindingAdapters", "loadUserImage:  " + imageUrl);
        com.bumptech.glide.Glide.with(context)
                .load(imageUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .apply(RequestOptions.circleCropTransform())
                .placeholder(avatarBuilder == null ? ContextCompat.getDrawable(context, co.soldario.R.drawable.default_profile_new) : avatarBuilder)
                .error(avatarBuilder == null ? ContextCompat.getDrawable(context, co.soldario.R.drawable.default_profile_new) : avatarBuilder)
                .listener(new RequestListener<Drawable>() {
                    // Both callbacks return false, which lets Glide still deliver the result or
                    // the error drawable to the view itself; this one also sets the drawable
                    // directly.
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        Logger3.debug("TransportModeBindingAdapters", "onResourceReady:  ");
                        imageView.setImageDrawable(resource);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (e != null) {
                            e.printStackTrace();
                            Logger3.debug("TransportModeBindingAdapters", "onLoadFailed:  " + e.getMessage());
                        } else
                            Logger3.debug("TransportModeBindingAdapters", "onLoadFailed:  Null");
                        return false;
                    }
                }).into(imageView);
    }

    /**
     * The cast truncates toward zero, so 12.9 shows "12" and -3.7 shows "-3". Values beyond the
     * int range clamp to Integer.MAX_VALUE or MIN_VALUE.
     */
    public static void setIntegerText(AppCompatTextView textView, double amount) {
        textView.setText(String.valueOf((int) amount));
    }

    /**
     * A null model leaves the container as it is. Otherwise the container is VISIBLE only when the
     * item list is non-empty; an error, an empty list or both fields null all give GONE.
     */
    public static void bindItemsVisibility(FrameLayout itemsAvailableContainer, RideItemsModel rideItemsModel) {
        if (rideItemsModel != null) {
            String error = rideItemsModel.getError();
            List<TransportModeItem> items = rideItemsModel.getItems();
            if (error == null && items == null) {
                itemsAvailableContainer.setVisibility(View.GONE);
            } else if (rideItemsModel.getItems() != null && rideItemsModel.getItems().size() > 0) {
                itemsAvailableContainer.setVisibility(View.VISIBLE);
            } else {
                itemsAvailableContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A null state counts as still loading. Once data arrives, the animation is stopped before the
     * view is hidden.
     */
    public static void bindShimmerState(ShimmerFrameLayout shimmerContainer, LoadingState loadingState) {
        if (loadingState != null) {
            if (loadingState.getData() != null) {
                shimmerContainer.stopShimmer();
                shimmerContainer.setVisibility(View.GONE);
            } else {
                shimmerContainer.setVisibility(View.VISIBLE);
                shimmerContainer.startShimmer();
            }
        } else {
            shimmerContainer.setVisibility(View.VISIBLE);
            shimmerContainer.startShimmer();
        }

    }

    public static void loadImage(final AppCompatImageView imageView, String driverImageUrl) {
        PicassoLoader.getInstance().loadInto(driverImageUrl, imageView);
    }


    /**
     * Names match case-insensitively: "bikepool" and "cabpool" pick their own icons, and null or
     * any other name falls back to the car-pool icon. A null drawable leaves the current image,
     * and any exception is logged rather than passed to the caller.
     */
    public static void setTransportModeIcon(AppCompatImageView appCompatImageView, String icon) {
        try {
            int iconId = co.soldario.R.drawable.ic_car_pool;
            if (icon != null) {
                if (icon.equalsIgnoreCase("bikepool")) {
                    iconId = co.soldario.R.drawable.ic_bike_pool;
                } else if (icon.equalsIgnoreCase("cabpool")) {
                    iconId = co.soldario.R.drawable.ic_cab_pool;
                } else {
                    iconId = co.soldario.R.drawable.ic_car_pool;
                }
            }
            Drawable image = ContextCompat.getDrawable(appCompatImageView.getContext(), iconId);
            if (image != null) {
                appCompatImageView.setImageDrawable(image);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger3.error("TransportModeBindingAdapters", e);
        }
    }

    /**
     * Hides the view first, so it stays hidden unless an avatar load starts. For example, a tag of
     * "2" gives ordinal 1, the second item, which is used only if the list holds at least two
     * items.
     */
    public static void bindPassengerAvatar(AppCompatImageView imageView, RideItemsModel rideItemsModel) {
        imageView.setVisibility(View.GONE);
        if (rideItemsModel != null && rideItemsModel.getItems() != null) {
            // the view's tag holds the 1-based position of the passenger
            int ordinal = Integer.parseInt((String) imageView.getTag()) - 1;
            if (rideItemsModel.getItems().size() > ordinal) {
                TransportModeItem transportModeItem = rideItemsModel.getItems().get(ordinal);
                AvatarBuilder initialsDrawable = buildInitialsDrawable(transportModeItem.getName());
                // With only a name and no URL, the initials set as placeholder and error drawable
                // are what the view ends up showing.
                if (!TextUtils.isEmpty(transportModeItem.getImageUrl()) || initialsDrawable != null) {
                    try {
                        loadUserImage(imageView, initialsDrawable, imageView.getContext(), transportModeItem.getImageUrl());
                        // This runs after the load call, so an exception from loadUserImage leaves
                        // the view GONE.
                        imageView.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /** Sets a bound text; a null text clears the view. */
    public static void bindText(AppCompatTextView textView, String text) {
        textView.setText(text);
    }

    /** Shows an HTML text; a null text clears the view. */
    public static void setHtmlText(AppCompatTextView textView, String html) {
        // ViewBindings.setHtmlText never receives null here.
        ViewBindings.setHtmlText(textView, html == null ? "" : html);
    }

    /** Shows a drawable resource; an id of 0 or less leaves the current image. */
    public static void setImage(AppCompatImageView imageView, int drawableId) {
        if (drawableId > 0) {
            imageView.setImageResource(drawableId);
        }
    }
}
