/*
 * Adds an enabled check to a Nameable item, plus a name and a type provider.
 */
package unnamed

interface NamedTypedItem : Nameable {
    fun isEnabled(): Boolean

    override val name: NameValue
    val type: TypeProvider
}
