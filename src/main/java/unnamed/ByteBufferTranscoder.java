package unnamed;

import java.nio.ByteBuffer;

public class ByteBufferTranscoder implements ResourceTranscoder<DrawableWithBitmap, byte[]>
{
    @Override
    public Resource<byte[]> transform(Resource<DrawableWithBitmap> toTranscode, Options options)
    {
        DrawableWithBitmap drawable = toTranscode.get();

        ByteBuffer byteBuffer = drawable.getBuffer();

        // Copies the drawable's buffer into a byte array resource.
        return new BytesResource(ByteBufferUtil.toBytes(byteBuffer));
    }
}
