package unnamed;

/**
 * A value posted to observers together with what belongs to it: the data of an operation and its
 * error (null when it went well), or a position and the item at that position.
 */
public class Result<T, E> {

    private final T data;
    private final E error;

    public Result(T data, E error) {
        this.data = data;
        this.error = error;
    }

    public T getData() {
        return data;
    }

    public E getError() {
        return error;
    }
}
