/*
 * Builds a JWS signature verifier that matches the header's algorithm, after checking that the key
 * has the right type. The supported set is the ordered union of the three providers' sets.
 * createSigner tests membership in the same order: MAC, then RSA, then ECDSA. Each verifier it
 * returns gets the provider held by this factory's shared CryptoContext.
 */
package unnamed;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.KeyTypeException;

import java.security.Key;
import java.security.interfaces.ECPublicKey;
import java.security.interfaces.RSAPublicKey;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.crypto.SecretKey;

import net.jcip.annotations.ThreadSafe;

/**
 * Creates JWS verifiers. Expects a {@link javax.crypto.SecretKey} for HMAC, an
 * {@link java.security.interfaces.RSAPublicKey} for RSASSA or an
 * {@link java.security.interfaces.ECPublicKey} for ECDSA.
 */
@ThreadSafe
public class DefaultSignerFactory implements SignatureVerifierFactory {

    /**
     * The supported JWS algorithms by the factory.
     */
    public static final Set<SignatureAlgorithm> SUPPORTED_ALGORITHMS;


    static {
        // LinkedHashSet keeps the MAC, RSA, ECDSA insertion order and holds any algorithm listed
        // by more than one provider only once.
        Set<SignatureAlgorithm> algs = new LinkedHashSet<SignatureAlgorithm>();
        algs.addAll(MacProvider.SUPPORTED);
        algs.addAll(RsaProvider.SUPPORTED);
        algs.addAll(EcdsaProvider.SUPPORTED);
        // Wrapped read-only so callers cannot change the public set.
        SUPPORTED_ALGORITHMS = Collections.unmodifiableSet(algs);
    }


    /**
     * The JCA context to use.
     */
    private final CryptoContext jcaContext = new CryptoContext();


    public SignatureVerifier createSigner(final SignatureHeader jwsHeader,
                                    final Key key)
            throws JOSEException {

        SignatureVerifier signer;

        // The first matching family wins. A key of the wrong type for that family raises
        // KeyTypeException naming the expected class, rather than falling through to another
        // family.
        if (MacProvider.SUPPORTED.contains(jwsHeader.getAlgorithm())) {
            if (!(key instanceof SecretKey)) {
                throw new KeyTypeException(SecretKey.class);
            }
            signer = new MacSignatureVerifier((SecretKey) key);

        } else if (RsaProvider.SUPPORTED.contains(jwsHeader.getAlgorithm())) {
            if (!(key instanceof RSAPublicKey)) {
                throw new KeyTypeException(RSAPublicKey.class);
            }
            signer = new RsaSignatureVerifier((RSAPublicKey) key);

        } else if (EcdsaProvider.SUPPORTED.contains(jwsHeader.getAlgorithm())) {
            if (!(key instanceof ECPublicKey)) {
                throw new KeyTypeException(ECPublicKey.class);
            }
            signer = new EcdsaSignatureVerifier((ECPublicKey) key);

        } else {
            // Reached for an algorithm that is in none of the three provider sets.
            throw new JOSEException("Unsupported JWS algorithm: " + jwsHeader.getAlgorithm());
        }

        // Applies whatever provider this factory's context holds at this moment to the new
        // verifier's own context.
        signer.getJCAContext().setProvider(jcaContext.getProvider());

        return signer;
    }


    @Override
    public CryptoContext getJCAContext() {

        // Returns the field itself, so a provider set on it applies to every later createSigner
        // call.
        return jcaContext;
    }
}
