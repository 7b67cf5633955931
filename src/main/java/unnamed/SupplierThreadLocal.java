/*
 * A ThreadLocal whose starting value for each thread comes from the given supplier, called on that
 * thread's first get.
 */
package unnamed;

import java.util.function.Supplier;

public final class SupplierThreadLocal<T> extends ThreadLocal<T> {

    public final Supplier<? extends T> supplier;

    public SupplierThreadLocal(Supplier<? extends T> supplier) {
        this.supplier = supplier;
    }

    @Override
    protected T initialValue() {
        return supplier.get();
    }
}
