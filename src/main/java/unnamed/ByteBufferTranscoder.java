/*
 * Turns a decoded GIF resource back into a byte array for Glide. The bytes come from the GIF's
 * source buffer, not its rendered frames, so the result holds the encoded GIF data.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.util.ByteBufferUtil;
import java.nio.ByteBuffer;

public class ByteBufferTranscoder implements ResourceTranscoder<GifDrawable, byte[]>
{
    @Override
    public Resource<byte[]> transcode(Resource<GifDrawable> toTranscode, Options options)
    {
        GifDrawable drawable = toTranscode.get();

        ByteBuffer byteBuffer = drawable.getBuffer();

        // ByteBufferUtil.toBytes produces the array, and BytesResource wraps it as the transcoded
        // resource.
        return new BytesResource(ByteBufferUtil.toBytes(byteBuffer));
    }
}
