/*
 * Decodes animated WebP, and on API level S and newer also animated AVIF, into
 * AnimatedImageDrawable resources through the platform ImageDecoder. Each static factory wraps its
 * own private instance in a ResourceDecoder for InputStream or for ByteBuffer. A wrapper's handles
 * call sniffs the header with the parser list. Its decode call builds an ImageDecoder.Source and
 * passes it to decodeSource, which wraps the drawable in a resource that reports its size and can
 * be recycled.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

@RequiresApi(Build.VERSION_CODES.P)
public final class AnimatedImageDecoder {
  /**
   * Byte array pool lent to the header parsers only by the stream check in canDecodeStream; the
   * buffer check doesn't use it.
   */
  private final ArrayPool arrayPool;
  /**
   * Header parsers that ImageHeaderParserUtils runs to classify the data; both the stream and the
   * buffer checks use this same list.
   */
  private final List<ImageHeaderParser> parsers;

  /**
   * Each call builds a fresh decoder instance, so a ByteBuffer wrapper and an InputStream wrapper
   * never share one.
   */
  public static ResourceDecoder<ByteBuffer, Drawable> byteBufferDecoder(
      List<ImageHeaderParser> imageHeaderParsers, ArrayPool arrayPool) {
    return new ByteBufferDecoder(new AnimatedImageDecoder(imageHeaderParsers, arrayPool));
  }

  /** Determines if the given data represents an image we can decode with this decoder. */
  private boolean isAnimatedType(ImageHeaderParser.ImageType imageType) {
    // Only two types pass: ANIMATED_WEBP at every level this class runs on, and ANIMATED_AVIF only
    // when the running SDK is S or newer. Any other type, plain WEBP included, makes handles
    // report false.
    return (imageType == ImageHeaderParser.ImageType.ANIMATED_WEBP
        || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
            && imageType == ImageHeaderParser.ImageType.ANIMATED_AVIF));
  }

  public static ResourceDecoder<InputStream, Drawable> inputStreamDecoder(
      List<ImageHeaderParser> imageHeaderParsers, ArrayPool arrayPool) {
    return new InputStreamDecoder(new AnimatedImageDecoder(imageHeaderParsers, arrayPool));
  }

  /**
   * DefaultOnHeaderDecodedListener applies the requested width, height and Options to the decoder
   * once the header has been read. If ImageDecoder returns any other Drawable subtype, it is
   * turned into an IOException rather than returned, so callers only receive animated resources.
   */
  @Nullable
  Resource<Drawable> decodeSource(
      ImageDecoder.Source source, int requestedWidth, int requestedHeight, Options options)
      throws IOException {
    Drawable result =
        ImageDecoder.decodeDrawable(
            source, new DefaultOnHeaderDecodedListener(requestedWidth, requestedHeight, options));
    if (result instanceof AnimatedImageDrawable) {
      return new AnimatedDrawableResource((AnimatedImageDrawable) result);
    } else {
      throw new IOException(
          "Received unexpected drawable type for animated image, failing: " + result);
    }
  }

  private AnimatedImageDecoder(List<ImageHeaderParser> parsers, ArrayPool arrayPool) {
    this.parsers = parsers;
    this.arrayPool = arrayPool;
  }

  /**
   * Stream check: the parsers read the header from the stream, borrowing byte arrays from the
   * pool.
   */
  boolean canDecodeStream(InputStream is) throws IOException {
    return isAnimatedType(com.bumptech.glide.load.ImageHeaderParserUtils.getType(parsers, is, arrayPool));
  }

  boolean canDecodeBuffer(ByteBuffer byteBuffer) throws IOException {
    return isAnimatedType(com.bumptech.glide.load.ImageHeaderParserUtils.getType(parsers, byteBuffer));
  }

  private static final class InputStreamDecoder implements ResourceDecoder<InputStream, Drawable> {
    private final AnimatedImageDecoder decoder;

    InputStreamDecoder(AnimatedImageDecoder decoder) {
      this.decoder = decoder;
    }

    /**
     * ByteBufferUtil.fromStream reads the whole stream into a ByteBuffer, and the source is built
     * from that buffer, so memory use grows with the encoded size.
     */
    @Override
    public Resource<Drawable> decode(
        InputStream source, int width, int height, Options options) throws IOException {
      ImageDecoder.Source imageSource =
          ImageDecoder.createSource(ByteBufferUtil.fromStream(source));
      return decoder.decodeSource(imageSource, width, height, options);
    }

    @Override
    public boolean handles(InputStream source, Options options) throws IOException {
      return decoder.canDecodeStream(source);
    }
  }

  private static final class ByteBufferDecoder
      implements ResourceDecoder<ByteBuffer, Drawable> {

    private final AnimatedImageDecoder decoder;

    ByteBufferDecoder(AnimatedImageDecoder decoder) {
      this.decoder = decoder;
    }

    @Override
    public Resource<Drawable> decode(
        ByteBuffer buffer, int width, int height, Options options) throws IOException {
      // The buffer goes directly to ImageDecoder.createSource.
      ImageDecoder.Source imageSource = ImageDecoder.createSource(buffer);
      return decoder.decodeSource(imageSource, width, height, options);
    }

    @Override
    public boolean handles(ByteBuffer source, Options options) throws IOException {
      return decoder.canDecodeBuffer(source);
    }
  }

  /**
   * Holds the decoded drawable for Glide. get returns it typed as AnimatedImageDrawable, while
   * getResourceClass reports plain Drawable.
   */
  private static final class AnimatedDrawableResource implements Resource<Drawable> {

    private final AnimatedImageDrawable drawable;

    AnimatedDrawableResource(AnimatedImageDrawable drawable) {
      this.drawable = drawable;
    }

    @Override
    public Class<Drawable> getResourceClass() {
      return Drawable.class;
    }

    @Override
    public AnimatedImageDrawable get() {
      return drawable;
    }

    @Override
    public int getSize() {
      // Counted as two ARGB_8888 buffers of the drawable's intrinsic size.
      return drawable.getIntrinsicWidth()
          * drawable.getIntrinsicHeight()
          * Util.getBytesPerPixel(Bitmap.Config.ARGB_8888)
          * 2;
    }

    @Override
    public void recycle() {
      // Playback is stopped and the registered animation callbacks are removed, so none of them
      // fire after the resource is recycled.
      drawable.stop();
      drawable.clearAnimationCallbacks();
    }
  }
}
