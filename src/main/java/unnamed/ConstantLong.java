/*
 * IdSource that returns the fixed long it was built with; the only way to get one, createUnknown,
 * fixes it at -1.
 */
package unnamed;

public final class ConstantLong implements IdSource {
    private final long value;

    private ConstantLong(long value) {
        this.value = value;
    }

    public static IdSource createUnknown() {
        return new ConstantLong(-1);
    }

    @Override
    public long getId() {
        return this.value;
    }
}
