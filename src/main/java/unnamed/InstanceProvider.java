package unnamed;

public final class InstanceProvider<T> implements Provider<T>, Supplier2<T> {
    /**
     * Created directly through the private constructor, since of() rejects null.
     */
    private static final InstanceProvider<Object> NULL_INSTANCE_PROVIDER = new InstanceProvider<Object>(null);

    private final T instance;

    private InstanceProvider(T instance) {
        this.instance = instance;
    }

    /**
     * The instance must not be null; get() then always returns the same object.
     */
    public static <T> Provider<T> of(final T instance) {
        return new InstanceProvider<>(Preconditions2.requireNonNullMessage(instance, "instance cannot be null"));
    }

    @Override
    public T get() {
        return instance;
    }
}
