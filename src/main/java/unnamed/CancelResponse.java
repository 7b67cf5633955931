package unnamed;

/**
 * The backend's answer to a cancelled ride request: the usual envelope, whose "result" is the
 * request with its new status.
 */
public class CancelResponse extends RouteResponse {
}
