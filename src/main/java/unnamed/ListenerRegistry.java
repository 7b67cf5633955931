package unnamed;

import io.socket.emitter.Emitter;

/*
 This class allows multiple listeners to be added and unAdded from an emitter.
 */
public class ListenerRegistry {

    /**
     * Adds the listener now and returns a handle whose destroy removes that same listener under
     * the same name.
     */
    public static Registration register(final Emitter source,
                                                   final String name,
                                                   final Emitter.Listener listener) {
        source.on(name, listener);
        return new Registration() {
            @Override
            public void destroy() {
                // Calling destroy more than once repeats the removal; its effect then depends on
                // Emitter.
                source.off(name, listener);
            }
        };
    }

    public interface Registration {
        void destroy();
    }
}
