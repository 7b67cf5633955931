package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

/**
 * Loads {@link java.io.InputStream}s for supported URIs when the requested size is supported.
 *
 * <p>For more information, see {@link MediaStoreChecks}
 */
public class UriStreamLoader implements DataLoader<Uri, InputStream> {
  /**
   * The application context is stored so the loader does not hold on to an activity.
   */
  private final Context context;

  public UriStreamLoader(Context context) {
    this.context = context.getApplicationContext();
  }

  @Override
  public DataLoader.LoadRequest<InputStream> buildLoadData(Uri uri, int width, int height, LoadOptions options) {
    // Returns null when the size is not supported, so other loaders can handle the request.
    if (MediaStoreChecks.isSupportedSize(width, height)) {
      return new DataLoader.LoadRequest<>(new ModelKey(uri), ThumbnailFetcher.create(context, uri));
    } else {
      return null;
    }
  }

  @Override
  public boolean handles(Uri uri) {
    return MediaStoreChecks.isSupportedUri(uri);
  }

  /** Factory for loading {@link java.io.InputStream}s for URIs. */
  public static class Factory implements DataLoaderFactory<Uri, InputStream> {
    private final Context context;

    public Factory(Context context) {
      this.context = context;
    }

    @Override
    public DataLoader<Uri, InputStream> build(MultiFactory multiFactory) {
      return new UriStreamLoader(context);
    }
  }
}
