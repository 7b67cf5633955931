package unnamed;

/**
 * The backend's answer to a confirmed ride request: the usual envelope, whose "result" is the
 * request with its new status.
 */
public class ConfirmResponse extends RouteResponse {
}
