package unnamed;

/*
 This class allows multiple listeners to be added and unAdded from an eventSource.
 */
public class ListenerRegistry {

    /**
     * Adds the listener now and returns a handle whose destroy removes that same listener under
     * the same name.
     */
    public static Registration register(final EventSource source,
                                                   final String name,
                                                   final EventSource.Listener listener) {
        source.addListener(name, listener);
        return new Registration() {
            @Override
            public void destroy() {
                // Calling destroy more than once repeats the removal; its effect then depends on
                // EventSource.
                source.removeListener(name, listener);
            }
        };
    }

    public interface Registration {
        void destroy();
    }
}
