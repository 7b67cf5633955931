/*
 * Converts between Base64 text and raw bytes by pairing StringUtils string conversion with
 * Base64Decoder and Base64Encoder.
 */
package unnamed

object Base64Codec {

    fun decode(data: String): ByteArray {
        return StringUtils.stringToBytes(data)
            .let(Base64Decoder()::decode)
    }

    fun encode(data: ByteArray): String {
        return StringUtils.bytesToString(Base64Encoder().encode(data))
    }

}
