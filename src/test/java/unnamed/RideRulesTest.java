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
 * Rules the ride screens rest on: route options are read from a directions answer, the source
 * trail is joined for the app-screen header, coordinates are rounded for the geocode cache,
 * the backend envelope hands on its result, and chooser rows compare by travel mode.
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
    public void sourceTrailJoinsOriginAndStep() {
        assertEquals("menu_ride_preference_ROUTE", SourceLabels.combine("menu_ride_preference", "ROUTE"));
        assertEquals("SEARCH", SourceLabels.join(null, "SEARCH"));
        assertTrue(SourceLabels.isTrackedScreen("SEARCH_GEO_CODE"));
        assertFalse(SourceLabels.isValid("bad screen\n"));
        assertFalse(SourceLabels.isValid(null));
    }

    @Test
    public void coordinatesAreRoundedForTheGeocodeCache() {
        assertEquals(19.076, LastKnownLocation.round(19.07612), 1e-9);
        assertEquals(72.878, LastKnownLocation.round(72.87765), 1e-9);
    }

    @Test
    public void envelopeHandsOnItsResult() {
        RouteResponse ok = new Gson().fromJson("{\"status\":1,\"result\":{\"tripId\":\"t1\"}}", RouteResponse.class);
        assertTrue(ok.isSuccessful());
        Map<String, Object> data = ok.data();
        assertEquals("t1", data.get("tripId"));
        assertNull(ok.getError());

        RouteResponse failed = new Gson().fromJson(
                "{\"status\":0,\"error\":{\"errorCode\":404,\"message\":\"No trip\"}}", RouteResponse.class);
        assertFalse(failed.isSuccess());
        assertEquals("No trip", failed.getError().getMessage());
    }

    @Test
    public void chooserRowsCompareByTravelMode() {
        LoadingState row = new LoadingState();
        row.setTravelMode("cabpool");
        LoadingState probe = new LoadingState();
        probe.setTag("cabpool");
        assertEquals(probe, row);
        assertNull(row.getData());
    }
}
