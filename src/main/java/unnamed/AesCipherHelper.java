/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding through one shared
 * instance. Each direction keeps its own Cipher, which is built on first use from buildKey(token)
 * and buildIv() and then reused, so the token passed on later calls is not read. The public
 * methods are synchronized, so one thread at a time uses a cipher.
 */
package unnamed;

import javax.crypto.Cipher;

public class AesCipherHelper extends CipherHelperBase {

    private Cipher encryptCipher;
    private Cipher decryptCipher;

    /**
     * Holds the single instance, which is created when getInstance first touches this holder,
     * because class initialization runs once.
     */
    private static class SingletonHolder {
        public static AesCipherHelper INSTANCE = new AesCipherHelper();
    }

    private AesCipherHelper(){
    }

    private synchronized Cipher getDecryptCipher(String token) {
        if(decryptCipher == null){
            try {
                decryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                decryptCipher.init(Cipher.DECRYPT_MODE, buildKey(token), buildIv());

            } catch (Exception e) {
                // On any failure the field stays null, so this call returns null and the next call
                // tries again.
                decryptCipher = null;
                e.printStackTrace();
            }
        }
        return decryptCipher;
    }
    private synchronized Cipher getEncryptCipher(String token) {
        if(encryptCipher == null){
            try {
                encryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                encryptCipher.init(Cipher.ENCRYPT_MODE, buildKey(token), buildIv());
            } catch (Exception e) {
                encryptCipher = null;
                e.printStackTrace();
            }
        }
        return encryptCipher;
    }

    public static AesCipherHelper getInstance() {

        return SingletonHolder.INSTANCE;
    }

    public synchronized String decrypt(String textToDecrypt, String token) {
        return decryptWith(getDecryptCipher(token), textToDecrypt);
    }

    public synchronized String encrypt(String textToEncrypt, String token) {
        return encryptWith(getEncryptCipher(token), textToEncrypt);
    }
}
