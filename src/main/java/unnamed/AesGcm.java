package unnamed;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.crypto.impl.AuthenticatedCipherText;

import javax.crypto.SecretKey;

import net.jcip.annotations.ThreadSafe;

import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.modes.GCMBlockCipher;
import org.bouncycastle.crypto.params.AEADParameters;
import org.bouncycastle.crypto.params.KeyParameter;

/**
 * Static helpers with no shared state. Each call builds its own cipher.
 */
@ThreadSafe
public class AesGcm {

    /**
     * Creates an AES cipher instance.
     *
     * @param key         The secret key specification. Must not be
     *                    {@code null}.
     *
     * @param forEncryption If {@code true} the instance will be initialised
     *                      for encryption, else for decryption.
     * @return  The AES cipher instance.
     */
    public static AESEngine createAesEngine(final SecretKey key, final boolean forEncryption) {

        // AES accepts only 16, 24 or 32 key bytes. Other key lengths fail when the engine is
        // initialised.
        AESEngine engine = new AESEngine();
        engine.init(forEncryption, new KeyParameter(key.getEncoded()));

        return engine;
    }


    /**
     * Creates an AES/GCM cipher instance.
     *
     * @param key         The secret key specification. Must not be
     *                    {@code null}.
     * @param forEncryption If {@code true} the instance will be initialised
     *                      for encryption, else for decryption.
     * @param iv            The initialisation vector. Must not be
     *                      {@code null}.
     * @param authData      The additional authenticated data.
     *
     * @return The AES/GCM cipher instance.
     */
    private static GCMBlockCipher createGcmCipher(final SecretKey key,
                                                  final boolean forEncryption,
                                                  final byte[] iv,
                                                  final byte[] authData) {
        AESEngine engine = createAesEngine(key, forEncryption);

        GCMBlockCipher cipher =  new GCMBlockCipher(engine);

        // The tag length is 128 bits, matching the 16-byte split in encrypt. The IV and associated
        // data are fixed at this point.
        cipher.init(forEncryption, new AEADParameters(new KeyParameter(key.getEncoded()), 128, iv, authData));
        return cipher;
    }


    /**
     * Decrypts the specified ciphertext and authenticated data for the
     * given secret key, initialisation vector and
     * authenticated data using the AES-GCM algorithm.
     *
     * @param secretKey The secret key. Must not be
     *                  {@code null}.
     * @param iv        The initialisation vector. Must not be
     *                  {@code null}.
     * @param cipherText  The ciphertext. Must not be
     *                    {@code null}.
     * @param authData    The authenticated data. Must not be {@code null}.
     * @param authTag     The authentication tag. Must not be {@code null}.
     *
     * @return The cleartext.
     *
     * @throws JOSEException If decryption failed.
     */
    public static byte[] decrypt(final SecretKey secretKey, final byte[] iv,
                                 final byte[] cipherText, final byte[] authData, final byte[] authTag)
            throws JOSEException {

        GCMBlockCipher cipher = createGcmCipher(secretKey, false, iv, authData);


        // Append authentication tag to cipher text
        byte[] input = new byte[cipherText.length + authTag.length];
        System.arraycopy(cipherText, 0, input, 0, cipherText.length);
        System.arraycopy(authTag, 0, input, cipherText.length, authTag.length);

        // For decryption the output size is the input minus the tag. For example, 100 ciphertext
        // bytes plus a 16-byte tag give a 100-byte buffer.
        byte[] outBuffer = new byte[cipher.getOutputSize(input.length)];
        int outLen = cipher.processBytes(input, 0, input.length, outBuffer, 0);

        try {
            // Tag verification happens here. On a mismatch InvalidCipherTextException is raised,
            // so the buffer is never returned. The count doFinal returns is not needed, since the
            // buffer already has the exact size.
            cipher.doFinal(outBuffer, outLen);
        } catch (InvalidCipherTextException e) {
            throw new JOSEException("Couldn't validate GCM authentication tag: " + e.getMessage(), e);
        }

        return outBuffer;
    }


    /**
     * Encrypts the specified cleartext and authenticated data for the given
     * secret key and initialisation vector using the AES-GCM
     * algorithm.
     *
     * @param secretKey  The secret key specification. Must not be {@code null}.
     * @param iv         The initialisation vector. Must not be {@code null}.
     * @param cleartext  The cleartext. Must not be
     *                   {@code null}.
     * @param authData   The authenticated data. Must not be {@code null}.
     *
     * @return The ciphertext and authentication tag.
     * @throws JOSEException If encryption failed.
     */
    public static AuthenticatedCipherText encrypt(final SecretKey secretKey,
                                           final byte[] iv,
                                           final byte[] cleartext,
                                           final byte[] authData)
            throws JOSEException {

        GCMBlockCipher cipher = createGcmCipher(secretKey, true, iv, authData);

        // For encryption the output size is the cleartext plus the tag. For example, 100 bytes
        // give a 116-byte buffer.
        byte[] outBuffer = new byte[cipher.getOutputSize(cleartext.length)];
        int outLen = cipher.processBytes(cleartext, 0, cleartext.length, outBuffer, 0);

        try {
            // doFinal writes any remaining ciphertext and then the 16-byte tag, so outLen becomes
            // the full length.
            outLen += cipher.doFinal(outBuffer, outLen);
        } catch (InvalidCipherTextException e) {
            throw new JOSEException("Couldn't generate GCM authentication tag: " + e.getMessage(), e);
        }

        // Split cipherText_and_authTag into separate parts
        final int macByteLength = 128 / 8;
        byte[] authTag = new byte[macByteLength];
        // The tag is always the last 16 bytes. For example, outLen 116 gives 100 ciphertext bytes.
        // Empty cleartext gives an empty ciphertext and just the tag.
        byte[] cipherText = new byte[outLen - macByteLength];

        System.arraycopy(outBuffer, 0, cipherText, 0, cipherText.length);
        System.arraycopy(outBuffer, cipherText.length, authTag, 0, authTag.length);

        return new AuthenticatedCipherText(cipherText, authTag);
    }

}
