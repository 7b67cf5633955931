/*
 * Turns a directions-style JSON response into Route objects. parseRoutes reads the "routes" array
 * from the response given to the constructor and hands it to parseRouteArray. parseRouteArray
 * orders the array with PolylineDecoder.sortRoutesByDistance and converts each element through
 * parseRoute, which delegates each field to PolylineDecoder. Failures are printed to standard
 * error and returned as null instead of being thrown.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RouteParser {

    JSONObject response;

    public RouteParser(JSONObject response) {
        this.response = response;
    }

    /**
     * Any exception from an extractor discards the whole route and returns null. setSteps is
     * called only when the step list is non-empty.
     */
    public Route parseRoute(JSONObject json){
        Route route = new Route();
        try {
            route.setStartLocation(PolylineDecoder.getStartLocation(json));
            route.setEndLocation(PolylineDecoder.getEndLocation(json));
            route.setWaypoints(PolylineDecoder.getWaypointLocations(json));
            route.setDistanceText(PolylineDecoder.getDistanceText(json));
            route.setDurationText(PolylineDecoder.getDurationText(json));
            route.setTotalDistanceMeters(PolylineDecoder.getTotalDistanceMeters(json));
            route.setOverviewPolyline(PolylineDecoder.getOverviewPolyline(json));
            route.setNortheastBound(PolylineDecoder.getNortheastBound(json));
            route.setSouthwestBound(PolylineDecoder.getSouthwestBound(json));
            route.setSummary(PolylineDecoder.getSummary(json));
            List<Map<String,Object>> stepPoly = PolylineDecoder.getStepPolylines(json);
            if(stepPoly!=null && !stepPoly.isEmpty()){
                List<RouteStep> routeSteps = new ArrayList<>();
                for(Map<String,Object> each:stepPoly){
                    RouteStep routeStep = new RouteStep();
                    // Each step keeps only its "overviewPolyline" entry. A non-String value there
                    // throws ClassCastException, which nulls the route.
                    routeStep.setPolyline((String)each.get("overviewPolyline"));
                    routeSteps.add(routeStep);
                }
                route.setSteps(routeSteps);
            }
        }catch(Exception e){
            e.printStackTrace(System.err);
            route = null;
        }
        return route;

    }

    /**
     * Parses the "routes" array of the response.
     */
    public List<Route> parseRoutes(){
        // Returns null when "routes" is missing or is not a JSONArray. Otherwise it returns
        // whatever parseRouteArray gives, which can itself be null.
        List<Route> routes = null;
        try {
            JSONArray routeArray = (JSONArray) response.get("routes");
            routes = parseRouteArray(routeArray);
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }
        return routes;
    }


    public List<Route> parseRouteArray(JSONArray origRouteArray){
        List<Route> routes = new ArrayList<>();
        try {
            JSONArray routeArray = PolylineDecoder.sortRoutesByDistance(origRouteArray);
            for (int i = 0; i < routeArray.length(); i++) {
                Route route = this.parseRoute((JSONObject) routeArray.get(i));
                // Routes that failed to parse, or that report zero or negative total distance, are
                // dropped. For example, distances 0 and 1200 keep only the 1200 m route.
                if(route != null && route.getTotalDistanceMeters() > 0){
                    routes.add(route);
                }
            }
        } catch (Exception e) {
            // A failure while sorting or reading an element throws away routes already collected
            // and returns null rather than a partial list.
            e.printStackTrace(System.err);
            routes = null;
        }
        return routes;
    }

}
