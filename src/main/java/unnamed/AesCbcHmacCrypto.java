/*
 * Encrypts and decrypts content with AES in CBC mode with PKCS5 padding, authenticated by HMAC.
 * encryptAndTag and decryptWithMac split one secret key through ContentKeys into a MAC key and an
 * encryption key. They MAC the concatenation of AAD, IV, ciphertext and the encoded AAD length,
 * then cut the result to the tag length. The ECDH-ES pair derives both keys through KeyDerivation
 * from the key, the header's ephemeral public key and optional epu and epv values. It MACs the
 * UTF-8 bytes of a dot-joined string of algorithm, encoded header, IV and ciphertext. Both decrypt
 * paths check the tag before any decryption, and cryptographic failures surface as JOSEException.
 */
package unnamed;

import com.nimbusds.jose.JOSEException;

import java.nio.ByteBuffer;
import java.security.Provider;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import net.jcip.annotations.ThreadSafe;

@ThreadSafe
public class AesCbcHmacCrypto {


    /**
     * Builds a new Cipher on every call, so no cipher state is shared between callers. The key's
     * raw bytes are rewrapped as an AES key spec whatever algorithm the given SecretKey reports.
     * Any lookup or init failure, such as a wrong key or IV length, becomes a JOSEException with
     * the same message.
     */
    private static Cipher createCipher(SecretKey key, boolean forEncryption, byte[] iv, Provider provider)
        throws JOSEException {
        try {
            Cipher cipher = CipherFactory.getInstance("AES/CBC/PKCS5Padding", provider);
            SecretKeySpec keySpec = new SecretKeySpec(key.getEncoded(), "AES");
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            if (forEncryption) {
                cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
            } else {
                cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
            }
            return cipher;
        } catch (Exception e) {
            throw new JOSEException(e.getMessage(), e);
        }
    }

    public static byte[] decrypt(SecretKey secretKey, byte[] iv, byte[] cipherText, Provider jcaProvider)
        throws JOSEException {
        Cipher decrypter = createCipher(secretKey, false, iv, jcaProvider);
        try {
            // On decryption, doFinal also fails for bad padding or a ciphertext length that is not
            // a multiple of the 16-byte AES block; such errors are rewrapped like the others.
            return decrypter.doFinal(cipherText);
        } catch (Exception e) {
            throw new JOSEException(e.getMessage(), e);
        }
    }

    public static byte[] decryptWithMac(SecretKey secretKey, byte[] iv, byte[] cipherText, byte[] aad, byte[] tag, Provider ceProvider, Provider macProvider)
        throws JOSEException {
        // The single input key is split here into the MAC half and the encryption half used below.
        ContentKeys contentKeys = new ContentKeys(secretKey);

        byte[] aadLength = AadLength.encode(aad);

        // The buffer is sized to exactly the sum of the four parts, so array() returns just their
        // concatenation in this order. For example, 16 AAD bytes, 16 IV bytes and 32 ciphertext
        // bytes give 64 bytes plus the length encoding. The order must match encryptAndTag or
        // every tag check fails.
        byte[] macInput = ByteBuffer.allocate(aad.length + iv.length + cipherText.length + aadLength.length)
            .put(aad)
            .put(iv)
            .put(cipherText)
            .put(aadLength).array();
        byte[] hmac = Hmac.compute(contentKeys.macKey(), macInput, macProvider);

        // Keeps only the first tagLength bytes of the HMAC, the same truncation encryptAndTag
        // applies when it produces the tag.
        byte[] expectedAuthTag = Arrays.copyOf(hmac, contentKeys.tagLength());

        // The tag is compared in constant time, and a mismatch throws before the ciphertext is
        // ever passed to the cipher.
        if (!ConstantTime.equals(expectedAuthTag, tag)) {
            throw new JOSEException("MAC check failed");
        }

        return decrypt(contentKeys.encryptionKey(), iv, cipherText, ceProvider);
    }

    public static byte[] decryptEcdhEs(JweHeader header, SecretKey key, Base64Url header64, Base64Url iv, Base64Url cipherText, Base64Url tag, Provider ceProvider, Provider macProvider) throws JOSEException {
        byte[] apu = null;
        // epu and epv are optional; a value that is absent or not a String leaves the array null
        // for key derivation.
        if (header.getCustomParam("epu") instanceof String) {
            apu = new Base64Url((String) header.getCustomParam("epu")).decode();
        }
        byte[] apv = null;
        if (header.getCustomParam("epv") instanceof String) {
            apv = new Base64Url((String) header.getCustomParam("epv")).decode();
        }
        // The MAC input is built from the Base64Url text exactly as received, so these arguments
        // must carry the transmitted encodings rather than re-encoded bytes.
        String aad = header.getAlgorithm().toString() + '.' + header64.toString() + '.' + iv.toString() + '.' + cipherText.toString();
        SecretKey macKey = KeyDerivation.deriveMacKey(key, header.getEphemeralPublicKey(), apu, apv);
        byte[] expectedAuthenticationTag = Hmac.compute(macKey, aad.getBytes(CharsetConstants.UTF8), macProvider);

        // The full untruncated HMAC is compared, matching the untruncated tag that encryptEcdhEs
        // produces.
        if (!ConstantTime.equals(tag.decode(), expectedAuthenticationTag)) {
            throw new JOSEException("MAC check failed");
        }

        // The encryption key is derived only after the MAC check has passed, from the same inputs
        // as the MAC key.
        SecretKey encryptionKey = KeyDerivation.deriveEncryptionKey(key, header.getEphemeralPublicKey(), apu, apv);

        return decrypt(encryptionKey, iv.decode(), cipherText.decode(), ceProvider);
    }

    public static byte[] encrypt(SecretKey secretKey, byte[] iv, byte[] payload, Provider provider) throws JOSEException {
        Cipher encrypter = createCipher(secretKey, true, iv, provider);
        try {
            return encrypter.doFinal(payload);
        } catch (Exception e) {
            throw new JOSEException(e.getMessage(), e);
        }
    }

    public static CipherTextAndTag encryptAndTag(SecretKey secretKey, byte[] iv, byte[] clearText, byte[] aad, Provider ceProvider, Provider macProvider) throws JOSEException {
        ContentKeys contentKeys = new ContentKeys(secretKey);
        byte[] cipherText = encrypt(contentKeys.encryptionKey(), iv, clearText, ceProvider);

        byte[] aadLength = AadLength.encode(aad);

        byte[] macInput = ByteBuffer.allocate(aad.length + iv.length + cipherText.length + aadLength.length)
            .put(aad)
            .put(iv)
            .put(cipherText)
            .put(aadLength).array();

        byte[] authTag = Arrays.copyOf(Hmac.compute(contentKeys.macKey(), macInput, macProvider), contentKeys.tagLength());

        return new CipherTextAndTag(cipherText, authTag);
    }

    public static CipherTextAndTag encryptEcdhEs(JweHeader header, SecretKey key, Base64Url header64, byte[] iv, byte[] plainText, Provider ceProvider, Provider macProvider) throws JOSEException {
        byte[] apu = null;
        if (header.getCustomParam("epu") instanceof String) {
            apu = new Base64Url((String) header.getCustomParam("epu")).decode();
        }
        byte[] apv = null;
        if (header.getCustomParam("epv") instanceof String) {
            apv = new Base64Url((String) header.getCustomParam("epv")).decode();
        }
        SecretKey encryptionKey = KeyDerivation.deriveEncryptionKey(key, header.getEphemeralPublicKey(), apu, apv);

        byte[] cipherText = encrypt(encryptionKey, iv, plainText, ceProvider);

        // The IV and ciphertext are Base64Url-encoded here so this string matches the one
        // decryptEcdhEs rebuilds from its encoded arguments; the last part becomes text through
        // string concatenation.
        String aad = header.getAlgorithm().toString() + '.' + header64.toString() + '.' + Base64Url.encode(iv).toString() + '.' + Base64Url.encode(cipherText);
        SecretKey macKey = KeyDerivation.deriveMacKey(key, header.getEphemeralPublicKey(), apu, apv);
        // Unlike encryptAndTag, the whole HMAC output is kept as the tag.
        byte[] authTag = Hmac.compute(macKey, aad.getBytes(CharsetConstants.UTF8), macProvider);

        return new CipherTextAndTag(cipherText, authTag);
    }

    /**
     * Returns 128 bits of key material filled by the caller's SecureRandom; the length does not
     * vary with the caller.
     */
    public static byte[] generateKey(SecureRandom secureRandom) {
        byte[] key = new byte[Sizes.bitsToBytes(128)];
        secureRandom.nextBytes(key);
        return key;
    }

}
