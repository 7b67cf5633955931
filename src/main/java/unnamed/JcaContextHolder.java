package unnamed;

/**
 * Implemented by objects that expose a JCA context of type T.
 */
public interface JcaContextHolder<T extends JcaContext> {
	T getJCAContext();
}
