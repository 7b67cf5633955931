package unnamed;

/**
 * The "error" object of a chat answer (errorCode, errorMessage, data), as the recent-chat screen
 * shows it.
 */
public class ResponseError extends ApiError {
}
