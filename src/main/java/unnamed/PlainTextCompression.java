/*
 * Compresses or decompresses plaintext according to the compression algorithm in a JWE header.
 * Only DEFLATE (DEF) is handled; with no algorithm the input array is returned unchanged, and any
 * other algorithm throws JOSEException.
 */
package unnamed;

import com.nimbusds.jose.JOSEException;

import net.jcip.annotations.ThreadSafe;
import com.nimbusds.jose.CompressionAlgorithm;
import com.nimbusds.jose.util.DeflateUtils;
import com.nimbusds.jose.JWEHeader;

@ThreadSafe
public class PlainTextCompression {
    public static byte[] compress(JWEHeader header, byte[] text)
            throws JOSEException {

        CompressionAlgorithm alg = header.getCompressionAlgorithm();

        if (alg == null) {
            // No compression
            return text;
        }

        if (alg.equals(CompressionAlgorithm.DEF)) {

            // Any failure from DeflateUtils is rethrown as JOSEException with the original as its
            // cause.
            try {
                return DeflateUtils.compress(text);
            } catch (Exception e) {
                throw new JOSEException("Couldn't compress plain text: " + e.getMessage(), e);
            }

        } else {

            throw new JOSEException("Unsupported compression algorithm: " + alg);
        }
    }

    public static byte[] decompress(JWEHeader header, byte[] bytes)
            throws JOSEException {

        // Mirrors compress, so a header naming the same algorithm must be given to restore the
        // bytes.
        CompressionAlgorithm alg = header.getCompressionAlgorithm();

        if (alg == null) {
            // No decompression
            return bytes;
        }

        if (alg.equals(CompressionAlgorithm.DEF)) {

            try {
                return DeflateUtils.decompress(bytes);
            } catch (Exception e) {
                throw new JOSEException("Couldn't decompress plain text: " + e.getMessage(), e);
            }

        } else {

            throw new JOSEException("Unsupported compression algorithm: " + alg);
        }
    }
}
