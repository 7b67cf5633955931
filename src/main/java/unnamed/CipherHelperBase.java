package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES building blocks for the preference ciphers: a 256-bit key from the SHA-256 of a token and a
 * fixed IV, so the same text always gives the same cipher text (stored keys must be found again),
 * with Base64 text on the outside.
 */
public abstract class CipherHelperBase {

    protected SecretKeySpec buildKey(String token) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("SHA-256")
                .digest(String.valueOf(token).getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(digest, "AES");
    }

    protected IvParameterSpec buildIv() {
        return new IvParameterSpec(new byte[16]);
    }

    /** Encrypts the text; null when the cipher is missing or fails. */
    protected String encryptWith(Cipher cipher, String text) {
        if (cipher == null || text == null) {
            return null;
        }
        try {
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            Logger3.logException("CipherHelper", e);
            return null;
        }
    }

    /** Decrypts Base64 cipher text; null when the cipher is missing or the text is not valid. */
    protected String decryptWith(Cipher cipher, String text) {
        if (cipher == null || text == null) {
            return null;
        }
        try {
            return new String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            Logger3.logException("CipherHelper", e);
            return null;
        }
    }
}
