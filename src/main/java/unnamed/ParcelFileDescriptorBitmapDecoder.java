/*
 * Decodes a Bitmap from a ParcelFileDescriptor by handing the work to Glide's Downsampler. handles
 * adds a device check in front of the downsampler's own test, and that check can refuse large
 * descriptors on two manufacturers.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.Downsampler;

/**
 * A {@link ResourceDecoder} that decodes {@link Bitmap}s from {@link ParcelFileDescriptor}s.
 */
public final class ParcelFileDescriptorBitmapDecoder implements ResourceDecoder<ParcelFileDescriptor,
    Bitmap> {
  private final Downsampler downsampler;

  public ParcelFileDescriptorBitmapDecoder(Downsampler downsampler) {
    this.downsampler = downsampler;
  }

  @Override
  public boolean handles(ParcelFileDescriptor source, Options options) {
    // Both checks must pass. The device check runs first, so the downsampler is not asked when the
    // device check fails.
    return isSafeForDevice(source) && downsampler.handles(source);
  }

  /**
   * Any other manufacturer passes whatever the size. For the two listed, the limit is 536,870,912
   * bytes, computed as an int and widened for the long comparison. A stat size of -1, which
   * getStatSize reports when the size is unknown, also passes.
   */
  private boolean isSafeForDevice(ParcelFileDescriptor source) {
    // On Huawei and Honor devices only descriptors up to 512 MB are accepted.
    return (!"HUAWEI".equalsIgnoreCase(Build.MANUFACTURER)
        && !"HONOR".equalsIgnoreCase(Build.MANUFACTURER))
        || source.getStatSize() <= 512 * 1024 * 1024; // 512M
  }

  @Override
  public Resource<Bitmap> decode(ParcelFileDescriptor source, int width, int height, Options options)
      throws IOException {
    // decode does not call handles itself; it passes the arguments straight to the downsampler.
    return downsampler.decode(source, width, height, options);
  }
}
