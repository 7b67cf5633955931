/*
 * Resolves a callable member descriptor with the first matcher in matchers() that matches it,
 * falling back to ResolutionResult.DEFAULT when none does.
 */
package unnamed

abstract class OverrideChecker {
    abstract fun matchers(): List<OverrideMatcher>

    fun resolve(functionDescriptor: CallableMemberDescriptor): ResolutionResult {
        for (matcher in matchers()) {
            if (matcher.matches(functionDescriptor)) {
                return matcher.resolve(functionDescriptor)
            }
        }
        return ResolutionResult.DEFAULT
    }
}
