package unnamed;

import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * Writes the drawable's buffered bytes to the file unchanged. A failure is reported only by
 * returning false.
 */
public class GifDrawableEncoder implements ResourceEncoder<DrawableWithBitmap> {
    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        // SOURCE because the bytes written are the original encoded data, not a transformed
        // result.
        return EncodeStrategy.SOURCE;
    }

    @Override
    public boolean encode(Resource<DrawableWithBitmap> data, File file, Options options) {
        DrawableWithBitmap drawable = data.get();
        boolean success = false;
        try {
            BufferUtils.writeToFile(drawable.getBuffer(), file);
            success = true;
        } catch (IOException e) {
            Log.isLoggable("GifEncoder", Log.WARN);
        }
        return success;
    }
}
