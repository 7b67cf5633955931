package unnamed;

public final class InstanceFactory<T> implements Provider<T>, Supplier2<T> {
    /**
     * Created directly through the private constructor, since of() rejects null.
     */
    private static final InstanceFactory<Object> NULL_INSTANCE_PROVIDER = new InstanceFactory<Object>(null);

    private final T instance;

    private InstanceFactory(T instance) {
        this.instance = instance;
    }

    /**
     * The instance must not be null; get() then always returns the same object.
     */
    public static <T> Provider<T> of(final T instance) {
        return new InstanceFactory<>(Preconditions2.requireNonNullMessage(instance, "instance cannot be null"));
    }

    @Override
    public T get() {
        return instance;
    }
}
