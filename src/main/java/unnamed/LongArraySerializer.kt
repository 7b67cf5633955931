/*
 * Serializes LongArray as a list of Long elements through the kotlinx.serialization primitive
 * array base, collecting decoded values in a LongArrayBuilder.
 */
package unnamed

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.internal.LongArrayBuilder
import kotlinx.serialization.internal.PrimitiveArraySerializer

object LongArraySerializer: PrimitiveArraySerializer<Long, LongArray, LongArrayBuilder>(Long.serializer()) {
    override fun empty() = longArrayOf()
    override fun LongArray.toBuilder() = LongArrayBuilder(this)
    override fun readElement(decoder: CompositeDecoder, index: Int, builder: LongArrayBuilder, checkIndex: Boolean) {
        // Each index is decoded as a long and appended in order; checkIndex is not used.
        builder.append(decoder.decodeLongElement(descriptor, index))
    }
}
