/*
 * Loads Android resources by integer id for Glide as a Drawable, an InputStream or an
 * AssetFileDescriptor. Each static factory returns an opener that is both the ModelLoaderFactory
 * and the ResourceOpener, and its build wraps itself in a ResourceLoader2. buildLoadData then
 * creates a ResourceFetcher keyed by the id. The fetcher calls the opener synchronously in
 * loadData, keeps the result, and passes it back to the opener's close in cleanup.
 */
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.resource.drawable.DrawableDecoderCompat;
import com.bumptech.glide.load.resource.drawable.ResourceDrawableDecoder;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

public final class ResourceLoader2<DataT> implements ModelLoader<Integer, DataT> {

  private final Context appContext;

  private final ResourceOpener<DataT> resourceOpener;

  public static ModelLoaderFactory<Integer, AssetFileDescriptor> assetFileDescriptorFactory(
          Context context) {
    return new AssetFileDescriptorOpener(context);
  }

  public static ModelLoaderFactory<Integer, Drawable> drawableFactory(Context context) {
    return new DrawableOpener(context);
  }

  public static ModelLoaderFactory<Integer, InputStream> inputStreamFactory(Context context) {
    return new InputStreamOpener(context);
  }

  ResourceLoader2(Context context, ResourceOpener<DataT> resourceOpener) {
    // Only the application context is kept, so the loader never holds the possibly shorter-lived
    // context it was given.
    this.appContext = context.getApplicationContext();
    this.resourceOpener = resourceOpener;
  }

  @Override
  public LoadData<DataT> buildLoadData(
          Integer resourceId, int width, int height, Options options) {

    // Use the resources of the theme from the options if one is set, else the application's.
    Resources.Theme theme = options.get(ResourceDrawableDecoder.THEME);
    Resources resources = theme != null ? theme.getResources() : appContext.getResources();
    // The cache key is built from the resource id alone, so the same id loaded under two themes
    // shares one key.
    return new LoadData<>(
            new ObjectKey(resourceId), new ResourceFetcher<>(theme, resources, resourceOpener, resourceId));
  }

  @Override
  public boolean handles(Integer resourceId) {
    // Every integer is accepted; an id that does not exist is left to fail when the opener loads
    // it.
    return true;
  }

  /**
   * Strategy for turning an id into one data type: load opens it, close releases it after use, and
   * getDataClass tells Glide the type.
   */
  private interface ResourceOpener<DataT> {
    DataT load(Resources.Theme theme, Resources resources, int id);

    void close(DataT data) throws IOException;

    Class<DataT> getDataClass();
  }

  private static final class ResourceFetcher<DataT> implements DataFetcher<DataT> {
    private final Resources.Theme theme;
    private final Resources resources;
    private final ResourceOpener<DataT> opener;
    private final int resourceId;
    private DataT data;

    ResourceFetcher(
            Resources.Theme theme,
            Resources resources,
            ResourceOpener<DataT> opener,
            int resourceId) {
      this.theme = theme;
      this.resources = resources;
      this.opener = opener;
      this.resourceId = resourceId;
    }

    @Override
    public void loadData(
            Priority priority, DataFetcher.DataCallback<? super DataT> callback) {
      DataT data;
      try {
        data = opener.load(theme, resources, resourceId);
        // Stored so that cleanup can release it.
        this.data = data;

        callback.onDataReady(data);
      } catch (Resources.NotFoundException e) {
        callback.onLoadFailed(e);
      }
    }

    @Override
    public void cleanup() {
      // If load never returned, data is still null and cleanup does nothing.
      if (data != null) {
        try {
          opener.close(data);
        } catch (IOException e) {
          // Ignored.
        }
      }
    }

    /**
     * Loading finishes inside the single synchronous loadData call, so nothing is left in flight
     * to stop.
     */
    @Override
    public void cancel() {
      // Do nothing.
    }

    @Override
    public Class<DataT> getDataClass() {
      return opener.getDataClass();
    }

    @Override
    public DataSource getDataSource() {
      // The data comes from the app's own resources on the device.
      return DataSource.LOCAL;
    }
  }

  private static final class DrawableOpener implements ModelLoaderFactory<Integer, Drawable>,
          ResourceOpener<Drawable> {
    private final Context context;

    DrawableOpener(Context context) {
      this.context = context;
    }

    @Override
    public ModelLoader<Integer, Drawable> build(MultiModelLoaderFactory factory) {
      return new ResourceLoader2<>(context, this);
    }

    @Override
    public Drawable load(Resources.Theme theme, Resources resources, int id) {
      // Ignores the given Resources and decodes through this opener's own context, with the theme
      // from the options, which may be null.
      return DrawableDecoderCompat.getDrawable(context, id, theme);
    }

    @Override
    public void close(Drawable data) throws IOException {
      // Do nothing.
    }


    @Override
    public Class<Drawable> getDataClass() {
      return Drawable.class;
    }

  }

  private static final class InputStreamOpener implements ModelLoaderFactory<Integer, InputStream>,
          ResourceOpener<InputStream> {
    private final Context context;

    InputStreamOpener(Context context) {
      this.context = context;
    }

    @Override
    public ModelLoader<Integer, InputStream> build(MultiModelLoaderFactory factory) {
      return new ResourceLoader2<>(context, this);
    }

    @Override
    public InputStream load(Resources.Theme theme, Resources resources, int id) {
      // Returns an open stream, which close releases after the fetch.
      return resources.openRawResource(id);
    }


    @Override
    public void close(InputStream data) throws IOException {
      data.close();
    }

    @Override
    public Class<InputStream> getDataClass() {
      return InputStream.class;
    }

  }

  private static final class AssetFileDescriptorOpener
          implements ModelLoaderFactory<Integer, AssetFileDescriptor>,
          ResourceOpener<AssetFileDescriptor> {
    private final Context context;

    AssetFileDescriptorOpener(Context context) {
      this.context = context;
    }

    @Override
    public ModelLoader<Integer, AssetFileDescriptor> build(MultiModelLoaderFactory factory) {
      return new ResourceLoader2<>(context, this);
    }

    @Override
    public Class<AssetFileDescriptor> getDataClass() {
      return AssetFileDescriptor.class;
    }

    @Override
    public AssetFileDescriptor load(Resources.Theme theme, Resources resources, int id) {
      // Works only for resources stored uncompressed in the APK; the returned descriptor is
      // released in close.
      return resources.openRawResourceFd(id);
    }

    @Override
    public void close(AssetFileDescriptor data) throws IOException {
      data.close();
    }
  }
}
