/*
 * Plugs local files into Glide's loading pipeline as a ModelLoader keyed on the File itself. A
 * FileFactory holds a FileOpener and hands it to every FileLoader it builds, and the loader wraps
 * that opener and the file in a fresh FileFetcher for each request. The fetcher opens the file
 * when Glide calls loadData, keeps the opened object, and closes it through the same opener in
 * cleanup. The two preset factories choose between a read-only ParcelFileDescriptor and a
 * FileInputStream as the data type.
 */
package unnamed;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.DataFetcher.DataCallback;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

/** Loads data for local files. */
public class FileLoader<Data> implements ModelLoader<File, Data> {
  /**
   * Decides the data type and how each file is opened and closed; every fetcher this loader
   * creates shares it.
   */
  private final FileOpener<Data> fileOpener;

  public FileLoader(FileOpener<Data> fileOpener) {
    this.fileOpener = fileOpener;
  }

  @Override
  public LoadData<Data> buildLoadData(
      File model, int width, int height, Options options) {
    // The cache key is the File wrapped in ObjectKey, so loads of equal Files share a key. Width,
    // height and options are ignored, and each call gets its own fetcher, so opened data is not
    // shared between requests.
    return new LoadData<>(new ObjectKey(model), new FileFetcher<>(model, fileOpener));
  }

  @Override
  public boolean handles(File model) {
    // Accepts every File; a missing file only shows up later, as a FileNotFoundException in
    // loadData.
    return true;
  }

  /**
   * Opens the returned {@link Data} from a {@link File}.
   *
   * @param <Data> The type of the data returned.
   */
  public interface FileOpener<Data> {
    void close(Data data) throws IOException;

    Class<Data> getDataClass();

    Data open(File file) throws FileNotFoundException;
  }

  /** Factory for producing {@link FileLoader}s from {@link File}s to {@link ParcelFileDescriptor}s. */
  public static class ParcelFileDescriptorFactory extends FileFactory<ParcelFileDescriptor> {

    public ParcelFileDescriptorFactory() {
      super(
          new FileOpener<ParcelFileDescriptor>() {
            @Override
            public void close(ParcelFileDescriptor data) throws IOException {
              data.close();
            }

            @Override
            public Class<ParcelFileDescriptor> getDataClass() {
              return ParcelFileDescriptor.class;
            }

            @Override
            public ParcelFileDescriptor open(File file) throws FileNotFoundException {
              return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            }
          });
    }
  }

  /** Factory for producing {@link FileLoader}s from {@link File}s to {@link InputStream}s. */
  public static class InputStreamFactory extends FileFactory<InputStream> {
    public InputStreamFactory() {
      super(
          new FileOpener<InputStream>() {
            @Override
            public void close(InputStream data) throws IOException {
              data.close();
            }

            @Override
            public Class<InputStream> getDataClass() {
              return InputStream.class;
            }

            @Override
            public InputStream open(File file) throws FileNotFoundException {
              return new FileInputStream(file);
            }
          });
    }
  }

  /** Factory for producing {@link FileLoader}s from {@link File}s to {@link Data}s. */
  public static class FileFactory<Data> implements ModelLoaderFactory<File, Data> {
    private final FileOpener<Data> fileOpener;

    public FileFactory(FileOpener<Data> fileOpener) {
      this.fileOpener = fileOpener;
    }

    @Override
    public final ModelLoader<File, Data> build(MultiModelLoaderFactory multiFactory) {
      // Each call builds a new loader around the same opener; multiFactory is not consulted.
      return new FileLoader<>(fileOpener);
    }
  }

  private static final class FileFetcher<Data> implements DataFetcher<Data> {
    private final File file;
    private final FileOpener<Data> opener;
    /**
     * Null until loadData opens the file; cleanup closes it only if it is set.
     */
    private Data data;

    FileFetcher(File file, FileOpener<Data> opener) {
      this.file = file;
      this.opener = opener;
    }

    @Override
    public Class<Data> getDataClass() {
      return opener.getDataClass();
    }

    @Override
    public void cleanup() {
      if (data != null) {
        try {
          // Close failures are swallowed, so cleanup never throws.
          opener.close(data);
        } catch (IOException e) {
          // Do nothing.
        }
      }
    }

    @Override
    public void cancel() {
      // Do nothing.
    }

    @Override
    public DataSource getDataSource() {
      return DataSource.LOCAL;
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super Data> callback) {
      try {
        // data is stored before the callback runs so cleanup can close it afterwards. A
        // FileNotFoundException from open goes to onLoadFailed; other exceptions are not caught
        // here.
        data = opener.open(file);
        callback.onDataReady(data);
      } catch (FileNotFoundException e) {
        Log.isLoggable("FileLoader", Log.DEBUG);
        callback.onLoadFailed(e);
      }
    }
  }
}
