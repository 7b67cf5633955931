/*
 * Adds extensions that view a SerialDescriptor's element descriptors and element names as
 * Iterables.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor

public val SerialDescriptor.elementDescriptors: Iterable<SerialDescriptor>
    get() {
        // Each iterator() call builds a fresh iterator, so the Iterable can be looped over more
        // than once.
        return object: Iterable<SerialDescriptor> {
            override fun iterator(): Iterator<SerialDescriptor> = DescriptorElementIterator(this@elementDescriptors)
        }
    }

@OptIn(ExperimentalSerializationApi::class)
public val SerialDescriptor.elementNames: Iterable<String>
    get() {
        return object: Iterable<String> {
            override fun iterator(): Iterator<String> = ElementNameIterator(this@elementNames)
        }
    }
