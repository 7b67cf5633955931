package unnamed;

/**
 * Answers a ride request that the user received: accept it (plain or "Route" payment) or decline
 * it with a reason. The outcome reaches the RequestCallback.
 */
public interface RideRequestApi {

    void acceptRequest(String requestId, String matchedUserId, String matchedUserTripId, String userId,
                       String userTripId, String source, RequestCallback callback);

    void acceptRouteRequest(String requestId, String matchedUserId, String matchedUserTripId, String userId,
                            String userTripId, String source, RequestCallback callback);

    void declineRouteRequest(String requestId, String matchedUserId, String matchedUserTripId, String userId,
                             String userTripId, String reason, String source, RequestCallback callback);
}
