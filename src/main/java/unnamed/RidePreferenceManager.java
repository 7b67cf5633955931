/*
 * Maps loosely typed ride-route maps into Realm RideRoute records and reads them back by id.
 * saveRidePreferenceAsync opens a Realm transaction and hands the map to populateRidePreference.
 * That method finds or creates the RideRoute by "ridePreferenceId", copies the keys present in the
 * map onto it, builds child lists with createObject and toWayPointList, and finally calls
 * insertOrUpdate. getRidePreference queries the same id field. Both public methods share the
 * single realm field of the eagerly built singleton and reload it from RealmController when it is
 * null.
 */
package unnamed;

import android.text.TextUtils;

import io.realm.RealmQuery;

import java.util.List;
import java.util.Map;

public class RidePreferenceManager {

    /**
     * A Realm instance is confined to the thread that opened it. This one comes from
     * RealmController when the class loads, or on a later public call that finds it null, so
     * callers must use it from a thread where that instance is valid.
     */
    private io.realm.Realm realm;
    /**
     * Built eagerly in the static initializer, so the first use of the class already asks
     * RealmController for a Realm.
     */
    private static RidePreferenceManager instance = new RidePreferenceManager();

    private RidePreferenceManager() {
        realm = RealmController.getInstance().getRealm();
    }

    /**
     * Always returns the same instance, built when the class was loaded.
     */
    public static RidePreferenceManager getInstance() {
        return instance;
    }

    /**
     * Turns a list of maps with "location" [lat, lng] and "address" keys into managed
     * SavedWayPoint objects, one per input map even when a map has neither key. Returns null, not
     * an empty list, for a null or empty input. Example: [{"location": [12.5, 77.0], "address":
     * "A"}] yields one point with latitude 12.5, longitude 77.0 and address A.
     */
    private io.realm.RealmList<SavedWayPoint> toWayPointList(io.realm.Realm realm1, List<Map<String, Object>> list) {
        io.realm.RealmList<SavedWayPoint> savedWayPoints = null;
        if (list != null && list.size() > 0) {
            savedWayPoints = new io.realm.RealmList<>();
            for (Map<String, Object> o : list) {
                // createObject needs an open write transaction on realm1; this helper is only
                // reached from populateRidePreference inside executeTransaction.
                SavedWayPoint wayPoint = realm1.createObject(SavedWayPoint.class);
                // Index 0 is latitude and index 1 is longitude. A list shorter than two elements
                // throws IndexOutOfBoundsException, and a null entry leaves that coordinate unset.
                List<Number> latLng = (List<Number>) o.get("location");
                if (latLng != null) {
                    Number lat = latLng.get(0);
                    if (lat != null) {
                        wayPoint.setLatitude(lat.doubleValue());
                    }

                    Number lng = latLng.get(1);
                    if (lng != null) {
                        wayPoint.setLongitude(lng.doubleValue());
                    }
                }

                String address = (String) o.get("address");
                if (address != null) {
                    wayPoint.setAddress(address);
                }

                savedWayPoints.add(wayPoint);
            }
        }

        return savedWayPoints;
    }

    /**
     * Merges preferenceMap into the stored RideRoute keyed by "ridePreferenceId". Most keys are
     * copied only when present, so a partial map leaves the other stored fields untouched; the
     * departures from that rule are noted below. It must run inside a write transaction on realm1.
     * A value of the wrong type makes its cast throw, and outside the try blocks that propagates,
     * so executeTransaction rolls back the whole save.
     */
    private void populateRidePreference(Map preferenceMap, io.realm.Realm realm1) {
        if (preferenceMap != null) {
            String ridePreferenceId = (String) preferenceMap.get("ridePreferenceId");

            // An existing record is looked up first, so repeated saves update one RideRoute
            // instead of creating duplicates.
            RideRoute ridePreference = realm1.where(RideRoute.class)
                    .equalTo("ridePreferenceId", ridePreferenceId)
                    .findFirst();

            if (ridePreference == null && ridePreferenceId != null) {
                // createObject with an id value uses it as the new object's primary key.
                ridePreference = realm1.createObject(RideRoute.class, ridePreferenceId);
            }

            // For these outbound strings, null means the stored value is kept, while an empty
            // string is written as it is.
            String startAddress = (String) preferenceMap.get("startAddress");
            if (startAddress != null) {
                ridePreference.setStartAddress(startAddress);
            }

            String endAddress = (String) preferenceMap.get("endAddress");
            if (endAddress != null) {
                ridePreference.setEndAddress(endAddress);
            }

            String startViaAddress = (String) preferenceMap.get("startViaAddress");
            if (startViaAddress != null) {
                ridePreference.setStartViaAddress(startViaAddress);
            }

            String endViaAddress = (String) preferenceMap.get("endViaAddress");
            if (endViaAddress != null) {
                ridePreference.setEndViaAddress(endViaAddress);
            }

            String overviewPolyline = (String) preferenceMap.get("overviewPolyline");
            if (overviewPolyline != null) {
                ridePreference.setOverviewPolyline(overviewPolyline);
            }

            String homeCity = (String) preferenceMap.get("homeCity");
            if (homeCity != null) {
                ridePreference.setHomeCity((homeCity));
            }

            String officeCity = (String) preferenceMap.get("officeCity");
            if (officeCity != null) {
                ridePreference.setOfficeCity(officeCity);
            }

            // Coordinate pairs use the same [lat, lng] layout as way points. For example,
            // startLocation [12.9, 77.6] sets startLocationLat to 12.9 and startLocationLng to
            // 77.6. These reads sit outside any try, so a short list fails the whole save.
            List<Number> startLocation = (List<Number>) preferenceMap.get("startLocation");
            if (startLocation != null) {
                Number lat = startLocation.get(0);
                if (lat != null) {
                    ridePreference.setStartLocationLat(lat.doubleValue());
                }

                Number lng = startLocation.get(1);
                if (lng != null) {
                    ridePreference.setStartLocationLng(lng.doubleValue());
                }
            }

            List<Number> endLocation = (List<Number>) preferenceMap.get("endLocation");
            if (endLocation != null) {
                Number lat = endLocation.get(0);
                if (lat != null) {
                    ridePreference.setEndLocationLat(lat.doubleValue());
                }

                Number lng = endLocation.get(1);
                if (lng != null) {
                    ridePreference.setEndLocationLng(lng.doubleValue());
                }
            }

            List<Number> northEastPoint = (List<Number>) preferenceMap.get("northEastPoint");
            if (northEastPoint != null) {
                Number lat = northEastPoint.get(0);
                if (lat != null) {
                    ridePreference.setNorthEastLocationLat(lat.doubleValue());
                }

                Number lng = northEastPoint.get(1);
                if (lng != null) {
                    ridePreference.setNorthEastLocationLng(lng.doubleValue());
                }
            }

            List<Number> southWestPoint = (List<Number>) preferenceMap.get("southWestPoint");
            if (southWestPoint != null) {
                Number lat = southWestPoint.get(0);
                if (lat != null) {
                    ridePreference.setSouthWestLocationLat(lat.doubleValue());
                }

                Number lng = southWestPoint.get(1);
                if (lng != null) {
                    ridePreference.setSouthWestLocationLng(lng.doubleValue());
                }
            }

            // Each list section has its own try, so a malformed list only skips that field and the
            // save carries on. A steps list that is present replaces the stored steps with freshly
            // created RouteStep2 objects, one per entry, while a missing key leaves them as they
            // are.
            try {
                List<Map> steps = (List<Map>) preferenceMap.get("steps");
                if (steps != null) {
                    io.realm.RealmList<RouteStep2> routeSteps = new io.realm.RealmList<>();
                    for (Map step : steps) {
                        // Each step's polyline is stored as given, including null when the step
                        // has no overviewPolyline key.
                        String stepPolyline = (String) step.get("overviewPolyline");
                        RouteStep2 routeStep = realm1.createObject(RouteStep2.class);
                        routeStep.setOverviewPolyline(stepPolyline);
                        routeSteps.add(routeStep);
                    }
                    ridePreference.setSteps(routeSteps);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                // Unlike steps, an absent wayPoints key clears the stored way points, and an empty
                // list also ends up null because toWayPointList returns null for it.
                List wayPoints = (List) preferenceMap.get("wayPoints");
                if (wayPoints != null) {
                    io.realm.RealmList<SavedWayPoint> savedWayPoints = toWayPointList(realm1, wayPoints);
                    ridePreference.setWayPoints(savedWayPoints);
                } else {
                    ridePreference.setWayPoints(null);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Numbers are read through Number, so an Integer, a Long or Gson's default Double all
            // convert; for example, 1500 becomes 1500.0.
            Number distanceInMeter = (Number) preferenceMap.get("distanceInMeter");
            if (distanceInMeter != null) {
                ridePreference.setDistanceInMeter(distanceInMeter.doubleValue());
            }

            Number costPercentage = (Number) preferenceMap.get("costPercentage");
            if (costPercentage != null) {
                ridePreference.setCostPercentage(costPercentage.doubleValue());
            }

            String userType = (String) preferenceMap.get("userType");
            if (userType != null) {
                ridePreference.setUserType(userType);
            }

            String vehicleType = (String) preferenceMap.get("vehicleType");
            // A RIDER user type, in any letter case, forces vehicleType to null. Otherwise the map
            // value is written even when absent, so a map without vehicleType clears it.
            if (userType != null && !TextUtils.isEmpty(userType) && userType.equalsIgnoreCase("RIDER")) {
                ridePreference.setVehicleType(null);
            } else {
                ridePreference.setVehicleType(vehicleType);
            }

            String startTime = (String) preferenceMap.get("startTime");
            if (startTime != null) {
                ridePreference.setStartTime(startTime);
            }

            String returnTime = (String) preferenceMap.get("returnTime");
            if (returnTime != null) {
                ridePreference.setReturnTime(returnTime);
            }

            // intValue truncates, so a seats value of 2.0 or 2.9 both store 2.
            Number seats = (Number) preferenceMap.get("seats");
            if (seats != null) {
                ridePreference.setSeats(seats.intValue());
            }

            // A non-Boolean value, such as the string "true", fails this cast and the whole save.
            Boolean enabled = (Boolean) preferenceMap.get("enabled");
            if (enabled != null) {
                ridePreference.setEnabled(enabled.booleanValue());
            }

            Boolean initialAutoRideCreated = (Boolean) preferenceMap.get("initialAutoRideCreated");
            if (initialAutoRideCreated != null) {
                ridePreference.setInitialAutoRideCreated(initialAutoRideCreated.booleanValue());
            }

            try {
                List rideSelectedDays = (List) preferenceMap.get("rideSelectedDays");
                // An empty or absent day list keeps the stored days. Entries whose rideTime is not
                // a String or whose dayOfWeek is not a Number are skipped:
                // [{"rideTime":"09:00","dayOfWeek":2},{"dayOfWeek":3}] stores one day, time 09:00
                // and day 2. An entry that is not a Map throws ClassCastException, which is caught
                // below, so no days are set from that list.
                if (rideSelectedDays != null && !rideSelectedDays.isEmpty()) {
                    io.realm.RealmList<RideSelectedDay> rideSelectedDayList = new io.realm.RealmList<>();
                    for (Object rideSelectedDay : rideSelectedDays) {
                        Object time = ((Map) rideSelectedDay).get("rideTime");
                        Object day = ((Map) rideSelectedDay).get("dayOfWeek");
                        if (time instanceof String && day instanceof Number) {
                            RideSelectedDay rideSelectedDay1 = realm1.createObject(RideSelectedDay.class);
                            rideSelectedDay1.setTime(((String) time));
                            rideSelectedDay1.setDay(((Number) day).intValue());
                            rideSelectedDayList.add(rideSelectedDay1);
                        }
                    }
                    ridePreference.setRideSelectedDays(rideSelectedDayList);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            String costId = (String) preferenceMap.get("costId");
            if (costId != null) {
                ridePreference.setCostId(costId);
            }

            Number returnDistanceInMeter = (Number) preferenceMap.get("returnDistanceInMeter");
            if (returnDistanceInMeter != null) {
                ridePreference.setReturnDistanceInMeter(returnDistanceInMeter.doubleValue());
            }

            String returnOverviewPolyline = (String) preferenceMap.get("returnOverviewPolyline");
            if (returnOverviewPolyline != null) {
                ridePreference.setReturnOverviewPolyline(returnOverviewPolyline);
            }

            // The return-leg fields follow the same pattern as the outbound fields above, under
            // keys prefixed with "return".
            try {
                List<Map> returnStepsList = (List<Map>) preferenceMap.get("returnSteps");
                if (returnStepsList != null) {
                    io.realm.RealmList<RouteStep2> routeSteps = new io.realm.RealmList<>();
                    for (Map step : returnStepsList) {
                        String stepPolyline = (String) step.get("overviewPolyline");
                        RouteStep2 routeStep = realm1.createObject(RouteStep2.class);
                        routeStep.setOverviewPolyline(stepPolyline);
                        routeSteps.add(routeStep);
                    }
                    ridePreference.setReturnSteps(routeSteps);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                List<Map> returnWayPoints = (List<Map>) preferenceMap.get("returnWayPoints");
                // Same conversion as toWayPointList, done inline. Here an empty list is stored as
                // an empty RealmList rather than null, and an absent key clears the return way
                // points.
                if (returnWayPoints != null) {
                    io.realm.RealmList<SavedWayPoint> savedWayPoints = new io.realm.RealmList<>();
                    for (Map o : returnWayPoints) {
                        SavedWayPoint wayPoint = realm1.createObject(SavedWayPoint.class);
                        List<Number> latLng = (List<Number>) o.get("location");
                        if (latLng != null) {
                            Number lat = latLng.get(0);
                            if (lat != null) {
                                wayPoint.setLatitude(lat.doubleValue());
                            }

                            Number lng = latLng.get(1);
                            if (lng != null) {
                                wayPoint.setLongitude(lng.doubleValue());
                            }
                        }

                        String address = (String) o.get("address");
                        if (address != null) {
                            wayPoint.setAddress(address);
                        }

                        savedWayPoints.add(wayPoint);
                    }

                    ridePreference.setReturnWayPoints(savedWayPoints);
                } else {
                    ridePreference.setReturnWayPoints(null);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            Number infraChargesPerSeat = (Number) preferenceMap.get("infraChargesPerSeat");
            if (infraChargesPerSeat != null) {
                ridePreference.setInfraChargesPerSeat(infraChargesPerSeat.doubleValue());
            }

            try {
                // serverData is stored as the string StaticUtils.toJson produces, not as nested
                // Realm objects.
                Map serverData = (Map) preferenceMap.get("serverData");
                if (serverData != null) {
                    ridePreference.setServerData(StaticUtils.toJson(serverData));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            Number apiVersion = (Number) preferenceMap.get("apiVersion");
            if (apiVersion != null) {
                ridePreference.setApiVersion(apiVersion.intValue());
            }

            String returnUserType = (String) preferenceMap.get("returnUserType");
            // From here on, the return string fields are tested with TextUtils.isEmpty, so an
            // empty string is skipped as well as null.
            if (!TextUtils.isEmpty(returnUserType)) ridePreference.setReturnUserType(returnUserType);

            String returnOfficeCity = (String) preferenceMap.get("returnOfficeCity");
            if (!TextUtils.isEmpty(returnOfficeCity))
                ridePreference.setReturnOfficeCity(returnOfficeCity);

            String returnHomeCity = (String) preferenceMap.get("returnHomeCity");
            if (!TextUtils.isEmpty(returnHomeCity))
                ridePreference.setReturnHomeCity(returnHomeCity);

            Number returnSeats = (Number) preferenceMap.get("returnSeats");
            if (returnSeats != null)
                ridePreference.setReturnSeats(returnSeats.intValue());

            Boolean returnEnabled = (Boolean) preferenceMap.get("returnEnabled");
            if (returnEnabled != null)
                ridePreference.setReturnEnabled(returnEnabled);

            String returnVehicleType = (String) preferenceMap.get("returnVehicleType");
            // A RIDER return user type clears returnVehicleType. Otherwise it changes only when
            // the map holds a non-empty value, so an absent key keeps the stored one, unlike
            // vehicleType above.
            if (returnUserType != null && !TextUtils.isEmpty(returnUserType) && returnUserType.equalsIgnoreCase("RIDER")) {
                ridePreference.setReturnVehicleType(null);
            } else if (!TextUtils.isEmpty(returnVehicleType))
                ridePreference.setReturnVehicleType(returnVehicleType);


            // This key is looked up in snake_case, unlike every other key read from the map.
            String returnRouteId = (String) preferenceMap.get("return_route_id");
            if (!TextUtils.isEmpty(returnRouteId))
                ridePreference.setReturnRouteId(returnRouteId);

            List<Number> returnStartLocation = (List<Number>) preferenceMap.get("returnStartLocation");
            if (returnStartLocation != null) {
                Number lat = returnStartLocation.get(0);
                if (lat != null) {
                    ridePreference.setReturnStartLocationLat(lat.doubleValue());
                }

                Number lng = returnStartLocation.get(1);
                if (lng != null) {
                    ridePreference.setReturnStartLocationLng(lng.doubleValue());
                }
            }


            List<Number> returnEndLocation = (List<Number>) preferenceMap.get("returnEndLocation");
            if (returnEndLocation != null) {
                Number lat = returnEndLocation.get(0);
                if (lat != null) {
                    ridePreference.setReturnEndLocationLat(lat.doubleValue());
                }

                Number lng = returnEndLocation.get(1);
                if (lng != null) {
                    ridePreference.setReturnEndLocationLng(lng.doubleValue());
                }
            }

            String returnStartAddress = (String) preferenceMap.get("returnStartAddress");
            if (!TextUtils.isEmpty(returnStartAddress)) ridePreference.setReturnStartAddress(returnStartAddress);

            String returnEndAddress = (String) preferenceMap.get("returnEndAddress");
            if (!TextUtils.isEmpty(returnEndAddress)) ridePreference.setReturnEndAddress(returnEndAddress);

            List<Number> returnNorthEastPoint = (List<Number>) preferenceMap.get("returnNorthEastPoint");
            if (returnNorthEastPoint != null) {
                Number lat = returnNorthEastPoint.get(0);
                if (lat != null) {
                    ridePreference.setReturnNorthEastLocationLat(lat.doubleValue());
                }

                Number lng = returnNorthEastPoint.get(1);
                if (lng != null) {
                    ridePreference.setReturnNorthEastLocationLng(lng.doubleValue());
                }
            }
            List<Number> returnSouthWestPoint = (List<Number>) preferenceMap.get("returnSouthWestPoint");
            if (returnSouthWestPoint != null) {
                Number lat = returnSouthWestPoint.get(0);
                if (lat != null) {
                    ridePreference.setReturnSouthWestLocationLat(lat.doubleValue());
                }

                Number lng = returnSouthWestPoint.get(1);
                if (lng != null) {
                    ridePreference.setReturnSouthWestLocationLng(lng.doubleValue());
                }
            }

            try {
                List returnRideSelectedDays = (List) preferenceMap.get("returnRideSelectedDays");
                if (returnRideSelectedDays != null && !returnRideSelectedDays.isEmpty()) {
                    io.realm.RealmList<RideSelectedDay> rideSelectedDayList = new io.realm.RealmList<>();
                    for (Object rideSelectedDay : returnRideSelectedDays) {
                        Object time = ((Map) rideSelectedDay).get("rideTime");
                        Object day = ((Map) rideSelectedDay).get("dayOfWeek");
                        if (time instanceof String && day instanceof Number) {
                            RideSelectedDay rideSelectedDay1 = realm1.createObject(RideSelectedDay.class);
                            rideSelectedDay1.setTime(((String) time));
                            rideSelectedDay1.setDay(((Number) day).intValue());
                            rideSelectedDayList.add(rideSelectedDay1);
                        }
                    }
                    ridePreference.setReturnRideSelectedDays(rideSelectedDayList);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Only a record with a known id is written back; insertOrUpdate matches it by primary
            // key.
            if (ridePreferenceId != null) {
                realm1.insertOrUpdate(ridePreference);
            }
        }
    }

    /**
     * Returns the live managed RideRoute with this ridePreferenceId, or null when rideId is null,
     * no Realm is available, nothing matches or the query throws. The result is tied to this Realm
     * and its thread.
     */
    public RideRoute getRidePreference(String rideId) {
        // Reconnects lazily when the realm field is null, so a failed lookup in the constructor
        // can recover on a later call.
        if (realm == null) {
            realm = RealmController.getInstance().getRealm();
        }
        RideRoute rideRoute = null;
        try {
            if (realm != null && rideId != null) {
                RealmQuery<RideRoute> query = realm.where(RideRoute.class);
                query.equalTo("ridePreferenceId", rideId);
                rideRoute = query.findFirst();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return rideRoute;
    }

    /**
     * Runs populateRidePreference through executeTransaction, which finishes before it returns, so
     * the callback fires on the calling thread before this method ends. If populateRidePreference
     * throws, executeTransaction cancels the transaction and rethrows, and the catch reports
     * onError once. If no Realm is available, nothing is written and onSuccess is still called. A
     * null callback is allowed.
     */
    public void saveRidePreferenceAsync(final Map<String, Object> preferenceMap, CacheCallback callback) {
        if (realm == null) {
            realm = RealmController.getInstance().getRealm();
        }
        // onSuccess is skipped once onError has been reported
        boolean failed = false;
        try {
            if (realm != null) {
                realm.executeTransaction(realm1 -> populateRidePreference(preferenceMap, realm1));
            }
        } catch (Exception ex) {
            failed = true;
            ex.printStackTrace();
            if (callback != null) callback.onError(ex);
        } finally {
            if (!failed && callback != null) callback.onSuccess();
        }
    }
}
