package co.soldario.backend;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * STAND-IN for the place autocomplete and directions services that the app's search screens call
 * (MapsConfig.autoCompleteUrl, MapsConfig.directionsUrl), served by {@link BackendServer} under
 * /maps/autocomplete and /maps/directions. Places are a small gazetteer plus the addresses of the
 * rides stored in the backend; a place id is its "lat,lng". A route is the straight line through
 * origin, waypoints and destination (one leg per stretch) at an assumed 30 km/h. The reverse
 * geocode (/maps/geocode, AppConfig2.geocodeUrl) names a location after the nearest such place.
 */
final class MapsStandIn {

    private static final double SPEED_METERS_PER_SECOND = 30000.0 / 3600.0;

    /** name, area (secondary text), city, state, country code, lat, lng */
    private static final Object[][] GAZETTEER = {
            {"Andheri East", "Mumbai, Maharashtra, India", "Mumbai", "Maharashtra", "in", 19.1136, 72.8697},
            {"Bandra Kurla Complex", "Mumbai, Maharashtra, India", "Mumbai", "Maharashtra", "in", 19.0674, 72.8681},
            {"Powai", "Mumbai, Maharashtra, India", "Mumbai", "Maharashtra", "in", 19.1176, 72.9060},
            {"Thane West", "Thane, Maharashtra, India", "Thane", "Maharashtra", "in", 19.2183, 72.9781},
            {"Hinjewadi", "Pune, Maharashtra, India", "Pune", "Maharashtra", "in", 18.5913, 73.7389},
            {"Koramangala", "Bengaluru, Karnataka, India", "Bengaluru", "Karnataka", "in", 12.9352, 77.6245},
            {"Whitefield", "Bengaluru, Karnataka, India", "Bengaluru", "Karnataka", "in", 12.9698, 77.7500},
            {"Electronic City", "Bengaluru, Karnataka, India", "Bengaluru", "Karnataka", "in", 12.8452, 77.6602},
            {"Cyber City", "Gurugram, Haryana, India", "Gurugram", "Haryana", "in", 28.4951, 77.0895},
            {"Connaught Place", "New Delhi, Delhi, India", "New Delhi", "Delhi", "in", 28.6315, 77.2167},
            {"HITEC City", "Hyderabad, Telangana, India", "Hyderabad", "Telangana", "in", 17.4435, 78.3772},
            {"Mountain View", "California, USA", "Mountain View", "California", "us", 37.3861, -122.0839},
            {"Palo Alto", "California, USA", "Palo Alto", "California", "us", 37.4419, -122.1430},
            {"San Jose", "California, USA", "San Jose", "California", "us", 37.3382, -121.8863},
            {"San Francisco", "California, USA", "San Francisco", "California", "us", 37.7749, -122.4194},
            {"Sunnyvale", "California, USA", "Sunnyvale", "California", "us", 37.3688, -122.0363},
    };

    private MapsStandIn() {
    }

    /** The "result" of GET /maps/autocomplete?input=..[&types=(cities)][&components=country:xx][&location=lat,lng]. */
    static Map<String, Object> autocomplete(Map<String, String> query, Collection<Map<String, Object>> rides) {
        String input = query.getOrDefault("input", "").trim().toLowerCase(Locale.ROOT);
        boolean citiesOnly = "(cities)".equals(query.get("types"));
        String components = query.get("components");
        String country = components != null && components.startsWith("country:")
                ? components.substring("country:".length()).toLowerCase(Locale.ROOT) : null;
        Map<String, Map<String, Object>> found = new LinkedHashMap<>();
        for (Object[] p : GAZETTEER) {
            if (country != null && !country.equals(p[4])) {
                continue;
            }
            String name = citiesOnly ? (String) p[2] : (String) p[0];
            String secondary = citiesOnly ? p[3] + (p[4].equals("in") ? ", India" : ", USA") : (String) p[1];
            if (!input.isEmpty() && (name + ", " + secondary).toLowerCase(Locale.ROOT).contains(input)) {
                put(found, name, secondary, (String) p[2], (String) p[3], (Double) p[5], (Double) p[6]);
            }
        }
        if (!citiesOnly && !input.isEmpty()) {
            for (Map<String, Object> ride : rides) {
                addRidePlace(found, input, ride.get("startAddress"), coordinates(ride, "start"), ride.get("homeCity"));
                addRidePlace(found, input, ride.get("endAddress"), coordinates(ride, "end"), ride.get("officeCity"));
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("predictions", new ArrayList<>(found.values()));
        return result;
    }

    /** The "result" of GET /maps/geocode?latlng=lat,lng: the address of the nearest known place. */
    static Map<String, Object> geocode(Map<String, String> query, Collection<Map<String, Object>> rides) {
        double[] at = point(query.get("latlng"));
        Map<String, Map<String, Object>> places = new LinkedHashMap<>();
        for (Object[] p : GAZETTEER) {
            put(places, (String) p[0], (String) p[1], (String) p[2], (String) p[3], (Double) p[5], (Double) p[6]);
        }
        for (Map<String, Object> ride : rides) {
            addRidePlace(places, "", ride.get("startAddress"), coordinates(ride, "start"), ride.get("homeCity"));
            addRidePlace(places, "", ride.get("endAddress"), coordinates(ride, "end"), ride.get("officeCity"));
        }
        Map<String, Object> nearest = null;
        double best = Double.MAX_VALUE;
        for (Map<String, Object> place : places.values()) {
            double meters = distanceMeters(at, point(String.valueOf(place.get("id"))));
            if (meters < best) {
                best = meters;
                nearest = place;
            }
        }
        Map<String, Object> address = new LinkedHashMap<>();
        String text = String.format(Locale.US, "%.6f, %.6f", at[0], at[1]);
        List<Object> components = new ArrayList<>();
        if (nearest != null && best <= 5000) {
            text = String.valueOf(nearest.get("displayText"));
            address.put("name", nearest.get("mainText"));
            if (nearest.get("city") != null) {
                components.add(map("long_name", nearest.get("city"), "short_name", nearest.get("city"), "types", List.of("locality")));
            }
            if (nearest.get("state") != null) {
                components.add(map("long_name", nearest.get("state"), "short_name", nearest.get("state"),
                        "types", List.of("administrative_area_level_1")));
            }
        }
        address.put("formatted_address", text);
        address.put("geometry", map("location", latLng(at)));
        address.put("address_components", components);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("results", List.of(address));
        return result;
    }

    /** The "result" of GET /maps/directions?origin=..&destination=..[&waypoints=a|b]: one route. */
    static Map<String, Object> directions(Map<String, String> query) {
        List<double[]> points = new ArrayList<>();
        points.add(point(query.get("origin")));
        String waypoints = query.get("waypoints");
        if (waypoints != null && !waypoints.isEmpty()) {
            for (String waypoint : waypoints.split("\\|")) {
                points.add(point(waypoint));
            }
        }
        points.add(point(query.get("destination")));
        List<Object> legs = new ArrayList<>();
        double north = -90, south = 90, east = -180, west = 180;
        for (int i = 0; i < points.size(); i++) {
            double[] p = points.get(i);
            north = Math.max(north, p[0]);
            south = Math.min(south, p[0]);
            east = Math.max(east, p[1]);
            west = Math.min(west, p[1]);
            if (i == 0) {
                continue;
            }
            double[] from = points.get(i - 1);
            long meters = Math.round(distanceMeters(from, p));
            Map<String, Object> step = new LinkedHashMap<>();
            step.put("polyline", map("points", encode(List.of(from, p))));
            Map<String, Object> leg = new LinkedHashMap<>();
            leg.put("start_location", latLng(from));
            leg.put("end_location", latLng(p));
            leg.put("distance", map("value", meters, "text", String.format(Locale.US, "%.1f km", meters / 1000.0)));
            long seconds = Math.round(meters / SPEED_METERS_PER_SECOND);
            leg.put("duration", map("value", seconds, "text", (seconds / 60) + " mins"));
            leg.put("steps", List.of(step));
            legs.add(leg);
        }
        Map<String, Object> route = new LinkedHashMap<>();
        route.put("summary", "Direct route");
        route.put("legs", legs);
        route.put("overview_polyline", map("points", encode(points)));
        route.put("bounds", map("northeast", latLng(new double[]{north, east}), "southwest", latLng(new double[]{south, west})));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("routes", List.of(route));
        return result;
    }

    private static void addRidePlace(Map<String, Map<String, Object>> found, String input, Object address,
                                     double[] at, Object city) {
        if (address == null || at == null) {
            return;
        }
        String text = String.valueOf(address);
        if (text.toLowerCase(Locale.ROOT).contains(input)) {
            int comma = text.indexOf(',');
            String main = comma > 0 ? text.substring(0, comma) : text;
            String secondary = comma > 0 ? text.substring(comma + 1).trim() : null;
            put(found, main, secondary, city == null ? null : String.valueOf(city), null, at[0], at[1]);
        }
    }

    /** A ride's start or end as lat,lng: from "<side>Lat"/"<side>Lng" or "<side>Location" [lng, lat]. */
    private static double[] coordinates(Map<String, Object> ride, String side) {
        Object lat = ride.get(side + "Lat");
        Object lng = ride.get(side + "Lng");
        if (lat != null && lng != null) {
            return new double[]{Double.parseDouble(String.valueOf(lat)), Double.parseDouble(String.valueOf(lng))};
        }
        Object location = ride.get(side + "Location");
        if (location instanceof List && ((List<?>) location).size() == 2) {
            List<?> lngLat = (List<?>) location;
            return new double[]{Double.parseDouble(String.valueOf(lngLat.get(1))), Double.parseDouble(String.valueOf(lngLat.get(0)))};
        }
        return null;
    }

    private static void put(Map<String, Map<String, Object>> found, String main, String secondary, String city,
                            String state, double lat, double lng) {
        String id = String.format(Locale.US, "%.6f,%.6f", lat, lng);
        Map<String, Object> prediction = new LinkedHashMap<>();
        prediction.put("id", id);
        prediction.put("displayText", secondary == null ? main : main + ", " + secondary);
        prediction.put("mainText", main);
        prediction.put("secondaryText", secondary);
        prediction.put("city", city);
        prediction.put("state", state);
        found.putIfAbsent(String.valueOf(prediction.get("displayText")), prediction);
    }

    /** "place_id:lat,lng" (an id this stand-in gave) or "lat,lng". */
    private static double[] point(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("origin and destination are required");
        }
        String text = value.startsWith("place_id:") ? value.substring("place_id:".length()) : value;
        String[] parts = text.split(",");
        if (parts.length != 2) {
            throw new IllegalArgumentException("Unknown place: " + value);
        }
        return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
    }

    private static Map<String, Object> latLng(double[] p) {
        return map("lat", p[0], "lng", p[1]);
    }

    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    private static double distanceMeters(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000.0 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    /** Encoded polyline (1e5 precision, zig-zag deltas in 5-bit chunks). */
    private static String encode(List<double[]> points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5);
            long lng = Math.round(p[1] * 1e5);
            encodeValue(lat - lastLat, out);
            encodeValue(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void encodeValue(long delta, StringBuilder out) {
        long value = delta < 0 ? ~(delta << 1) : delta << 1;
        while (value >= 0x20) {
            out.append((char) ((0x20 | (value & 0x1f)) + 63));
            value >>= 5;
        }
        out.append((char) (value + 63));
    }
}
