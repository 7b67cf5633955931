package unnamed;

import android.content.Context;

import java.util.List;

/**
 * Creates a component of type T and lists the factories it depends on.
 */
public interface ComponentFactory<T> {

    /**
     * Creates an instance of the component
     *
     * @param context the context
     * @return an instance of the component
     */
    T create(Context context);

    /**
     * Returns the component dependencies.
     *
     * @return list of dependencies required by the component instance
     */
    List<Class<? extends ComponentFactory<?>>> dependencies();

}
