/*
 * Serializes sets through a HashSet builder: k adds each element and ignores its index, so
 * duplicate elements collapse into one entry.
 */
package unnamed

/**
 * Serializer for hash set collections.
 */
public class HashSetSerializer<E>(
    eSerializer: KSerializer<E>,
) : CollectionSerializer<E, Set<E>, HashSet<E>>(eSerializer) {
    override val descriptor: SerialDescriptor = SetSerialDescriptor(eSerializer.descriptor)

    override fun HashSet<E>.j(): Set<E> = this

    /**
     * Reuses the set when it already is a HashSet; otherwise copies it.
     */
    override fun Set<E>.i(): HashSet<E> = this as? HashSet<E> ?: HashSet(this)

    override fun a(): HashSet<E> = HashSet()

    override fun HashSet<E>.b(): Int = size

    override fun HashSet<E>.k(index: Int, element: E) {
        add(element)
    }

    override fun HashSet<E>.c(size: Int) {}
}
