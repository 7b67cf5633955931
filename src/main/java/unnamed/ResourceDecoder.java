package unnamed;

import java.io.IOException;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

/**
 * An interface for transforming loaded data into resources.
 *
 * @param <T> The type of the loaded data.
 * @param <Z> The type of the decoded resource.
 */
public interface ResourceDecoder<T, Z> {

  /**
   * Returns {@code true} if this decoder can decode the given source.
   *
   * @param source The data that should be decoded.
   * @param options Options that may impact whether or not a resource can be decoded.
   */
  boolean handles(T source, Options options) throws IOException;

  /**
   * Decodes the given source into a resource.
   *
   * @param source The data to decode from.
   * @param width The target width for the decoded resource.
   * @param height The target height for the decoded resource.
   * @param options Options that may impact how a resource is decoded.
   */
  Resource<Z> decode(T source, int width, int height, Options options) throws IOException;
}
