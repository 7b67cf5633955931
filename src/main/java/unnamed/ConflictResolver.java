/*
 * Contract that compares two candidates within a context and returns one of four overridability
 * results. It also exposes a result filter: conflicts only, successes only, or both.
 */
package unnamed;

public interface ConflictResolver {
    OverridabilityResult checkOverridability(ConflictCandidate conflictCandidate, ConflictCandidate conflictCandidate2, ConflictContext conflictContext);

    ResultFilter getResultFilter();

    enum ResultFilter {
        CONFLICTS_ONLY,
        SUCCESS_ONLY,
        BOTH
    }

    enum OverridabilityResult {
        OVERRIDABLE,
        CONFLICT,
        INCOMPATIBLE,
        UNKNOWN
    }
}
