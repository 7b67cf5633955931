/*
 * Glide encoder that writes a GifDrawable's source bytes straight to a file, so it reports SOURCE
 * as its strategy instead of re-encoding frames.
 */
package unnamed;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.ByteBufferUtil;
import android.util.Log;

import java.io.File;
import java.io.IOException;

public class GifDrawableEncoder implements ResourceEncoder<GifDrawable> {
    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        return EncodeStrategy.SOURCE;
    }

    @Override
    public boolean encode(Resource<GifDrawable> data, File file, Options options) {
        GifDrawable drawable = data.get();
        boolean success = false;
        try {
            ByteBufferUtil.toFile(drawable.getBuffer(), file);
            success = true;
        } catch (IOException e) {
            Log.isLoggable("GifEncoder", Log.WARN);
        }
        // True only when ByteBufferUtil.toFile completed; an IOException yields false.
        return success;
    }
}
