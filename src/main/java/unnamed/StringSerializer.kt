package unnamed

/**
 * kotlinx.serialization serializer for String with a primitive STRING descriptor; decoding reads
 * via decodeString.
 */
object StringSerializer : KSerializer<String> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("kotlin.String", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): String {
        return decoder.decodeString()
    }
}
