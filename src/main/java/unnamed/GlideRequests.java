/*
 * Glide RequestManager subclass that narrows the return types of its builder methods to this
 * package's RequestBuilder, so callers keep that builder type when chaining. Each asBitmap,
 * asDrawable and load override delegates to the superclass and casts the result, while as builds
 * the RequestBuilder itself. setRequestOptions makes sure the options it stores are
 * GlideRequestOptions.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class GlideRequests extends RequestManager {

    public GlideRequests(Glide glide, Lifecycle2 lifecycle,
                         RequestTracker requestTracker, Context context) {
        super(glide, lifecycle, requestTracker, context);
    }

    @Override
    public <ResourceType> RequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        return new RequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public RequestBuilder<Bitmap> asBitmap() {
        return (RequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public RequestBuilder<Drawable> asDrawable() {
        return (RequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    public RequestBuilder<Drawable> load(Drawable bitmap) {
        return (RequestBuilder<Drawable>) super.load(bitmap);
    }

    @Override
    public RequestBuilder<Drawable> load(Uri string) {
        return (RequestBuilder<Drawable>) super.load(string);
    }

    @Override
    public RequestBuilder<Drawable> load(Integer string) {
        return (RequestBuilder<Drawable>) super.load(string);
    }

    @Override
    public RequestBuilder<Drawable> load(String string) {
        return (RequestBuilder<Drawable>) super.load(string);
    }

    @Override
    protected void setRequestOptions(RequestOptions toSet) {
        // Options that are already GlideRequestOptions are stored as they are; any other options
        // are copied into a new GlideRequestOptions through apply, so the stored options keep that
        // subclass type.
        if (toSet instanceof GlideRequestOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideRequestOptions().apply(toSet));
        }
    }
}
