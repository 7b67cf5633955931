/*
 * Appends values to arrays used as growable buffers. Each append writes at index curSize, first
 * swapping in a larger copy when full, so callers must keep the returned array.
 */
package unnamed;

import java.lang.reflect.Array;

final class ArrayUtils2 {

    public static int[] appendInt(int[] cur, int curSize, int val) {
        if (curSize + 1 > cur.length) {
            int[] ret = new int[growSize(curSize)];
            System.arraycopy(cur, 0, ret, 0, curSize);
            cur = ret;
        }
        cur[curSize] = val;
        return cur;
    }

    @SuppressWarnings("unchecked")
    public static <T> T[] appendElement(T[] cur, int curSize, T element) {
        if (curSize + 1 > cur.length) {
            T[] ret =
                    (T[])
                            Array.newInstance(cur.getClass().getComponentType(), growSize(curSize));
            System.arraycopy(cur, 0, ret, 0, curSize);
            cur = ret;
        }
        cur[curSize] = element;
        return cur;
    }

    public static int growSize(int currentSize) {
        // Sizes up to 4 jump to 8 and larger ones double, e.g. 6 becomes 12.
        return currentSize <= 4 ? 8 : currentSize * 2;
    }
}
