/*
 * Adapts a Glide Bitmap resource so it can be handed out as a BitmapDrawable. Size, recycling and
 * initialization all go to the wrapped bitmap resource, while each get call builds a drawable
 * around its bitmap using the stored Resources.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public final class BitmapDrawableResource
    implements Resource<BitmapDrawable>, Initializable {
    private final Resources resources;

    private final Resource<Bitmap> bitmapResource;

    private BitmapDrawableResource(final Resources resources,
        final Resource<Bitmap> bitmapResource) {
        this.resources = Preconditions.checkNotNull(resources);
        this.bitmapResource = Preconditions.checkNotNull(bitmapResource);
    }

    /**
     * Returns null instead of a wrapper when there is no bitmap resource; a null Resources still
     * fails in the constructor's check.
     */
    public static Resource<BitmapDrawable> obtain(
        final Resources resources,
        final Resource<Bitmap> bitmapResource) {
        if (bitmapResource == null) {
            return null;
        }
        return new BitmapDrawableResource(resources, bitmapResource);
    }

    @Override
    public void recycle() {
        bitmapResource.recycle();
    }

    @Override
    public Class<BitmapDrawable> getResourceClass() {
        return BitmapDrawable.class;
    }

    @Override
    public BitmapDrawable get() {
        // Every call allocates a fresh drawable, but all of them wrap the same Bitmap from the
        // inner resource.
        return new BitmapDrawable(resources, bitmapResource.get());
    }

    @Override
    public int getSize() {
        return bitmapResource.getSize();
    }

    @Override
    public void initialize() {
        // Initialization is forwarded only when the wrapped resource also implements
        // Initializable; otherwise this does nothing.
        if (bitmapResource instanceof Initializable) {
            ((Initializable) bitmapResource).initialize();
        }
    }
}
