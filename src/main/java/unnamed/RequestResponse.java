package unnamed;

/**
 * The backend's answer to a ride request created through ProfileRequest: the same envelope as
 * {@link RideRequestResponse}, whose "result" holds the "requests" created.
 */
public class RequestResponse extends RideRequestResponse {
}
