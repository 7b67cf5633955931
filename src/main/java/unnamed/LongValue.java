/*
 * Serializable mutable holder for a long whose toString prints only the number.
 */
package unnamed;

import java.io.Serializable;

public final class LongValue implements Serializable {
    public long value;

    @Override // java.lang.Object
    public String toString() {
        return String.valueOf(this.value);
    }
}
