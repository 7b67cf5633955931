/*
 * Works with encoded polylines and with the JSON of a directions route object. It decodes and
 * encodes point lists, measures great-circle distance, and reads legs, bounds, steps and the
 * summary out of one route. Decoding and encoding are inverses for points rounded to 1e-5 degrees.
 * Each route reader catches every exception, prints it and falls back to a default such as null,
 * 0, an empty list or the input, so callers must handle those defaults. getDistanceText and
 * getDurationText format the leg sums, and findNearestPoint relies on distanceBetween in
 * kilometres.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class PolylineDecoder {

    /** Same as decodePolyline; the name the map screens call. */
    public static List<LatLng> decode(String encodedPolyline) {
        return decodePolyline(encodedPolyline);
    }

    // Decodes an encoded polyline string (5-bit chunks, zig-zag signed deltas, 1e5 precision)
    public static List<LatLng> decodePolyline(String encodedPolyline) {

        List<LatLng> locations = new ArrayList<>();
        // A null input gives an empty list rather than null.
        if (encodedPolyline != null) {

            // index is shared by both inner loops, so each point's latitude chunks and longitude
            // chunks are read back to back.
            int index = 0, len = encodedPolyline.length();
            int lat = 0, lng = 0;

            // If the input ends in the middle of a value, charAt throws
            // StringIndexOutOfBoundsException, and this method does not catch it.
            while (index < len) {
                int b, shift = 0, result = 0;
                do {
                    // Each char minus 63 gives six bits: the low five are data, placed at a rising
                    // shift, and bit 0x20 says another chunk follows. E.g. '_' (95) gives 32,
                    // meaning data 0 and continue; '?' (63) gives 0 and ends the value.
                    b = encodedPolyline.charAt(index++) - 63;
                    result |= (b & 0x1f) << shift;
                    shift += 5;
                } while (b >= 0x20);
                // Undoes zig-zag coding, in which an odd result means a negative value. E.g.
                // result 3 gives ~1 = -2, and result 4 gives 2.
                int dlat = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
                // Decoded values are deltas from the previous point, so lat and lng accumulate
                // across iterations.
                lat += dlat;

                shift = 0;
                result = 0;
                do {
                    b = encodedPolyline.charAt(index++) - 63;
                    result |= (b & 0x1f) << shift;
                    shift += 5;
                } while (b >= 0x20);
                int dlng = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
                lng += dlng;

                // The integers count 1e-5 degrees, e.g. 3850000 becomes 38.5.
                LatLng LatLng = new LatLng((((double) lat / 1E5)),
                        (((double) lng / 1E5)));

                locations.add(LatLng);

            }
        }

        return locations;
    }

    private static double toRadians(double degrees) {
        return degrees * Math.PI / 180;
    }

    // Spherical law of cosines; statute miles by default, "K" for kilometres, "N" for nautical miles
    public static double distanceBetween(LatLng driverPosition, LatLng increasedHeading, String unit) {
        double theta = driverPosition.longitude - increasedHeading.longitude;
        // The acos gives the central angle. Math.min(1.0, ...) stops rounding from pushing the
        // argument above 1 for identical points, which would give NaN. In degrees, times 60 gives
        // nautical miles and times 1.1515 statute miles. E.g. points one degree of latitude apart
        // give 69.09 miles, or about 111.19 km with "K".
        double distance = toDegrees(Math.acos(Math.min(1.0, Math.sin(toRadians(driverPosition.latitude))
                * Math.sin(toRadians(increasedHeading.latitude)) + Math.cos(toRadians(driverPosition.latitude)) * Math.cos(toRadians(increasedHeading.latitude))
                * Math.cos(toRadians(theta))))) * 60 * 1.1515;
        if ("K".equals(unit)) {
            return distance * 1.609344;
        } else if ("N".equals(unit)) {
            // 0.8684 converts statute miles to nautical miles.
            return distance * 0.8684;
        } else {
            return distance;
        }
    }

    // Zig-zag encodes the value and appends it as 5-bit chunks offset by 63
    private static void appendEncodedValue(final long value, final StringBuffer stringBuffer) {
        long lValue = value;
        // Negative values become ~(v << 1), which is odd, and others become v << 1, which is even.
        // E.g. -2 gives 3 and 2 gives 4, matching what decodePolyline undoes.
        if (lValue < 0) {
            lValue = ~(lValue << 1);
        } else {
            lValue <<= 1;
        }
        // While more than five bits remain, the low five are emitted with the 0x20 continuation
        // bit and then shifted off.
        while (lValue >= 0x20) {
            stringBuffer.append(Character.toChars((int) ((0x20 | (lValue & 0x1f)) + 63)));
            lValue >>= 5;
        }
        // The last chunk carries no 0x20 bit, which marks the end of the value. E.g. 4 becomes
        // char 67, 'C'.
        stringBuffer.append(Character.toChars((int) (lValue + 63)));
    }

    public static String encodePolyline(List<LatLng> locations) {
        long lastLatitude = 0;
        long lastLongitude = 0;

        final StringBuffer result = new StringBuffer();

        for (final LatLng point : locations) {
            // Rounding to whole 1e-5 units before taking deltas keeps the running totals exact, so
            // decoding gives back the rounded points without drift.
            long lat = Math.round(point.latitude * 1E5);
            long lng = Math.round(point.longitude * 1E5);

            // The first point is encoded as a delta from 0,0, just as the decoder starts from 0,0.
            long latitude = lat - lastLatitude;
            long longitude = lng - lastLongitude;

            appendEncodedValue(latitude, result);
            appendEncodedValue(longitude, result);

            lastLatitude = lat;
            lastLongitude = lng;
        }
        return result.toString();
    }

    public static long getTotalDistanceMeters(JSONObject jsonObject) {
        long distanceMeters = 0;
        if (jsonObject != null) {
            try {
                JSONArray legs = jsonObject.getJSONArray("legs");
                // One leg and several legs both come to the sum of each leg's distance.value. An
                // empty legs array gives 0.
                if (legs.length() == 1) {
                    distanceMeters = ((JSONObject) jsonObject.getJSONArray("legs").get(0)).getJSONObject("distance").getLong("value");
                } else if (legs.length() > 1) {
                    for (int i = 0; i < legs.length(); i++) {
                        distanceMeters += ((JSONObject) jsonObject.getJSONArray("legs").get(i)).getJSONObject("distance").getLong("value");
                    }
                }
                return distanceMeters;
            } catch (Exception e) {
                // A missing key or a wrong type is printed and turns into 0, the same as a null
                // route.
                e.printStackTrace();
            }
        }
        return 0;
    }

    public static String getDurationText(JSONObject jsonObject) {
        try {
            long durationSeconds = getTotalDurationSeconds(jsonObject);
            if (durationSeconds > 0) {
                // Splits the total into days, hours and minutes and drops the leftover seconds.
                // E.g. 90061 s: one day leaves 3661, one hour leaves 61, one minute, giving "1 day
                // 1 hour 1 minute".
                long totalDays = TimeUnit.SECONDS.toDays(durationSeconds);
                durationSeconds -= TimeUnit.DAYS.toSeconds(totalDays);
                long hours = TimeUnit.SECONDS.toHours(durationSeconds);
                durationSeconds -= TimeUnit.HOURS.toSeconds(hours);
                long minutes = TimeUnit.SECONDS.toMinutes(durationSeconds);
                String time = "";
                if (totalDays == 1) {
                    time += Math.round(totalDays) + " day";
                }
                if (totalDays > 1) {
                    time += Math.round(totalDays) + " days";
                }

                if (hours == 1) {
                    if (time.length() > 0) {
                        time += " " + Math.round(hours) + " hour";
                    } else {
                        time += Math.round(hours) + " hour";
                    }
                }
                if (hours > 1) {
                    if (time.length() > 0) {
                        time += " " + Math.round(hours) + " hours";
                    } else {
                        time += Math.round(hours) + " hours";
                    }
                }

                if (minutes == 1) {
                    if (time.length() > 0) {
                        time += " " + Math.round(minutes) + " minute";
                    } else {
                        time += Math.round(minutes) + " minute";
                    }
                }
                if (minutes > 1) {
                    if (time.length() > 0) {
                        time += " " + Math.round(minutes) + " minutes";
                    } else {
                        time += Math.round(minutes) + " minutes";
                    }
                }
                // Nothing is appended for a zero total or one under a minute, e.g. 45 s, so null
                // is returned.
                if (time.length() > 0) {
                    return time;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static long getTotalDurationSeconds(JSONObject jsonObject) {
        long durationSeconds = 0;
        if (jsonObject != null) {
            try {
                // Same approach as getTotalDistanceMeters, summing each leg's duration.value
                // instead.
                JSONArray legs = jsonObject.getJSONArray("legs");
                if (legs.length() == 1) {
                    durationSeconds = ((JSONObject) jsonObject.getJSONArray("legs").get(0)).getJSONObject("duration").getLong("value");
                } else if (legs.length() > 1) {
                    for (int i = 0; i < legs.length(); i++) {
                        durationSeconds += ((JSONObject) jsonObject.getJSONArray("legs").get(i)).getJSONObject("duration").getLong("value");
                    }
                }
                return durationSeconds;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    public static LatLng getEndLocation(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                JSONArray legs = jsonObject.getJSONArray("legs");
                // Both branches read end_location of the last leg, which is legs[0] when there is
                // only one. An empty legs array falls through to null.
                if (legs.length() == 1) {
                    JSONObject theLeg = (JSONObject) jsonObject.getJSONArray("legs").get(0);
                    double lat = theLeg.getJSONObject("end_location").getDouble("lat");
                    double lng = theLeg.getJSONObject("end_location").getDouble("lng");
                    return new LatLng(lat, lng);
                } else if (legs.length() > 1) {
                    JSONObject theLeg = (JSONObject) jsonObject.getJSONArray("legs").get(legs.length() - 1);
                    double lat = theLeg.getJSONObject("end_location").getDouble("lat");
                    double lng = theLeg.getJSONObject("end_location").getDouble("lng");
                    return new LatLng(lat, lng);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static LatLng getNortheastBound(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                // Reads the northeast corner of bounds; getSouthwestBound reads the southwest
                // corner the same way.
                JSONObject theBounds = jsonObject.getJSONObject("bounds");
                double lat = theBounds.getJSONObject("northeast").getDouble("lat");
                double lng = theBounds.getJSONObject("northeast").getDouble("lng");
                return new LatLng(lat, lng);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static String getOverviewPolyline(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                // Returns the string still encoded; decodePolyline turns it into points.
                return jsonObject.getJSONObject("overview_polyline").getString("points");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static LatLng findNearestPoint(List<LatLng> polyline, LatLng target) {
        LatLng nearestPoint = null;
        // Starting at MAX_VALUE lets the first point win at once. Ties keep the earlier point
        // because the test is strict, and an empty list returns null.
        double lastDistanceKilometers = Double.MAX_VALUE;
        for (LatLng point : polyline) {
            double distanceKilometers = PolylineDecoder.distanceBetween(target, point, "K");
            if (distanceKilometers < lastDistanceKilometers) {
                lastDistanceKilometers = distanceKilometers;
                nearestPoint = point;
            }
        }
        return nearestPoint;
    }

    private static double toDegrees(double radians) {
        return radians * 180 / Math.PI;
    }

    public static LatLng getSouthwestBound(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                JSONObject theBounds = jsonObject.getJSONObject("bounds");
                double lat = theBounds.getJSONObject("southwest").getDouble("lat");
                double lng = theBounds.getJSONObject("southwest").getDouble("lng");
                return new LatLng(lat, lng);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static LatLng getStartLocation(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                // Always reads the first leg; an empty legs array throws inside the try and gives
                // null.
                JSONObject theLeg = (JSONObject) jsonObject.getJSONArray("legs").get(0);
                double lat = theLeg.getJSONObject("start_location").getDouble("lat");
                double lng = theLeg.getJSONObject("start_location").getDouble("lng");
                return new LatLng(lat, lng);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static List<Map<String, Object>> getStepPolylines(JSONObject routeJSON) {
        if (routeJSON != null) {
            try {
                JSONArray legs = routeJSON.getJSONArray("legs");
                // Flattens every step of every leg, in order, into single-entry maps whose
                // "overviewPolyline" key holds the step's encoded points. With no legs the result
                // is null rather than an empty list, and a failure partway loses everything
                // collected so far.
                if (legs.length() > 0) {
                    JSONObject leg;
                    JSONArray steps;
                    JSONObject step;
                    List<Map<String, Object>> list = new ArrayList<>();
                    for (int i = 0; i < legs.length(); i++) {
                        leg = (JSONObject) legs.get(i);
                        steps = leg.getJSONArray("steps");
                        if (steps.length() > 0) {
                            for (int j = 0; j < steps.length(); j++) {
                                step = steps.getJSONObject(j);
                                Map<String, Object> polylineMap = new HashMap<>();
                                polylineMap.put("overviewPolyline", step.getJSONObject("polyline").getString("points"));
                                list.add(polylineMap);
                            }
                        }
                    }
                    return list;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static List<LatLng> getWaypointLocations(JSONObject jsonObject) {
        List<LatLng> list = new ArrayList<>();
        if (jsonObject != null) {
            try {
                JSONArray legs = jsonObject.getJSONArray("legs");
                // Takes end_location of every leg except the last, so n legs give n-1 points and
                // one leg gives none. A failure partway returns the points gathered so far.
                for (int i = 0; i < legs.length() - 1; i++) {
                    JSONObject leg = (JSONObject) legs.get(i);
                    JSONObject endLocation = leg.getJSONObject("end_location");
                    double lat = endLocation.getDouble("lat");
                    double lng = endLocation.getDouble("lng");
                    list.add(new LatLng(lat, lng));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    public static String getDistanceText(JSONObject route) {
        try {
            long distanceMeters = getTotalDistanceMeters(route);
            // The unit comes from the first leg's distance text, while the number is the sum over
            // all legs in metres.
            String distanceUnit = "mi";
            if (route != null) {
                JSONArray legs = route.getJSONArray("legs");
                JSONObject firstLeg = (JSONObject) legs.get(0);
                JSONObject dist = firstLeg.getJSONObject("distance");
                String distanceString = dist.getString("text");

                // E.g. 12500 m with "km" text gives 12 km, because integer division truncates.
                // With "mi" text, 12500 / 1609.34 rounds to 8 mi. Any other text keeps the value
                // in metres.
                if (distanceString.contains("km")) {
                    distanceMeters = distanceMeters / 1000;
                    distanceUnit = "km";
                } else if (distanceString.contains("mi")) {
                    distanceMeters = Math.round(distanceMeters / 1609.34);
                } else {
                    distanceUnit = "m";
                }
            }

            // A total that reduces to 0, such as 800 m with "km" text or a null route, returns
            // null.
            if (distanceMeters > 0)
                return Math.round(distanceMeters) + " " + distanceUnit;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getSummary(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                // A missing summary key is printed and gives null.
                return jsonObject.getString("summary");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static JSONArray sortRoutesByDistance(JSONArray routes) {
        if (routes != null) {
            try {
                JSONArray sortedJsonArray = new JSONArray();
                List<JSONObject> jsonValues = new ArrayList<>();
                for (int i = 0; i < routes.length(); i++) {
                    jsonValues.add(routes.getJSONObject(i));
                }
                // Sorts in ascending order by the first leg's distance.value only; other legs are
                // ignored. If a read fails, any value not yet read stays 0 for that comparison.
                Collections.sort(jsonValues, new Comparator<JSONObject>() {
                    private static final String KEY_NAME = "value";

                    @Override
                    public int compare(JSONObject a, JSONObject b) {
                        Long valA = 0L;
                        Long valB = 0L;
                        try {
                            valA = ((JSONObject) a.getJSONArray("legs").get(0)).getJSONObject("distance").getLong(KEY_NAME);
                            valB = ((JSONObject) b.getJSONArray("legs").get(0)).getJSONObject("distance").getLong(KEY_NAME);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return valA.compareTo(valB);
                    }
                });

                for (int i = 0; i < jsonValues.size(); i++) {
                    sortedJsonArray.put(jsonValues.get(i));
                }
                // A new array is returned, and the input keeps its original order.
                return sortedJsonArray;
            } catch (Exception e) {
                e.printStackTrace();
                // If reading the routes fails, the unsorted input is returned; a null input
                // returns null.
                return routes;
            }
        }
        return null;
    }
}
