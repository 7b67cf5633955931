package unnamed;

/**
 * Outcome of a repository load for its observers: a status code (0 success, otherwise the kind of
 * failure), a message and the exception behind a failure.
 */
public class OperationResult {

    private final int status;
    private final String message;
    private final Exception exception;

    public OperationResult(int status, String message, Exception exception) {
        this.status = status;
        this.message = message;
        this.exception = exception;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Exception getException() {
        return exception;
    }
}
