package unnamed;

import javax.crypto.Cipher;

/**
 * Base of the decrypt-only ciphers: process decrypts Base64 cipher text with a ready cipher.
 */
public abstract class BaseCipher extends CipherHelperBase {

    protected String process(Cipher cipher, String text) {
        return decryptWith(cipher, text);
    }
}
