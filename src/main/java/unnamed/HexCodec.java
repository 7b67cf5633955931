/*
 * Converts a long to lowercase hexadecimal text or to bytes, most significant byte first, using
 * lookup tables built once at class load. The write methods fill an array the caller owns,
 * starting at a given offset.
 */
package unnamed;

import java.util.Arrays;

final class HexCodec {

    private static final String HEX_DIGITS = "0123456789abcdef";

    private static final byte[] HEX_VALUES;

    // high-nibble digits at [0, 256), low-nibble digits at [256, 512)
    private static final char[] HEX_CHARS;

    static {
        HEX_VALUES = new byte[128];
        // Every ASCII code starts as -1, so only the sixteen lowercase digits get a value from 0
        // to 15; uppercase letters stay -1.
        Arrays.fill(HEX_VALUES, (byte) -1);
        for (int i = 0; i < HEX_DIGITS.length(); i++) {
            HEX_VALUES[HEX_DIGITS.charAt(i)] = (byte) i;
        }
        HEX_CHARS = new char[512];
        // For byte 0xa7, index 0xa7 holds 'a' and index 0x1a7 holds '7'; OR-ing with 0x100 selects
        // the low-nibble half.
        for (int i = 0; i < 256; i++) {
            HEX_CHARS[i] = HEX_DIGITS.charAt(i >>> 4);
            HEX_CHARS[i | 0x100] = HEX_DIGITS.charAt(i & 0xf);
        }
    }

    private static void writeHexByte(final byte b, final char[] dest, final int destOffset) {
        // The mask turns a negative byte into 0..255 so it can index the table; (byte) -1 becomes
        // 255 and is written as "ff".
        final int bAsInt = b & 0xff;
        dest[destOffset] = HEX_CHARS[bAsInt];
        dest[destOffset + 1] = HEX_CHARS[0x100 | bAsInt];
    }

    /**
     * Writes 16 characters from destOffset with no bounds check of its own; 1L yields fifteen '0'
     * characters followed by '1'.
     */
    static void writeHexLong(final long l, final char[] dest, final int destOffset) {
        writeHexByte((byte) ((l >> 56) & 0xff), dest, destOffset);
        writeHexByte((byte) ((l >> 48) & 0xff), dest, destOffset + 2);
        writeHexByte((byte) ((l >> 40) & 0xff), dest, destOffset + 4);
        writeHexByte((byte) ((l >> 32) & 0xff), dest, destOffset + 6);
        writeHexByte((byte) ((l >> 24) & 0xff), dest, destOffset + 8);
        writeHexByte((byte) ((l >> 16) & 0xff), dest, destOffset + 10);
        writeHexByte((byte) ((l >> 8) & 0xff), dest, destOffset + 12);
        writeHexByte((byte) (l & 0xff), dest, destOffset + 14);
    }

    /**
     * Big-endian order: 0x0102030405060708L puts 0x01 at destOffset and 0x08 at destOffset + 7.
     */
    static void writeLongBytes(final long l, final byte[] dest, final int destOffset) {
        Preconditions3.checkArgument(dest.length >= destOffset + 8, "array too small");
        dest[destOffset + 7] = (byte) (l & 0xff);
        dest[destOffset + 6] = (byte) ((l >> 8) & 0xff);
        dest[destOffset + 5] = (byte) ((l >> 16) & 0xff);
        dest[destOffset + 4] = (byte) ((l >> 24) & 0xff);
        dest[destOffset + 3] = (byte) ((l >> 32) & 0xff);
        dest[destOffset + 2] = (byte) ((l >> 40) & 0xff);
        dest[destOffset + 1] = (byte) ((l >> 48) & 0xff);
        dest[destOffset] = (byte) ((l >> 56) & 0xff);
    }

}
