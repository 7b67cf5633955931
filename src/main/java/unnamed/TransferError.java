package unnamed;

/**
 * An error the backend reported for a request: its message and, when given, its code.
 */
public class TransferError {

    private final String message;
    private final String code;

    public TransferError(String message, String code) {
        this.message = message;
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public String getCode() {
        return code;
    }
}
