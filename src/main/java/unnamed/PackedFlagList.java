package unnamed;

/**
 * {@link PackedFlagList} is an immutable view on a byte array: a count byte at {@code offset},
 * followed by {@code count} pairs of bytes, each pair holding a flag and a value.
 */
public final class PackedFlagList {

    /** {@code data} holds the count followed by the flag/value pairs. */
    private final byte[] data;

    private final int offset;

    PackedFlagList(byte[] data, int offset) {
        this.data = data;
        this.offset = offset;
    }

    static void writeTo(PackedFlagList list, Encoder encoder) {
        if (list == null) {
            encoder.writeByte(0);
        } else {
            // Copies the count byte plus two bytes per pair; for example a count of 3 writes 7
            // bytes. A null list is written as a single zero count.
            encoder.writeBytes(list.data, list.offset, list.data[list.offset] * 2 + 1);
        }
    }

    public int getCount() {
        // Bytes are signed, so a count byte above 127 reads back as negative.
        return data[offset];
    }

    public int getFlagAt(int i) {
        // Pair i starts at offset + 2i + 1, right after the count byte; the index is not
        // bounds-checked against the count.
        return data[offset + (i * 2) + 1];
    }

    public int getValueAt(int i) {
        return data[offset + (i * 2) + 2];
    }

    @Override
    public String toString() {
        int count = getCount();
        // Capacity is only an estimate, since numeric values add more than one character.
        StringBuilder builder = new StringBuilder(count * 2);
        for (int i = 0; i < count; i++) {
            switch (getFlagAt(i)) {
                case 0: builder.append('['); break;
                case 1: builder.append('.'); break;
                case 2:      builder.append('*'); break;
                case 3:   builder.append(getValueAt(i)).append(';'); break;
                // Any flag outside 0 to 3 means the data is malformed.
                default: throw new AssertionError();
            }
        }
        return builder.toString();
    }
}
