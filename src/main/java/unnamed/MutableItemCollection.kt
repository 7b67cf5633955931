/*
 * Narrows add and remove so each returns this collection type.
 */
package unnamed

interface MutableItemCollection<E> : nt2<E>, it2 {

    override fun add(element: E): MutableItemCollection<E>

    override fun remove(element: E): MutableItemCollection<E>
}
