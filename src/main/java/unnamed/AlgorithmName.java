package unnamed;

import java.io.Serializable;

import net.jcip.annotations.Immutable;
import com.nimbusds.jose.Requirement;

/**
 * Immutable algorithm name.
 */
@Immutable
public class AlgorithmName implements Serializable {


	/**
	 * Ensures object serialisation compatibility.
	 */
	private static final long serialVersionUID = 1L;
	
	
	/**
	 * The "none" algorithm.
	 */
	public static final AlgorithmName NONE = new AlgorithmName("none", Requirement.REQUIRED);


	/**
	 * The algorithm name.
	 */
	private final String name;
	
	
	/**
	 * The key requirement associated to the algorithm.
	 */
	private final Requirement requirement;
	

	/**
	 * Creates a new algorithm name with an optional requirement.
	 *
	 * @param name        The algorithm name. Must not be {@code null}.
	 * @param requirement The key requirement associated to the algorithm,
	 *                    {@code null} if none or unspecified.
	 */
	public AlgorithmName(final String name, final Requirement requirement) {

		// A null name would break equals, hashCode and toString, so it is rejected at
		// construction.
		if (name == null)
			throw new IllegalArgumentException("The algorithm name must not be null");

		this.name = name;

		this.requirement = requirement;
	}
	
	
	/**
	 * Creates a new algorithm name.
	 *
	 * @param name The algorithm name. Must not be {@code null}.
	 */
	public AlgorithmName(final String name) {

		// This constructor leaves the key requirement null.
		this(name, null);
	}


	/**
	 * Parses an algorithm name.
	 *
	 * @param name The algorithm name. May be {@code null}.
	 *
	 * @return The algorithm name, {@code null} if the input algorithm name was
	 *         {@code null}.
	 */
	public static AlgorithmName of(final String name) {

		// Lets callers pass an absent header value through as null instead of throwing.
		if (name == null)
			return null;

		return new AlgorithmName(name);
	}


	/**
	 * Gets the algorithm name.
	 *
	 * @return The algorithm name.
	 */
	public final String getName() {

		return name;
	}

	@Override
	public boolean equals(final Object object) {

		// Equality uses only the name, so the same name with a different requirement still counts
		// as equal.
		return object instanceof AlgorithmName && toString().equals(object.toString());
	}


	@Override
	public final int hashCode() {

		// Kept in step with equals: both depend only on name.
		return name.hashCode();
	}


	@Override
	public final String toString() {

		return name;
	}
}
