/*
 * Decodes values either from JSON text or from an already parsed JsonElement, using this format's
 * configuration and serializers module. Default is the shared instance, with a default
 * configuration and an empty module.
 */
package unnamed

public sealed class JsonFormat(
    public val configuration: JsonConfiguration,
    override val serializersModule: SerializersModule
) : StringFormat {

    companion object Default : JsonFormat(JsonConfiguration(), EmptySerializersModule)

    internal val contextualModules: ContextualModules = ContextualModules()


    override fun <T> decodeFromString(deserializer: DeserializationStrategy<T>, string: String): T {
        val lexer = StringJsonLexer(string)
        /**
         * Decoding starts in object mode with no class discriminator and reads straight from the
         * lexer over the whole string.
         */
        val input = StreamingJsonDecoder(this, WriteMode.OBJ, lexer, deserializer.descriptor, discriminator = null)
        val result = input.decodeSerializableValue(deserializer)
        /**
         * The lexer is asked for end of input only after the value is read, so the result is
         * returned only if that call returns normally.
         */
        lexer.expectEof()
        return result
    }


    public fun <T> decodeFromJsonElement(deserializer: DeserializationStrategy<T>, element: JsonElement): T {
        return readJson(this, element, deserializer)
    }

}
