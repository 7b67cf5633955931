package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/**
 * Rules the ride screens rest on: route options are read from a directions answer; a trip filter
 * matches its trip in its transport mode.
 */
@RunWith(RobolectricTestRunner.class)
public class RideRulesTest {

    private static String route(long meters, String summary) {
        return "{\"summary\":\"" + summary + "\",\"overview_polyline\":{\"points\":\"_p~iF~ps|U\"},"
                + "\"bounds\":{\"northeast\":{\"lat\":19.2,\"lng\":72.9},\"southwest\":{\"lat\":19.0,\"lng\":72.8}},"
                + "\"legs\":[{\"distance\":{\"value\":" + meters + ",\"text\":\"" + meters + " m\"},"
                + "\"duration\":{\"value\":600,\"text\":\"10 mins\"},"
                + "\"start_location\":{\"lat\":19.0,\"lng\":72.8},\"end_location\":{\"lat\":19.2,\"lng\":72.9},"
                + "\"steps\":[{\"polyline\":{\"points\":\"abc\"}}]}]}";
    }

    @Test
    public void routesAreReadFromTheDirectionsAnswer() throws Exception {
        JSONObject answer = new JSONObject("{\"routes\":[" + route(12000, "Western Express")
                + "," + route(0, "Empty") + "]}");
        List<Route> routes = new RouteParser(answer).parseRoutes();

        assertEquals(1, routes.size());
        Route route = routes.get(0);
        assertEquals("Western Express", route.getSummary());
        assertEquals(12000, route.getDistance());
        assertEquals("_p~iF~ps|U", route.getPolyline());
        assertEquals(19.2, route.getNorthEast().latitude, 1e-9);
        assertEquals(72.8, route.getSouthWest().longitude, 1e-9);
        assertEquals(19.0, route.getStartLocation().latitude, 1e-9);
        assertEquals("abc", route.getSteps().get(0).getOverviewPolyline());
    }

    @Test
    public void tripFilterMatchesItsTripInItsTransportMode() {
        TripFilterHelper helper = new TripFilterHelper();
        Map<String, Object> filter = helper.createTripFilter("trip-1", "CARPOOL");

        assertTrue(helper.matchesTrip(filter, "trip-1", "carpool"));
        assertFalse(helper.matchesTrip(filter, "trip-1", "CABPOOL"));
        assertFalse(helper.matchesTrip(filter, "trip-2", "CARPOOL"));
    }
}
