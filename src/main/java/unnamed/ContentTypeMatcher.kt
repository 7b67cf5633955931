/*
 * Reports whether a content type matches the default rules, with file names included and no
 * canonicalizing.
 */
package unnamed

object ContentTypeMatcher {
    fun matches(contentType: ContentType): Boolean {
        return MatchEngine.match(
            ConfigProvider.options(canonicalize = false, includeFileNames = true),
            TypeInfo.of(contentType),
            MatchRules.DEFAULT
        )
    }
}
