package unnamed;

import com.nimbusds.jose.jca.JCAContext;

/**
 * Exposes an object's JCAContext, typed as the subtype T.
 */
public interface JcaContextHolder<T extends JCAContext> {
	T getJCAContext();
}
