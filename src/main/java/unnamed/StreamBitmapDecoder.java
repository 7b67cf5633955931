/*
 * Decodes an InputStream into a Bitmap resource through Glide's Downsampler. The stream is wrapped
 * in a pooled RecyclableBufferedInputStream unless it already is one. It is then wrapped in an
 * ExceptionPassthroughInputStream that records read errors, and finally in a LimitedInputStream.
 * Callbacks let the downsampler fix the buffer's mark limit once bounds are read and rethrow any
 * recorded read error after decoding.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ExceptionPassthroughInputStream;
import android.graphics.Bitmap;

import java.io.IOException;
import java.io.InputStream;

public class StreamBitmapDecoder implements ResourceDecoder<InputStream, Bitmap> {
    private final ArrayPool bytePool;
    private final Downsampler downsampler;

    static class ResourceCallbacks implements Downsampler.DecodeCallbacks {
        private final ExceptionPassthroughInputStream reader;
        private final RecyclableBufferedInputStream stream;

        ResourceCallbacks(RecyclableBufferedInputStream stream, ExceptionPassthroughInputStream reader) {
            this.stream = stream;
            this.reader = reader;
        }

        @Override
        public void onObtainBounds() {
            this.stream.fixMarkLimit();
        }

        @Override
        public void onDecodeComplete(BitmapPool bitmapPool, Bitmap bitmap) throws IOException {
            IOException b = this.reader.getException();
            // A read error recorded during decoding fails the decode even if a bitmap came back.
            // That bitmap is first returned to the pool.
            if (b != null) {
                if (bitmap != null) {
                    bitmapPool.put(bitmap);
                }
                throw b;
            }
        }
    }

    public StreamBitmapDecoder(Downsampler downsampler, ArrayPool bytePool) {
        this.downsampler = downsampler;
        this.bytePool = bytePool;
    }

    @Override
    public boolean handles(InputStream inputStream, Options options) {
        return this.downsampler.handles(inputStream);
    }

    @Override
    public Resource<Bitmap> decode(InputStream inputStream, int i, int i2, Options options) throws IOException {
        RecyclableBufferedInputStream bufferedStream;
        // True only when this method created the buffered wrapper, so only then is that wrapper
        // released below. A caller's own buffered stream is left to the caller.
        boolean z;
        if (inputStream instanceof RecyclableBufferedInputStream) {
            bufferedStream = (RecyclableBufferedInputStream) inputStream;
            z = false;
        } else {
            bufferedStream = new RecyclableBufferedInputStream(inputStream, this.bytePool);
            z = true;
        }
        ExceptionPassthroughInputStream c = ExceptionPassthroughInputStream.obtain(bufferedStream);
        try {
            return this.downsampler.decode(new LimitedInputStream(c), i, i2, options, new ResourceCallbacks(bufferedStream, c));
        } finally {
            // Runs after success or failure, returning the passthrough wrapper, and any buffer
            // created here, to their pools.
            c.release();
            if (z) {
                bufferedStream.release();
            }
        }
    }

}
