/*
 * Glide image-view target that displays a loaded Drawable by setting it directly on the wrapped
 * ImageView.
 */
package unnamed;

import com.bumptech.glide.request.target.ImageViewTarget;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class DrawableViewTarget extends ImageViewTarget<Drawable> {

    public DrawableViewTarget(ImageView view){
        super(view);
    }

    @Override
    protected void setResource(Drawable resource) {
        view.setImageDrawable(resource);
    }
}
