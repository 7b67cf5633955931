/*
 * Four named constants for conflict handling; the enum itself defines no behavior.
 */
package unnamed

enum class ConflictStrategy {
    REPLACE,
    KEEP,
    APPEND,
    APPEND_OR_REPLACE
}
