/*
 * Glide target that puts loaded resources into an ImageView and starts any Animatable resource. On
 * ready, a transition that applies the resource itself only records the animatable; otherwise the
 * subclass's setResource applies it. Load start, failure and clear pass null to setResource and
 * then show the given placeholder or error drawable. onStart and onStop restart or stop the
 * current animatable with the request lifecycle.
 */
package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.transition.Transition;

public abstract class ViewTarget<Z> extends com.bumptech.glide.request.target.ViewTarget<ImageView, Z>
        implements Transition.ViewAdapter {
    /**
     * Holds the last resource when it is Animatable and null otherwise; it is started as soon as
     * it is stored.
     */
    private Animatable animatable;

    public ViewTarget(ImageView view) {
        super(view);
    }

    private void setAnimatable(Z z) {
        if (z instanceof Animatable) {
            this.animatable = (Animatable) z;
            animatable.start();
        } else {
            this.animatable = null;
        }
    }

    /**
     * setResource runs before the animatable is recorded and started.
     */
    private void setResourceInternal(Z resource) {
        setResource(resource);
        setAnimatable(resource);
    }

    protected abstract void setResource(Z resource);


    @Override
    public void onResourceReady(Z resource, Transition<? super Z> transition) {
        // transition returns true when it has set the drawable through this adapter, so
        // setResource is skipped.
        if (transition != null && transition.transition(resource, this)) {
            setAnimatable(resource);
        } else {
            setResourceInternal(resource);
        }
    }

    @Override
    public void setDrawable(Drawable z) {
        view.setImageDrawable(z);
    }

    @Override
    public Drawable getCurrentDrawable() {
        return view.getDrawable();
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        // Clears the resource and animatable, then the error drawable replaces whatever
        // setResource(null) displayed.
        setResourceInternal(null);
        setDrawable(errorDrawable);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        super.onLoadCleared(placeholder);
        // Stops the animation before setResourceInternal(null) drops the only reference to it.
        if (animatable != null) {
            animatable.stop();
        }
        setResourceInternal(null);
        setDrawable(placeholder);
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        super.onLoadStarted(placeholder);
        // The placeholder stays visible until onResourceReady or onLoadFailed replaces it.
        setResourceInternal(null);
        setDrawable(placeholder);
    }

    @Override
    public void onStart() {
        // Restarts only an animation already stored from a ready resource.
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
