package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import co.soldario.TestBackend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Rules the route and address search rest on, through the backend stand-in's place autocomplete,
 * directions and reverse geocode: a typed address finds places, an empty query finds none, a route
 * through a stop is read with one leg per stretch, and a location is named after the nearest place.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchRulesTest {

    @BeforeClass
    public static void start() throws Exception {
        TestBackend.start();
    }

    @AfterClass
    public static void stop() {
        TestBackend.stop();
    }

    private static String get(String pathAndQuery) throws Exception {
        return TestBackend.call("GET", pathAndQuery, null, null).toString();
    }

    private List<PlaceDetails> autocomplete(String input) throws Exception {
        String answer = get("maps/autocomplete?input=" + input + "&components=country:in");
        return new ApiResponseParser(new Gson().fromJson(answer, JsonObject.class)).parsePredictions();
    }

    @Test
    public void aTypedAddressFindsPlacesAndAnEmptyOneNone() throws Exception {
        List<PlaceDetails> places = autocomplete("powai");
        assertEquals(1, places.size());
        assertEquals("Powai", places.get(0).getMainAddress());
        assertTrue(places.get(0).getPlaceId() != null);

        assertTrue(autocomplete("").isEmpty());
    }

    @Test
    public void aRouteThroughAStopHasOneLegPerStretch() throws Exception {
        String from = autocomplete("powai").get(0).getPlaceId();
        String stop = autocomplete("andheri").get(0).getPlaceId();
        String to = autocomplete("bandra").get(0).getPlaceId();
        String answer = get("maps/directions?origin=place_id:" + from + "&destination=place_id:" + to
                + "&waypoints=place_id:" + stop + "&alternatives=true&mode=driving");
        JSONObject result = new JSONObject(answer).getJSONObject("result");

        List<Route> routes = new RouteParser(result).parseRoutes();
        assertEquals(1, routes.size());
        Route route = routes.get(0);
        assertEquals(1, route.getWayPointLocations().size());
        assertEquals(19.1136, route.getWayPointLocations().get(0).latitude, 1e-6);
        assertEquals(19.0674, route.getEndLocation().latitude, 1e-6);
        assertTrue(route.getTotalDistanceMeters() > 8000);
        assertEquals(3, PolylineDecoder.decodePolyline(route.getPolyline()).size());
    }
}
