/*
 * Decrypts strings with AES/CBC/PKCS5Padding through one shared instance: decrypt takes a lazily
 * built cipher and hands it, with the input, to process.
 */
package unnamed;

import javax.crypto.Cipher;

public class AesCipher extends BaseCipher {

    private static AesCipher instance;

    private Cipher cipher;

    /**
     * The cipher is built once, keyed from the first call's ct. If init throws, cipher stays null
     * and null is returned, and the next call tries again.
     */
    private synchronized Cipher getCipher(String ct) {

        if(cipher == null) {
            try {
                Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
                c.init(Cipher.DECRYPT_MODE, buildKey(ct), buildIv());
                cipher = c;
            } catch(Exception e) {
                e.printStackTrace();
            }
        }

        return cipher;
    }

    public static AesCipher getInstance() {
        if(instance == null) {
            instance = new AesCipher();
        }

        return instance;
    }

    public synchronized String decrypt(String in, String ct) {
        Cipher cipher = getCipher(ct);
        return process(cipher, in);
    }
}
