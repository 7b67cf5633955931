package unnamed;

import java.io.Serializable;

import net.jcip.annotations.Immutable;
import com.nimbusds.jose.Requirement;

/**
 * Key type, identified by its string value.
 * <p>
 * This class is immutable.
 */
@Immutable
public final class KeyType implements Serializable {

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;


    /**
     * Elliptic Curve (EC). Recommended.
     */
    public static final KeyType EC = new KeyType("EC", Requirement.RECOMMENDED);


    /**
     * RSA. Required.
     */
    public static final KeyType RSA = new KeyType("RSA", Requirement.REQUIRED);


    /**
     * {@code oct}. Optional.
     */
    public static final KeyType OCT = new KeyType("oct", Requirement.OPTIONAL);


    /**
     * {@code OKP}. Optional.
     */
    public static final KeyType OKP = new KeyType("OKP", Requirement.OPTIONAL);


    /**
     * The key type value.
     */
    private final String value;


    /**
     * The requirement level, not used by {@link #equals}.
     */
    private final Requirement requirement;


    /**
     * Creates a new key type with the specified value and requirement level.
     *
     * @param value       The key type value as string, must not
     *                    be {@code null}.
     * @param requirement The requirement level.
     */
    public KeyType(final String value, final Requirement requirement) {

        // Only the value is checked; a null requirement level is accepted and is what parse gives
        // unknown types.
        if (value == null) {
            throw new IllegalArgumentException("The key type value must not be null");
        }

        this.value = value;
        this.requirement = requirement;
    }


    /**
     * Parses the specified string as key type. Unknown values give a new
     * key type without requirement level.
     *
     * @param s The key type value as string, must not be {@code null}.
     * @return The key type.
     */
    public static KeyType parse(final String s) {

        if (s == null) {
            throw new IllegalArgumentException("The key type to parse must not be null");
        }

        // Matching is case-sensitive: "ec" is not EC and yields a new key type with a null
        // requirement level.
        if (s.equals(EC.getValue())) {
            return EC;
        } else if (s.equals(RSA.getValue())) {
            return RSA;
        } else if (s.equals(OCT.getValue())) {
            return OCT;
        } else if (s.equals(OKP.getValue())) {
            return OKP;
        } else {
            // Unknown values are not cached, so each call returns a new instance; compare with
            // equals rather than identity.
            return new KeyType(s, null);
        }
    }


    /**
     * Gets the string value of this key type.
     *
     * @return The string value.
     */
    public String getValue() {

        return value;
    }


    @Override
    public boolean equals(final Object object) {

        // Equality compares the string values only, so a parsed unknown type and one built with a
        // requirement level are equal when their values match; the requirement level never takes
        // part.
        return object instanceof KeyType && toString().equals(object.toString());
    }


    @Override
    public int hashCode() {

        // Hashes the same string that equals compares, keeping equal key types in the same hash
        // bucket.
        return value.hashCode();
    }


    @Override
    public String toString() {

        return value;
    }
}
