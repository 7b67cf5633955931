/*
 * Creates one BouncyCastleProvider on the first getProvider call, stores it, and returns that same
 * instance on later calls.
 */
package unnamed;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * Lazily created shared BouncyCastle provider
 */
public final class BouncyCastleProviderHolder {
    private static BouncyCastleProvider provider;

    public static BouncyCastleProvider getProvider() {
        if (provider == null) {
            provider = new BouncyCastleProvider();
        }
        return provider;
    }
}
