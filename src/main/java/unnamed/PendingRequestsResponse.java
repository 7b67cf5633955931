package unnamed;

/**
 * The backend's answer to the pending requests of a trip: the usual envelope, whose "result" is
 * the list of requests still waiting for an answer.
 */
public class PendingRequestsResponse extends BaseResponse {
}
