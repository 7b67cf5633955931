/*
 * Glide model loader that turns a media-store content Uri into a File on disk. handles accepts
 * only media-store Uris. buildLoadData keys the load by the Uri itself and returns a fetcher that
 * asks the content resolver for the row's data-column path. The fetcher reports that path as a
 * local File, or fails when no path is found. The nested Factory lets Glide create loaders bound
 * to one Context.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

public final class UriFileLoader implements ModelLoader<Uri, File> {

  private final Context context;

  public UriFileLoader(Context context) {
    this.context = context;
  }

  @Override
  public boolean handles(Uri url) {
    return MediaStoreUtil.isMediaStoreUri(url);
  }

  @Override
  public ModelLoader.LoadData<File> buildLoadData(Uri model, int width, int height,
    Options options) {
    // Width, height and options are ignored, so every size requested for the same Uri shares one
    // cache key.
    return new ModelLoader.LoadData<>(new ObjectKey(model), new FileFetcher(context, model));
  }

  /**
   * Factory for {@link UriFileLoader}s.
   */
  public static final class Factory implements ModelLoaderFactory<Uri, File> {
    private final Context context;

    public Factory(Context context) {
      this.context = context;
    }

    @Override
    public ModelLoader<Uri, File> build(MultiModelLoaderFactory multiFactory) {
      return new UriFileLoader(context);
    }
  }

  private static class FileFetcher implements DataFetcher<File> {
    /**
     * Only the file-path column is requested from the resolver.
     */
    private static final String[] PROJECTION = {MediaStore.Files.FileColumns.DATA};

    private final Context context;
    private final Uri uri;

    FileFetcher(Context context, Uri uri) {
      this.context = context;
      this.uri = uri;
    }

    @Override
    public void loadData(Priority priority, DataFetcher.DataCallback<? super File> callback) {
      // The query runs synchronously on whatever thread calls loadData; a null cursor is treated
      // as no path.
      Cursor cursor = context.getContentResolver().query(uri, PROJECTION, null, null, null);
      String mediaPath = null;
      if (cursor != null) {
        // Only the first row is read, and the cursor is closed in finally even if the column
        // lookup throws.
        try {
          if (cursor.moveToFirst()) {
            mediaPath = cursor.getString(cursor.getColumnIndexOrThrow(
              MediaStore.Files.FileColumns.DATA));
          }
        } finally {
          cursor.close();
        }
      }
      // An empty path and a missing row both end in onLoadFailed with a FileNotFoundException
      // naming the Uri.
      if (TextUtils.isEmpty(mediaPath)) {
        callback.onLoadFailed(new FileNotFoundException("Failed to find file path for: " + uri));
      } else {
        callback.onDataReady(new File(mediaPath));
      }
    }

    @Override
    public void cleanup() {
      // Do nothing.
    }

    @Override
    public void cancel() {
      // Do nothing.
    }

    @Override
    public Class<File> getDataClass() {
      return File.class;
    }

    @Override
    public DataSource getDataSource() {
      return DataSource.LOCAL;
    }
  }
}
