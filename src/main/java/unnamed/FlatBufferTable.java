/*
 * Reads fields of a FlatBuffers-style table held in a ByteBuffer. reset locates the table and its
 * vtable, offset looks up a field's slot in the vtable, and indirect, vector and vectorLength
 * follow stored relative offsets. reset must run before any of the others.
 */
package unnamed;

import java.nio.ByteBuffer;

public class FlatBufferTable {

    protected int tableOffset;
    private int vtableStart;
    private int vtableLength;
    protected ByteBuffer buffer;
    BaseHolder helper = BaseHolder.getInstance();

    protected int indirect(int index) {
        return index + buffer.getInt(index);
    }

    protected int offset(int vtableOffset) {
        int vtable = vtableStart;
        // Slots at or past the vtable length count as absent and yield 0.
        return vtableOffset < vtableLength
                ? buffer.getShort(vtable + vtableOffset)
                : 0;
    }

    protected void reset(int tableOffset, ByteBuffer buffer) {

        this.buffer = buffer;

        if (buffer != null) {

            this.tableOffset = tableOffset;

            // The int stored at the table start is subtracted to find the vtable. For example, a
            // table at 100 holding 20 puts the vtable at 80, and the first short there is the
            // vtable's length.
            int vtable = (tableOffset - buffer.getInt(tableOffset));
            vtableStart = vtable;
            vtableLength = this.buffer.getShort(vtable);

        } else {
            this.tableOffset = 0;
            this.vtableStart = 0;
            this.vtableLength = 0;
        }
    }

    protected int vector(int offset) {
        offset += this.tableOffset;
        offset += this.buffer.getInt(offset);
        // Skips the 4-byte length prefix, so the result points at the first element.
        return offset + 4;
    }

    protected int vectorLength(int offset) {
        offset += this.tableOffset;
        offset += this.buffer.getInt(offset);
        return this.buffer.getInt(offset);
    }
}
