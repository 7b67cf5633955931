package unnamed;

import javax.inject.Provider;

/**
 * A provider of one binding of the app's graph (see ComponentFactory); Hilt reads the view-model
 * providers through the javax.inject.Provider type it extends.
 */
public interface InstanceProvider<T> extends Provider<T> {
    @Override
    T get();
}
