/*
 * A two-valued choice between case-sensitive and case-insensitive, each constant carrying a
 * boolean flag.
 */
package unnamed;

public enum CaseSensitivity {
    SENSITIVE(true), INSENSITIVE(false);

    private final boolean caseSensitive;

    CaseSensitivity(boolean caseSensitive) {
        this.caseSensitive = caseSensitive;
    }
}
