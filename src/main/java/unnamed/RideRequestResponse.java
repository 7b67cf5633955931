package unnamed;

/**
 * The backend's answer to an instant ride request: the usual envelope, whose "result" holds the
 * "requests" created.
 */
public class RideRequestResponse extends BaseResponse {
}
