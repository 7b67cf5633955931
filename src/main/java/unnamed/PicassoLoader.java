/*
 * Wraps one shared Picasso instance. Most helpers load a URL or drawable resource into an
 * ImageView, some with placeholder and error images or a completion listener, and one helper hands
 * a decoded Bitmap to a callback. The singleton is created lazily through a nested holder class,
 * and its constructor stores Picasso.get() in a static field that the ImageView helpers null-check
 * before use. The ImageView helpers catch and print any exception thrown while starting a load.
 * loadImage catches nothing and keeps its Target in pendingTargets until Picasso reports success
 * or failure.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.HashSet;
import java.util.Set;

public class PicassoLoader {
    public interface BitmapCallback {
        void onBitmapLoaded2(Bitmap bitmap2);

        void onBitmapFailed2(Bitmap bitmap2);
    }

    private static class Holder {
        /**
         * Initialized the first time getInstance touches Holder, so the private constructor runs
         * at most once, under the JVM's class-initialization lock.
         */
        public static PicassoLoader instance = new PicassoLoader();
    }

    /**
     * Static, but assigned by the instance constructor, so it stays null until getInstance has run
     * once.
     */
    private static Picasso picasso;

    /**
     * Strong references to in-flight loadImage targets. Entries are removed by the targets' own
     * callbacks.
     */
    private final Set<Target> pendingTargets = new HashSet<>();

    private PicassoLoader() {
        picasso = Picasso.get();
    }

    public static PicassoLoader getInstance() {
        return Holder.instance;
    }

    /**
     * The listener is optional: each outcome is reported only when it is non-null. A load that
     * throws while starting also reports onError. When picasso is null nothing loads and the
     * listener is never called.
     */
    public void loadWithCallback(String url, ImageView into, ImageLoadCallback listener) {
        try {
            if (picasso != null) {
                picasso.load(url)
                        .into(into, new Callback() {
                            @Override
                            public void onSuccess() {
                                if (listener != null) {
                                    listener.onSuccess();
                                }
                            }

                            @Override
                            public void onError(Exception e) {
                                if (listener != null) {
                                    listener.onError();
                                }
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onError();
            }
        }
    }

    public void loadInto(String url, ImageView into) {
        try {
            if (picasso != null) {
                // Exceptions thrown while building or starting the request are printed and
                // swallowed, leaving the view unchanged.
                picasso.load(url).into(into);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadResourceInto(int resId, ImageView into) {
        try {
            // A resource id of 0 or below skips the load and leaves the view's current image in
            // place.
            if (picasso != null && resId > 0) {
                picasso.load(resId).into(into);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * holder and error are drawable resource ids handed straight to Picasso.
     */
    public void loadWithPlaceholder(String url, int holder, int error, ImageView into) {
        try {
            if (picasso != null) {
                picasso.load(url)
                        .placeholder(holder)
                        .error(error)
                        .into(into);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadWithDrawables(String url, Drawable placeHolder, Drawable error, ImageView into) {
        try {
            if (picasso != null) {
                picasso.load(url)
                        .placeholder(placeHolder)
                        .error(error)
                        .into(into);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadImage(String url, BitmapCallback callback) {
        // A null or empty URL fails at once with a null bitmap, without touching Picasso. callback
        // is used without a null check, so it must be non-null.
        if (url == null || url.isEmpty()) {
            callback.onBitmapFailed2(null);
            return;
        }

        // Picasso keeps Target references weakly, so this anonymous target is held in
        // pendingTargets until the load completes.
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // Removing itself before notifying lets the set drop the target once Picasso is
                // done with it.
                pendingTargets.remove(this);
                callback.onBitmapLoaded2(bitmap);
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                pendingTargets.remove(this);
                // The failure path always passes null and never forwards the error drawable.
                callback.onBitmapFailed2(null);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };

        // The anonymous Target keeps Object identity equality, so each call adds a distinct entry
        // even for the same URL.
        pendingTargets.add(target);
        picasso.load(url)
                .into(target);
    }
}
