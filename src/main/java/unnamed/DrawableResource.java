package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.load.resource.gif.GifDrawable;

public abstract class DrawableResource<T extends Drawable>
    implements Resource<T>, Initializable {
    @NonNull protected final T drawable;

    @SuppressWarnings("unchecked")
    public DrawableResource(@NonNull final T drawable) {
        this.drawable = Preconditions.checkNotNull(drawable);
    }

    /**
     * Returns a possibly new drawable that uses the same content.
     *
     * @return A new instance of the wrapped drawable for resources that
     * manage separate state. Otherwise, the same instance.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
        // Drawables without a ConstantState cannot be copied, so every caller shares the one
        // instance.
        final Drawable.ConstantState constantState = drawable.getConstantState();
        if (constantState == null) {
            return drawable;
        }

        return (T) constantState.newDrawable();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initialize() {
        // Other drawable types need no preparation. prepareToDraw can upload the bitmap ahead of
        // its first draw.
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).getFirstFrame().prepareToDraw();
        }
    }
}
