package unnamed;

/**
 * The outcome of an in-app transfer: the server's message on success, or the error it failed with.
 */
public class TransferResult {

    private final ApiError error;
    private final String message;

    public TransferResult(ApiError error, String message) {
        this.error = error;
        this.message = message;
    }

    /** Null when the transfer went through. */
    public ApiError getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
