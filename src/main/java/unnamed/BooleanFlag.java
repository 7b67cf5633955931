package unnamed;

import java.io.Serializable;

/**
 * Mutable boolean value wrapper which can be serialized.
 */
public final class BooleanFlag implements Serializable {

    /**
     * A public, unsynchronized field; callers read and write it directly.
     */
    public boolean value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
