package unnamed;

/**
 * The type Base list adapter.
 *
 * @param <T> the type parameter
 */
public abstract class BaseListAdapter<T> extends BaseViewHolderAdapter<T>
    implements ItemObserver<T> {

}
