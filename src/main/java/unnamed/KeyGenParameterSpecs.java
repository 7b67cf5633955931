/*
 * Returns a new KeyGenParameterSpec.Builder for the given keystore alias and purposes.
 */
package unnamed;

import android.security.keystore.KeyGenParameterSpec;

public final class KeyGenParameterSpecs {
    public static KeyGenParameterSpec.Builder newBuilder(String keyStoreAlias, int cryptoPurposes) {
            return new KeyGenParameterSpec.Builder(keyStoreAlias, cryptoPurposes);
    }
}
