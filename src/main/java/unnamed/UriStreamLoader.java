/*
 * Glide model loader that serves InputStreams for media-store image URIs, but only at thumbnail
 * sizes. handles filters URIs by type, buildLoadData then checks the requested size, and the
 * nested Factory is how Glide obtains instances.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

/**
 * Loads {@link java.io.InputStream}s for supported URIs when the requested size is supported.
 *
 * <p>For more information, see {@link MediaStoreChecks}
 */
public class UriStreamLoader implements ModelLoader<Uri, InputStream> {
  private final Context context;

  public UriStreamLoader(Context context) {
    // Keeps the application context instead of the one passed in, so the loader does not hold on
    // to an Activity.
    this.context = context.getApplicationContext();
  }

  @Override
  public ModelLoader.LoadData<InputStream> buildLoadData(Uri uri, int width, int height, Options options) {
    // The URI itself serves as the cache key, and sizes MediaStoreUtil does not count as
    // thumbnails get null, meaning this loader yields no data for them.
    if (MediaStoreUtil.isThumbnailSize(width, height)) {
      return new ModelLoader.LoadData<>(new ObjectKey(uri), ThumbFetcher.buildImageFetcher(context, uri));
    } else {
      return null;
    }
  }

  @Override
  public boolean handles(Uri uri) {
    return MediaStoreUtil.isMediaStoreImageUri(uri);
  }

  /** Factory for loading {@link java.io.InputStream}s for URIs. */
  public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
    private final Context context;

    public Factory(Context context) {
      this.context = context;
    }

    @Override
    public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
      // Each build call creates a new loader, whose constructor turns the stored context into the
      // application context.
      return new UriStreamLoader(context);
    }
  }
}
