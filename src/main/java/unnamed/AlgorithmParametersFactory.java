/*
 * Chooses how AlgorithmParameters is looked up: with a null provider every registered provider is
 * searched in preference order, otherwise only the given provider is asked.
 */
package unnamed;

import java.security.AlgorithmParameters;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

public class AlgorithmParametersFactory {
    public static AlgorithmParameters getAlgorithmParameters(
            String algorithm, Provider provider) throws NoSuchAlgorithmException
    {
        if (provider == null) {
            return AlgorithmParameters.getInstance(algorithm);
        } else {
            return AlgorithmParameters.getInstance(algorithm, provider);
        }
    }
}
