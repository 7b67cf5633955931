/*
 * Yields the element names of a SerialDescriptor from index 0 upward, counting down the elements
 * still to visit.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor

@OptIn(ExperimentalSerializationApi::class)
internal class ElementNameIterator(private val descriptor: SerialDescriptor) : Iterator<String> {
    private var remaining = descriptor.elementsCount
    override fun hasNext(): Boolean = remaining > 0
    override fun next(): String {
        // elementsCount minus remaining turns the countdown into an ascending index, e.g. 2
        // elements give 0 then 1.
        val elem = descriptor.getElementName(descriptor.elementsCount - remaining)
        remaining--
        return elem
    }
}
