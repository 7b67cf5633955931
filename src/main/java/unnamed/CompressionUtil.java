/*
 * Compresses and decompresses whole byte arrays in memory as raw DEFLATE data, so only an inflater
 * in the same raw mode, as in inflate, can read what deflate produces. Each method creates its own
 * Deflater or Inflater and ends it in a finally block, so native memory is freed even when writing
 * or reading throws.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

public class CompressionUtil {
    public static byte[] deflate(byte[] data) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        DeflaterOutputStream deflaterOutputStream = null;
        Deflater deflater = null;
        try {
            // The first argument is the compression level; Deflater.DEFLATED has the value 8, so
            // level 8 on the 0–9 scale is used.
            deflater = new Deflater(Deflater.DEFLATED,true);// true => no zlib-header
            deflaterOutputStream = new DeflaterOutputStream(byteArrayOutputStream, deflater);
            deflaterOutputStream.write(data);
        } finally {
            if (deflaterOutputStream != null) {
                // Closing finishes the deflater and flushes the last compressed bytes into the
                // buffer, so toByteArray below must run after this or the output would be cut
                // short.
                deflaterOutputStream.close();
            }

            if (deflater != null) {
                // A DeflaterOutputStream given its own Deflater does not end it on close, so it is
                // ended here to release native resources.
                deflater.end();
            }
        }
        return byteArrayOutputStream.toByteArray();
    }

    public static byte[] inflate(byte[] data) throws IOException {
        InflaterInputStream inflaterInputStream = null;
        Inflater inflater = null;
        try {
            inflater = new Inflater(true);// true => no zlib-header
            inflaterInputStream = new InflaterInputStream(new ByteArrayInputStream(data), inflater);

            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            // read returns -1 once the inflater reaches the end of the compressed data, which ends
            // the loop.
            while ((len = inflaterInputStream.read(buffer)) > 0) {
                byteArrayOutputStream.write(buffer, 0, len);
            }

            return byteArrayOutputStream.toByteArray();
        } finally {
            if (inflaterInputStream != null) {
                inflaterInputStream.close();
            }

            if (inflater != null) {
                inflater.end();
            }
        }
    }
}
