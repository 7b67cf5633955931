/*
 * Wraps a given DataList as a ListProvider whose isActive always reports false.
 */
package unnamed

class ListHolder<T>(
    override val list: DataList<T>
) : ListProvider<T> {
    override val isActive: Boolean
        get() = false

    override fun toString(): String {
        return super.toString()
    }
}
