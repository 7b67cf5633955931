package unnamed;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.File;
import java.io.InputStream;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * Loads data for string models by parsing them into a {@link Uri} (plain paths
 * become file Uris) and handing them to a {@code ModelLoader<Uri, Data>}.
 **/
public class StringLoader<Data> implements ModelLoader<String, Data> {
  private final ModelLoader<Uri, Data> uriLoader;

  public StringLoader(ModelLoader<Uri, Data> uriLoader) {
    this.uriLoader = uriLoader;
  }

  /**
   * Returns null for a null or empty model. A leading '/' is always read as a file path without
   * trying Uri parsing, so "/sdcard/a.png" becomes a file Uri.
   */
  private static Uri parseUri(String model) {
    if (TextUtils.isEmpty(model)) {
      return null;
    }

    final Uri uri;
    if (model.charAt(0) == '/') {
      uri = fileToUri(model);
    } else {
      final Uri parsedUri = Uri.parse(model);
      // Strings with no scheme, such as "images/a.png", are treated as relative file paths rather
      // than rejected.
      if (parsedUri.getScheme() == null) {
        uri = fileToUri(model);
      } else {
        uri = parsedUri;
      }
    }
    return uri;
  }

  private static Uri fileToUri(String model) {
    return Uri.fromFile(new File(model));
  }

  @Override
  public LoadData<Data> buildLoadData(String model, int width, int height, Options options) {
    // A null from parseUri and a Uri the wrapped loader does not handle both give null load data,
    // not an exception.
    Uri uri = parseUri(model);
    return uri == null || !uriLoader.handles(uri)
        ? null : uriLoader.buildLoadData(uri, width, height, options);
  }

  /**
   * Accepts every string, so whether it can actually be loaded is decided only in buildLoadData.
   */
  @Override
  public boolean handles(String model) {
    return true;
  }

  /**
   * Loads an {@link AssetFileDescriptor} from a string through the registered Uri loader.
   */
  public static final class AssetFileDescriptorFactory
      implements ModelLoaderFactory<String, AssetFileDescriptor> {

    @Override
    public ModelLoader<String, AssetFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
      return new StringLoader<>(multiFactory.build(Uri.class, AssetFileDescriptor.class));
    }
  }

  /**
   * Loads {@link ParcelFileDescriptor}s from {@link String}s through the registered Uri loader.
   */
  public static class ParcelFileDescriptorFactory
      implements ModelLoaderFactory<String, ParcelFileDescriptor> {

    @Override
    public ModelLoader<String, ParcelFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
      return new StringLoader<>(multiFactory.build(Uri.class, ParcelFileDescriptor.class));
    }
  }

  /**
   * Loads {@link InputStream}s from {@link String}s through the registered Uri loader.
   */
  public static class StreamFactory implements ModelLoaderFactory<String, InputStream> {
    @Override
    public ModelLoader<String, InputStream> build(MultiModelLoaderFactory multiFactory) {
      return new StringLoader<>(multiFactory.build(Uri.class, InputStream.class));
    }
  }
}
