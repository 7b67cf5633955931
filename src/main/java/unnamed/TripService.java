package unnamed;

/**
 * Retrofit API of the trip endpoints that the graph hands to TripRemoteDataSource (the graph's
 * "TripApi"; unnamed.TripApi is the Volley trip request). This version of the app calls none of
 * its endpoints.
 */
public interface TripService {
}
