/*
 * Reads typed fields from a table stored in a ByteBuffer. wrap or init first positions the table
 * at an index. Each getter then looks up its field slot through offset and reads relative to
 * bufferPosition. A missing field gives zero or false instead of throwing.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class FlatRecordTable extends BaseTable
{

    public FlatRecordTable wrap(int index, ByteBuffer bb)
    {
        init(index, bb);
        return this;
    }

    public void init(int index, ByteBuffer bb) {
        reset(index, bb);
    }

    public int getIntElement(int idx)
    {
        int offset = offset(16);

        // Elements are 4-byte ints, so element 3 sits 12 bytes past the vector start. Callers keep
        // idx below getVectorLength().
        return offset != 0 ? buffer.getInt(vector(offset) + idx * 4) : 0;
    }

    public int getVectorLength()
    {
        int offset = offset(16);

        return offset != 0 ? vectorLength(offset) : 0;
    }

    public boolean isActive()
    {
        int o = offset(6);

        // Any nonzero stored byte counts as true.
        return o != 0 && buffer.get(o + bufferPosition) != 0;
    }

    public short getPriority()
    {
        int o = offset(14);

        return o != 0 ? buffer.getShort(o + bufferPosition) : 0;
    }

    public int getCount()
    {
        int o = offset(4);

        return o != 0 ? buffer.getInt(o + bufferPosition) : 0;
    }

    public short getKind()
    {
        int o = offset(8);

        return o != 0 ? buffer.getShort(o + bufferPosition) : 0;
    }



    public short getLevel()
    {
        int o = offset(12);

        return o != 0 ? buffer.getShort(o + bufferPosition) : 0;
    }

}
