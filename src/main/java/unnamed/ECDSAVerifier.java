package unnamed;

import com.nimbusds.jose.JOSEException;

import java.security.InvalidKeyException;
import java.security.Signature;
import java.security.SignatureException;
import java.security.interfaces.ECPublicKey;
import java.util.Set;

import net.jcip.annotations.ThreadSafe;

@ThreadSafe
public class ECDSAVerifier extends ECDSAProvider implements JwsVerifier {


    /**
     * The public key.
     */
    private final ECPublicKey publicKey;


    /**
     * Replay checker;
     */
    private final ReplayChecker replayChecker = new ReplayChecker();


    /**
     * Creates a new Elliptic Curve / ECDSA verifier.
     *
     * @param publicKey The public key. Must not be {@code null}.
     *
     * @throws JOSEException If the public key does not match the curve.
     */
    public ECDSAVerifier(final ECPublicKey publicKey)
	    throws JOSEException {

	this(publicKey, null);
    }


    /**
     * Creates a new Elliptic Curve / ECDSA verifier.
     *
     * @param publicKey       The public key. Must not be {@code null}.
     * @param defCritHeaders  The names of the critical header parameters
     *                        passed to the replay checker, may be
     *                        {@code null}.
     *
     * @throws JOSEException If the public key does not match the curve.
     */
    public ECDSAVerifier(final ECPublicKey publicKey,
			 final Set<String> defCritHeaders)
	    throws JOSEException {

	// The curve is derived from the key itself.
	super(ECDSAUtils.getCurve(publicKey));

	this.publicKey = publicKey;

	// Check the key against the parameters of the supported curve
	if (!ECCurveUtils.matches(publicKey,
		((EcCurve) EcCurve.forAlgorithm(supportedAlgorithm()).iterator().next()).toParameterSpec())) {
	    throw new JOSEException("Curve / public key parameters mismatch");
	}
	
	// A null set is passed through to the replay checker.
	replayChecker.setCriticalParams(defCritHeaders);
    }


    @Override
    public boolean verify(final JwsObject jwsObject, final byte[] signingInput, final Base64Url signature)
	    throws JOSEException {

	JwsAlgorithm alg = jwsObject.getAlgorithm();

	if (! getSupportedJWSAlgorithms().contains(alg)) {
	    throw new JOSEException(ErrorMessages2.unsupportedAlgorithm(alg, getSupportedJWSAlgorithms()));
	}
	
	// A rejected object returns false without any signature work.
	if (! replayChecker.checkNotReplayed(jwsObject)) {
	    return false;
	}

	byte[] jwsSignature = signature.decode();

	// JOSE ECDSA signatures are fixed-length R||S, for example 64 bytes for ES256. A wrong length
	// is rejected before transcoding.
	if (ECDSAUtils.getSignatureByteArrayLength(alg) != jwsSignature.length) {
	    return false;
	}

	// Transcode the JOSE signature to ASN.1 DER format
	byte[] derSignature;

	try {
	    // The JCA Signature API expects DER, not the raw concatenated form.
	    derSignature = ECDSAUtils.transcodeSignatureToDER(jwsSignature);
	} catch (JOSEException e) {
	    // Invalid signature format
	    return false;
	}

	// Get the verifier for the JWS algorithm
	Signature sig = ECDSAUtils.getSignerInstance(alg, getJCAContext().getProvider());

	// Verify the EC signature
	try {
	    sig.initVerify(publicKey);
	    sig.update(signingInput);

	    return sig.verify(derSignature);

	} catch (InvalidKeyException e) {
	    // A bad key is a configuration error and is thrown, whereas a bad signature only returns
	    // false.
	    throw new JOSEException("Invalid EC public key: " + e.getMessage(), e);
	} catch (SignatureException e) {
	    return false;
	}
    }
}
