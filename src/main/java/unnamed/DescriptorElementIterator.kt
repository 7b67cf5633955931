/*
 * Iterates the element descriptors of a SerialDescriptor in index order, counting down the
 * elements left rather than storing an index.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor

@OptIn(ExperimentalSerializationApi::class)
internal class DescriptorElementIterator(private val descriptor: SerialDescriptor) :
    Iterator<SerialDescriptor> {
        private var remaining = descriptor.elementsCount
        override fun hasNext(): Boolean = remaining > 0
        override fun next(): SerialDescriptor {
            // The index comes from the count left: with 3 elements, remaining 3, 2, 1 gives
            // indices 0, 1, 2.
            val elem = descriptor.getElementDescriptor(descriptor.elementsCount - remaining)
            remaining--
            return elem
        }
    }
