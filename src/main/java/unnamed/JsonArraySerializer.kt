/*
 * Serializes and deserializes JsonArray by delegating to a list serializer of JsonElement, so on
 * the wire it is a plain list. Deserialization calls verify on the decoder before any element is
 * read. The nested descriptor forwards every property to the list descriptor and replaces only the
 * serial name, which gives JsonArray its own name while keeping the list structure.
 */
package unnamed

object JsonArraySerializer : KSerializer<JsonArray> {
    override val descriptor: SerialDescriptor = JsonArrayDescriptor

    override fun serialize(encoder: Encoder, value: JsonArray) {
        // The value is handed straight to the List serializer, which accepts it as a list of
        // elements.
        ListSerializer(JsonElementSerializer).serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): JsonArray {
        verify(decoder)
        return JsonArray(ListSerializer(JsonElementSerializer).deserialize(decoder))
    }

    private object JsonArrayDescriptor : SerialDescriptor {
        private val elementDescriptor = ListSerializer(JsonElementSerializer).descriptor
        /**
         * The only member not forwarded; it tells this descriptor apart from the plain list
         * descriptor.
         */
        override val serialName = "kotlinx.serialization.json.JsonArray"
        override val isNullable: Boolean get() = elementDescriptor.isNullable
        override val elementsCount: Int get() = elementDescriptor.elementsCount
        override val annotations: List<Annotation> get() = elementDescriptor.annotations
        override val kind: SerialKind get() = elementDescriptor.kind
        override val isInline: Boolean get() = elementDescriptor.isInline
        override fun getElementIndex(name: String): Int = elementDescriptor.getElementIndex(name)
        override fun getElementName(index: Int): String = elementDescriptor.getElementName(index)
        override fun getElementAnnotations(index: Int): List<Annotation> = elementDescriptor.getElementAnnotations(index)
        override fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptor.getElementDescriptor(index)
        override fun isElementOptional(index: Int): Boolean = elementDescriptor.isElementOptional(index)
    }
}
