/*
 * Marks a property with a list of names, kept at runtime so reflection can read them.
 */
package unnamed

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.PROPERTY)
annotation class LookupNames(
    val names: Array<String>
)
