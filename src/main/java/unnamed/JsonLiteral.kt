/*
 * A JSON primitive that keeps its value as text, plus a flag for whether it prints as a quoted
 * string. Equality and hashing look only at that flag and that text, never at the coercion
 * descriptor.
 */
package unnamed

internal class JsonLiteral internal constructor(
    body: Any,
    public val isString: Boolean,
    private val coerceToInlineType: SerialDescriptor? = null
) : JsonPrimitive() {

    /**
     * Any body is stored through toString, so a literal built from 1 and one built from "1" with
     * the same flag are equal.
     */
    private val body = body.toString()

    init {
        // A coercion descriptor, when given, must be inline, or construction throws
        // IllegalArgumentException.
        require(coerceToInlineType == null || coerceToInlineType.isInline)
    }
    override val content: String
        get() = body

    override fun toString() = buildString {
        if (isString) appendQuoted(this, body)
        else append(body)
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as JsonLiteral
        if (isString != other.isString) return false
        if (body != other.body) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = isString.hashCode()
        // Combines the same two fields that equals compares, keeping hashCode consistent with
        // equals.
        result = 31 * result + body.hashCode()
        return result
    }
}
