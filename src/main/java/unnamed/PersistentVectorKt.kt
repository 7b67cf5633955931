package unnamed

/**
 * Every empty vector shares the one TrieNode.EMPTY instance.
 */
public fun <E> emptyPersistentVector(): ImmutableVector<E> = TrieNode.EMPTY

// Five-bit slot of the index at the given shift.
internal fun indexSegment(index: Int, shift: Int): Int {
    return (index shr shift) and 0x1f
}

/**
 * Fresh 32-slot leaf whose first slot holds the element and whose rest stay null.
 */
internal fun createLeaf(element: Any?): Array<Any?> {
    val arr = arrayOfNulls<Any?>(32)
    arr[0] = element
    return arr
}

// (vectorSize - 1) rounded down to a multiple of 32.
internal fun tailOffset(vectorSize: Int): Int = (vectorSize - 1) and 0x1f.inv()
