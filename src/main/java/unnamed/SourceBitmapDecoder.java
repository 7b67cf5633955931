/*
 * Glide decoder that accepts every ImageDecoder source and decodes it with the platform
 * ImageDecoder. DefaultOnHeaderDecodedListener applies the requested width, height and options
 * once the image header is read. The decoded bitmap is wrapped together with a BitmapPoolAdapter,
 * the Glide pool that keeps no bitmaps for reuse.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.util.Log;

import java.io.IOException;

/**
 * A {@link ResourceDecoder} that decodes Bitmaps from {@link
 * android.graphics.ImageDecoder.Source ImageDecoder.Sources}.
 */
public final class SourceBitmapDecoder implements ResourceDecoder<ImageDecoder.Source, Bitmap> {
  private final BitmapPool pool = new BitmapPoolAdapter();

  @Override
  public boolean handles(ImageDecoder.Source source, Options options) throws IOException {
    return true;
  }

  @Override
  public Resource<Bitmap> decode(ImageDecoder.Source source, int width, int height, Options options)
      throws IOException {
    Bitmap result =
        ImageDecoder.decodeBitmap(source, new DefaultOnHeaderDecodedListener(width, height, options));

    if (Log.isLoggable("BitmapImageDecoder", Log.VERBOSE)) {
      new StringBuilder()
          .append("Decoded [")
          .append(result.getWidth())
          .append("x")
          .append(result.getHeight())
          .append("] for [")
          .append(width)
          .append("x")
          .append(height)
          .append("]");
    }

    // The width and height passed in are the requested target, so the decoded bitmap's size may
    // differ from them.
    return new BitmapTransforms(result, pool);
  }
}
