package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Image target that also starts and stops the loaded resource when it is Animatable, following the
 * host's onStart and onStop.
 */
public abstract class ViewTarget<Z> extends BaseViewTarget<ImageView, Z> implements ResourceLoader.ViewAdapter {
    private Animatable animatable;

    public ViewTarget(ImageView view) {
        super(view);
    }

    /**
     * Any non-Animatable value, null included, clears the field, so later onStart or onStop calls
     * do nothing.
     */
    private void setAnimatable(Z z) {
        if (z instanceof Animatable) {
            this.animatable = (Animatable) z;
            animatable.start();
        } else {
            this.animatable = null;
        }
    }

    private void setResourceInternal(Z resource) {
        setResource(resource);
        setAnimatable(resource);
    }

    protected abstract void setResource(Z resource);


    @Override
    public void onResourceLoaded(Z resource, ResourceLoader<? super Z> transition) {
        // When the transition handles display itself, only the animation is tracked; otherwise the
        // resource is set directly.
        if (transition != null && transition.load(resource, this)) {
            setAnimatable(resource);
        } else {
            setResourceInternal(resource);
        }
    }

    @Override
    public void onResourceReady(Drawable z) {
        ((ImageView) view).setImageDrawable(z);
    }

    @Override
    public Drawable getPlaceholder() {
        return ((ImageView) view).getDrawable();
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        // Clearing the resource first also drops the old animatable before the error drawable is
        // shown.
        setResourceInternal(null);
        onResourceReady(errorDrawable);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        super.onLoadCleared(placeholder);
        // Stopped before the field is cleared; afterwards the reference would be lost and the
        // animation would keep running.
        if (animatable != null) {
            animatable.stop();
        }
        setResourceInternal(null);
        onResourceReady(placeholder);
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        super.onLoadStarted(placeholder);
        setResourceInternal(null);
        onResourceReady(placeholder);
    }

    @Override
    public void onStart() {
        if (animatable != null) {
            animatable.start();
        }
    }

    @Override
    public void onStop() {
        if (animatable != null) {
            animatable.stop();
        }
    }
}
