/*
 * Represents an immutable 128-bit trace identifier held as high and low 64-bit halves. Ids are
 * ordered and compared on the halves, high first, and rendered as 32 hex characters with high
 * first.
 */
package unnamed;

/**
 * A class that represents a trace identifier, held as two 64-bit halves.
 */
public final class TraceId implements Comparable<TraceId> {

    /**
     * The number of bytes in the id; at two hex characters per byte, the hex form is 32 characters
     * long.
     */
    private static final int SIZE = 16;
    public static final TraceId INVALID = new TraceId(0, 0);

    private final long high;
    private final long low;

    private TraceId(long high, long low) {
        this.high = high;
        this.low = low;
    }

    @Override
    public int compareTo(TraceId other) {
        // The halves compare as signed longs, so an id whose high half has its top bit set sorts
        // first; for example, high -1 ranks below high 0.
        if (this.high == other.high) {
            if (this.low == other.low) {
                return 0;
            } else {
                return (this.low >= other.low) ?
                        1 : -1;
            }
        }
        return (this.high >= other.high)
                ? 1
                : -1;
    }

    public void writeHex(char[] chars, int offset) {
        // The caller's array needs 32 free characters from offset: 16 for high and then 16 for
        // low.
        HexCodec.writeHexLong(high, chars, offset);
        HexCodec.writeHexLong(low, chars, offset + 16);
    }

    public String toHexString() {
        char[] chars = new char[SIZE * 2];
        writeHex(chars, 0);
        return new String(chars);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TraceId)) {
            return false;
        }
        TraceId that = (TraceId) o;
        return (this.high == that.high) && (this.low == that.low);
    }

    @Override
    public int hashCode() {
        // Folds each half to 32 bits by XOR with its upper word and combines them with a 31-based
        // hash, so equal ids give equal hashes.
        int h = 31 * 1;
        h += (int) ((high ^ (high >>> 32)));
        h = h * 31;
        h += (int) ((low ^ (low >>> 32)));

        return h;
    }

    @Override
    public String toString() {
        return "TraceId{" +
                "traceId=" + toHexString() +
                '}';
    }
}
