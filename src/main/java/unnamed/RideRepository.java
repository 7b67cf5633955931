/*
 * Caches ride matches as RideMatch rows in a Realm database, each found by its "tripId" and
 * created with that id as its key, and reads, builds, updates and deletes them from loosely typed
 * String-to-Object maps. One lazily built instance holds a single Realm handle, and every public
 * method except getRide fetches it again from RealmController when it is still null. Each write
 * runs as one synchronous executeTransaction block. Saving methods look up a row by id or create
 * it, copy map values onto it through typed setters, hand booking data to
 * TripRequestFactory.saveRequest and user data to UserRepository.saveUserFromMap, and end with
 * insertOrUpdate. Methods given a CacheCallback report either onError with the caught exception or
 * onSuccess, never both.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.time.DateUtils;

/**
 * Singleton repository over RideMatch rows. Callers reach it through getInstance, and all of them
 * share the one Realm handle kept in the field below, so a handle fetched late by one method
 * serves every later call on any method.
 */
public class RideRepository {
    /**
     * Shared Realm handle. It is set once in the constructor and can still be null at that point.
     * Each method checks it and asks RealmController again, so the handle is filled on the first
     * call that finds one available. The same instance is then passed into every
     * executeTransaction and query.
     */
    private Realm realm;

    /**
     * Returns the one shared repository. The instance is built the first time InstanceHolder is
     * touched, which happens here. The JVM runs class initialization once and under its own lock,
     * so the private constructor runs a single time even if several threads call this together.
     */
    public static RideRepository getInstance(){
        return InstanceHolder.INSTANCE;
    }

    /**
     * Holder class for lazy initialization. Its static field is not created when RideRepository
     * loads, only when getInstance first reads it.
     */
    private static class InstanceHolder {
        public static RideRepository INSTANCE = new RideRepository();
    }

    /**
     * Tries to get the Realm handle up front. A null result is allowed, because each method
     * repeats this lookup before use.
     */
    private RideRepository(){
        realm = RealmController.getInstance().getRealm();
    }

    /**
     * Deletes every RideMatch whose tripDate lies more than five days before now. Any exception,
     * including one thrown out of the transaction, is caught and dropped, so the caller gets no
     * signal and a failed run leaves all rows in place.
     */
    public void deleteOldTrips(){
        // Same lazy fetch that opens the other methods: if the constructor got no handle, try
        // again now. If it is still null, nothing below runs.
        if(realm == null){
            realm = RealmController.getInstance().getRealm();
        }
        try {
            if(realm != null){
                // executeTransaction runs the block on the calling thread and commits when it
                // returns. If the block throws, Realm cancels the transaction and rethrows, so a
                // partial delete is never kept.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // Cutoff is exactly five days before the current moment, time of day
                        // included. For example, run at 14:00 on the 10th, the cutoff is 14:00 on
                        // the 5th, so a trip dated 13:59 on the 5th is removed and one dated 14:00
                        // on the 5th stays.
                        Date date = DateUtils.addDays(new Date(), -5);
                        RealmQuery<RideMatch> query = realm.where(RideMatch.class);
                        // Strictly less than: a trip whose date equals the cutoff is kept.
                        query.lessThan("tripDate", date);
                        RealmResults<RideMatch> trips = query.findAll();
                        // Skips the bulk delete when no stored trip is older than the cutoff.
                        if(trips != null && trips.size() > 0){
                            trips.deleteAllFromRealm();
                        }
                    }
                });
            }
        } catch (Exception e){
        }
    }

    /** Removes every stored trip (on logout or a full refresh of the rides). */
    public void clearTrips(){
        // Unlike deleteOldTrips there is no try/catch here, so an exception from the transaction
        // reaches the caller after Realm has cancelled it. With no handle available the method
        // does nothing and returns normally.
        if(realm == null){
            realm = RealmController.getInstance().getRealm();
        }
        if(realm != null){
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Removes the RideMatch rows only. Realm does not cascade deletes, so
                    // RouteStep2, Promotion, BookingStatus and UserProfile objects they linked to
                    // remain stored.
                    realm.where(RideMatch.class).findAll().deleteAllFromRealm();
                }
            });
        }
    }

    /**
     * Looks up the trips whose ids are in tripIds and returns them in a detached list reordered by
     * TripListSorter. It returns null when there is no handle, when tripIds is null or empty, or
     * when the query fails before the list is built. Ids with no stored row are simply absent from
     * the result, and no rows are created.
     */
    public RealmList<RideMatch> getTripsByIds(List<String> tripIds){
        if(realm == null){
            realm = RealmController.getInstance().getRealm();
        }
        RealmList<RideMatch> trips = null;
        try {
            if(realm != null && tripIds != null && tripIds.size() > 0){
                RealmQuery<RideMatch> query = realm.where(RideMatch.class);
                // A single id uses a plain condition. Several ids chain one condition per id, each
                // preceded by or(). Keep the two branches in step if the match field changes.
                if(tripIds.size() == 1){
                    // One id gives the query "tripId == id". For ["t1"] that finds at most one
                    // row.
                    query.equalTo("tripId", tripIds.get(0));
                }
                else if(tripIds.size() > 1){
                    for (String tripId: tripIds){
                        // With ["t1", "t2"] each pass adds or() then an equality, giving "tripId
                        // == t1 OR tripId == t2". The query matches rows, not ids, so a repeated
                        // id such as ["t1", "t1"] still returns the t1 row once.
                        query.or().equalTo("tripId", tripId);
                    }
                }
                // A live RealmResults bound to this handle. It is copied out below so the returned
                // list does not depend on the query.
                RealmResults<RideMatch> _trips = query.findAll();
                if(_trips != null){
                    // A RealmList built with its constructor is unmanaged and acts as a plain
                    // list. The elements copied in are still the managed RideMatch objects, so
                    // reading them stays tied to this Realm.
                    trips = new RealmList<>();
                    // subList(0, size) covers the whole result, so every match is copied. For 3
                    // results that is indexes 0 to 2.
                    trips.addAll(_trips.subList(0, _trips.size()));

                    // The sorter gets both the found trips and the requested ids. Its result is
                    // copied back after trips is cleared, so the returned list must be a separate
                    // list from trips, or the clear would empty it before the addAll.
                    List<RideMatch> list = TripListSorter.sort(trips, tripIds);
                    trips.clear();
                    trips.addAll(list);
                }
            }

        } catch (Exception e){
            // The exception is printed and swallowed. The return value is then whatever trips held
            // when it was thrown: null if the list had not been made yet, or the list as filled so
            // far.
            e.printStackTrace();
        }
        // Null unless the guarded block reached the list creation.
        return trips;
    }

    /** Same as getTripById. */
    public RideMatch getRide(String tripId) {
        return getTripById(tripId);
    }

    /**
     * Returns the managed RideMatch stored under tripId, or null if there is none, tripId is null,
     * no handle is available, or the query throws. Because rows are created with tripId as their
     * key, at most one row can match, so findFirst is exact.
     */
    public RideMatch getTripById(String tripId){
        if(realm == null){
            realm = RealmController.getInstance().getRealm();
        }
        RideMatch trip = null;
        try {
            if(tripId != null && realm != null){
                RealmQuery<RideMatch> query = realm.where(RideMatch.class);
                query.equalTo("tripId", tripId);
                // findFirst returns null rather than throwing when nothing matches.
                trip = query.findFirst();
            }

        } catch (Exception e){
            e.printStackTrace();
        }
        return trip;
    }


    /**
     * Deletes one stored trip in its own transaction. The trip must be a managed object from this
     * Realm, such as one returned by getTripById. A null trip, or a missing handle, deletes
     * nothing but still reports onSuccess.
     */
    public void deleteTrip(final RideMatch trip, CacheCallback callback){
        if(realm == null){
            realm = RealmController.getInstance().getRealm();
        }
        // Set only in the catch. The finally block reads it so that onSuccess runs only when the
        // catch did not, giving the callback exactly one outcome.
        boolean failed = false;
        try {
            if(realm != null){
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        if(trip != null){
                            // After this the passed object is no longer valid, and reading its
                            // fields afterwards fails, so callers should drop their reference.
                            trip.deleteFromRealm();
                        }
                    }
                });
            }
        } catch (Exception e){
            failed = true;
            e.printStackTrace();
            if(callback != null){
                callback.onError(e);
            }
        } finally {
            if(!failed && callback != null){
                callback.onSuccess();
            }
        }
    }

    /**
     * Deletes all given trips in one transaction. If any delete throws, for example on an element
     * that is not a managed object, Realm cancels the whole transaction: none of the list is
     * deleted and the callback gets onError. A null list deletes nothing and reports success.
     */
    public void deleteTrips(final List<RideMatch> trips , CacheCallback callback){
        if(realm == null){
            realm = RealmController.getInstance().getRealm();
        }
        boolean failed = false;
        try {
            if(realm != null){
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        if(trips != null){
                            for (RideMatch trip: trips){
                                trip.deleteFromRealm();
                            }
                        }
                    }
                });
            }
        } catch (Exception e){
            failed = true;
            e.printStackTrace();
            if(callback != null){
                callback.onError(e);
            }
        } finally {
            if(!failed && callback != null){
                callback.onSuccess();
            }
        }
    }

    /**
     * Saves many trips at once. tripMap maps each trip id to a map of that trip's fields, and
     * userDetailsById maps user ids to user field maps. Every entry is written in one transaction,
     * so an exception that escapes the per-field try blocks cancels the save of all trips in the
     * call, not just the bad one.
     */
    public void saveTripList(final Map<String, Object> tripMap, final Map<String, Object> userDetailsById, CacheCallback callback){
        if(realm == null){
            realm = RealmController.getInstance().getRealm();
        }
        boolean failed = false;
        try {
            if(realm != null){
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // Collects the touched trips so they are all handed to insertOrUpdate in one call at
                        // the end of the transaction.
                        RealmList<RideMatch> trips = new RealmList<>();

                        // tripMap must not be null. Calling entrySet on null throws inside the
                        // transaction, which cancels it and leads to onError.
                        for (Map.Entry<String, Object> entry : tripMap.entrySet()) {
                            String tripId = entry.getKey();
                            // Unchecked cast. A value that is not a Map throws ClassCastException
                            // here and cancels the whole batch. A null value skips that entry with
                            // no row created.
                            Map<String, Object> tripData = (Map<String, Object>) entry.getValue();

                            RideMatch trip = null;
                            if(tripData != null){
                                // Reuse the stored row for this id if there is one, so fields not
                                // present in tripData keep their earlier values.
                                trip = realm.where(RideMatch.class).equalTo("tripId", tripId).findFirst();
                                if(trip == null){
                                    if(tripId != null){
                                        // A new row is created already keyed by tripId, inside the
                                        // open transaction.
                                        trip = realm.createObject(RideMatch.class, tripId);
                                    }
                                }

                                // TextUtils.isEmpty is true for both null and "", so a missing or
                                // blank address keeps the stored one instead of wiping it.
                                String startAddress = (String)tripData.get("startAddress");
                                if(!TextUtils.isEmpty(startAddress)){
                                    trip.setStartAddressValue(startAddress);
                                }

                                String endAddress = (String)tripData.get("endAddress");
                                if(!TextUtils.isEmpty(endAddress)){
                                    trip.setEndAddressValue(endAddress);
                                }

                                // These nine fields are written unguarded: a key absent from
                                // tripData writes null and clears the stored value, unlike the
                                // guarded fields around them.
                                trip.setOverviewPolylineValue((String)tripData.get("overviewPolyline"));
                                trip.setDisplayDateValue((String)tripData.get("displayDate"));
                                trip.setRideTypeValue((String)tripData.get("rideType"));
                                trip.setUserTypeValue((String)tripData.get("userType"));
                                trip.setVehicleTypeValue((String)tripData.get("vehicleType"));
                                trip.setCurrencySymbolValue((String)tripData.get("currencySymbol"));
                                trip.setPaymentModeValue((String)tripData.get("paymentMode"));
                                trip.setPaymentStatusValue((String)tripData.get("paymentStatus"));
                                trip.setTripStatusValue((String)tripData.get("tripStatus"));

                                // Guarded like the addresses: an empty distance text keeps the
                                // previous one.
                                String distanceText = (String)tripData.get("distanceText");
                                if(!TextUtils.isEmpty(distanceText)){
                                    trip.setDistanceTextValue(distanceText);
                                }

                                // Coordinates come as a two-element list in longitude, latitude
                                // order. For [77.59, 12.97] the start longitude becomes 77.59 and
                                // the latitude 12.97. A null element leaves that coordinate
                                // unchanged, and a list with fewer than two elements throws and
                                // cancels the batch.
                                List<Number> startLocation = (List<Number>)tripData.get("startLocation");
                                if(startLocation != null){
                                    Number temp = startLocation.get(0);
                                    if(temp != null){
                                        trip.setStartLngValue(temp.doubleValue());
                                    }
                                    temp = startLocation.get(1);
                                    if(temp != null){
                                        trip.setStartLatValue(temp.doubleValue());
                                    }
                                }

                                // Same longitude-first layout as startLocation.
                                List<Number> endLocation = (List<Number>)tripData.get("endLocation");

                                if(endLocation != null){
                                    Number temp = endLocation.get(0);
                                    if(temp != null){
                                        trip.setEndLngValue(temp.doubleValue());
                                    }
                                    temp = endLocation.get(1);
                                    if(temp != null){
                                        trip.setEndLatValue(temp.doubleValue());
                                    }
                                }

                                // Pickup point, also longitude first, then latitude.
                                List<Number> pickupPoint = (List<Number>)tripData.get("pickupPoint");
                                if(pickupPoint != null){
                                    Number temp = pickupPoint.get(0);
                                    if(temp != null){
                                        trip.setPickupLngValue(temp.doubleValue());
                                    }
                                    temp = pickupPoint.get(1);
                                    if(temp != null){
                                        trip.setPickupLatValue(temp.doubleValue());
                                    }
                                }

                                // Drop point, also longitude first, then latitude.
                                List<Number> dropPoint = (List<Number>)tripData.get("dropPoint");
                                if(dropPoint != null){
                                    Number temp = dropPoint.get(0);
                                    if(temp != null){
                                        trip.setDropLngValue(temp.doubleValue());
                                    }
                                    temp = dropPoint.get(1);
                                    if(temp != null){
                                        trip.setDropLatValue(temp.doubleValue());
                                    }
                                }

                                // Route steps sit in their own try, so a malformed step is printed
                                // and the other fields still save. Step objects created before the
                                // failure remain in the transaction.
                                try {
                                    List<Map<String, Object>> steps = (List<Map<String, Object>>)tripData.get("steps");
                                    if(steps != null){
                                        RealmList<RouteStep2> routeSteps = new RealmList<>();
                                        for (Map<String, Object> step : steps){
                                            String polyline = (String)step.get("overviewPolyline");
                                            // createObject without a key makes a new RouteStep2
                                            // row each time. Saving the same trip twice therefore
                                            // adds new step rows, and the earlier ones are
                                            // unlinked but not deleted.
                                            RouteStep2 rootStep = realm.createObject(RouteStep2.class);
                                            rootStep.setOverviewPolyline(polyline);
                                            routeSteps.add(rootStep);
                                        }
                                        // Replaces the trip's whole step list with the freshly
                                        // built one.
                                        trip.setStepsValue(routeSteps);
                                    }
                                } catch (Exception e){
                                    e.printStackTrace();
                                }

                                // A new Promotion is created on each save with a promotion map.
                                // Its two nested maps are stored as JSON text via
                                // StaticUtils.toJson. An error here is printed and the rest of the
                                // trip still saves.
                                try {
                                    Map<String, Object> promotionMap = (Map<String, Object>)tripData.get("promotion");
                                    if(promotionMap != null){
                                        Promotion ride_promotion = realm.createObject(Promotion.class);

                                        Map<String, Object> priceNoteMap = (Map<String, Object>)promotionMap.get("priceNote");
                                        Map<String, Object> footerMap = (Map<String, Object>)promotionMap.get("footer");
                                        Object priceInfoLable = promotionMap.get("priceInfoLabel");

                                        if(priceNoteMap != null){
                                            ride_promotion.setPriceNote(StaticUtils.toJson(priceNoteMap));
                                        }
                                        // instanceof is false both for null and for non-text
                                        // values, so a label sent as a number, say 5, is skipped.
                                        if(priceInfoLable != null && priceInfoLable instanceof  String){
                                            ride_promotion.setPriceInfoLabel((String)priceInfoLable);
                                        }
                                        if(footerMap != null){
                                            ride_promotion.setFooter(StaticUtils.toJson(footerMap));
                                        }
                                        trip.setPromotionValue(ride_promotion);
                                    }
                                } catch (Exception e){
                                    e.printStackTrace();
                                }

                                // intValue truncates toward zero, so a seat count sent as 2.9 is
                                // stored as 2. Casting to Number accepts Integer, Long or Double
                                // alike.
                                Number _seats = (Number)tripData.get("seats");
                                if(_seats != null){
                                    trip.setSeatsValue(_seats.intValue());
                                }

                                // The same variable is reused for the seats left. When the key is
                                // absent the stored value is kept.
                                _seats = (Number)tripData.get("seatsLeft");
                                if(_seats != null){
                                    trip.setSeatsLeftValue(_seats.intValue());
                                }

                                String tripDateStr = (String)tripData.get("tripDate");
                                if(tripDateStr != null){
                                    // Parsed as a UTC time with milliseconds and a literal Z
                                    // suffix. If the parser returns null, the earlier trip date
                                    // stays, and that date is what deleteOldTrips compares
                                    // against.
                                    Date date = StaticUtils.parseUtcDate(tripDateStr, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                                    if(date != null){
                                        trip.setTripDateValue(date);
                                    }
                                }

                                // The numeric fields from here down are written only when present,
                                // so an absent key keeps the stored number. Each Number is widened
                                // with doubleValue, so an integer 150 is stored as 150.0.
                                Number _distanceInMeter = (Number)tripData.get("distanceInMeter");
                                if(_distanceInMeter != null){
                                    trip.setDistanceInMeterValue(_distanceInMeter.doubleValue());
                                }

                                Number _rideCost = (Number)tripData.get("rideCost");
                                if(_rideCost != null){
                                    trip.setRideCostValue(_rideCost.doubleValue());
                                }

                                Number _rideCostForVoucher = (Number)tripData.get("rideCostForVoucher");
                                if(_rideCostForVoucher != null){
                                    trip.setRideCostForVoucherValue(_rideCostForVoucher.doubleValue());
                                }

                                Number amount = (Number)tripData.get("riderAmount");
                                if(amount != null){
                                    trip.setRiderAmountValue(amount.doubleValue());
                                }

                                amount = (Number)tripData.get("driverAmount");
                                if(amount != null){
                                    trip.setDriverAmountValue(amount.doubleValue());
                                }

                                amount = (Number)tripData.get("bikeRiderAmount");
                                if(amount != null){
                                    trip.setBikeRiderAmountValue(amount.doubleValue());
                                }

                                amount = (Number)tripData.get("bikeDriverAmount");
                                if(amount != null){
                                    trip.setBikeDriverAmountValue(amount.doubleValue());
                                }

                                Number costPercentage = (Number)tripData.get("costPercentage");
                                if(costPercentage != null){
                                    trip.setCostPercentageValue(costPercentage.doubleValue());
                                }

                                // Passed through as is, including null when the key is absent.
                                // Unlike the string fields below, there is no guard, so a missing
                                // flag overwrites the stored one.
                                Boolean perfect_match = (Boolean)tripData.get("perfect_match");
                                trip.setPerfectMatchValue(perfect_match);

                                // The match and tag strings below are null-guarded, so each keeps
                                // its stored value when its key is absent.
                                String matchType = (String)tripData.get("matchType");
                                if(matchType != null){
                                    trip.setMatchTypeValue(matchType);
                                }

                                String displayMatchType = (String)tripData.get("displayMatchType");
                                if(displayMatchType != null){
                                    trip.setDisplayMatchTypeValue(displayMatchType);
                                }

                                String matchTypeImageUrl = (String)tripData.get("matchTypeImageUrl");
                                if(matchTypeImageUrl != null){
                                    trip.setMatchTypeImageUrlValue(matchTypeImageUrl);
                                }

                                String tagMessage = (String)tripData.get("tagMessage");
                                if(tagMessage != null){
                                    trip.setTagMessageValue(tagMessage);
                                }

                                String tagType = (String)tripData.get("tagType");
                                if(tagType != null){
                                    trip.setTagTypeValue(tagType);
                                }

                                String tagBackgroundColor = (String)tripData.get("tagBackgroundColor");
                                if(tagBackgroundColor != null){
                                    trip.setTagBackgroundColorValue(tagBackgroundColor);
                                }

                                String tagTextColor = (String)tripData.get("tagTextColor");
                                if(tagTextColor != null){
                                    trip.setTagTextColorValue(tagTextColor);
                                }

                                Boolean isCheckIn = (Boolean)tripData.get("isCheckIn");

                                // Written even when null, like perfect_match above.
                                trip.setCheckInValue(isCheckIn);

                                // These three are null-guarded, so an update that omits them keeps
                                // the current cabpool and booker values.
                                String cabpoolStatus = (String)tripData.get("cabpoolStatus");
                                if(cabpoolStatus != null){
                                    trip.setCabpoolStatusValue(cabpoolStatus);
                                }

                                String bookerTripId = (String)tripData.get("bookerTripId");
                                if(bookerTripId != null){
                                    trip.setBookerTripIdValue(bookerTripId);
                                }

                                String bookerUserId = (String)tripData.get("bookerUserId");
                                if(bookerUserId != null){
                                    trip.setBookerUserIdValue(bookerUserId);
                                }

                                // The user is linked only when both the trip's userId and the user
                                // lookup map are given. If the lookup has no entry for that id,
                                // saveUserFromMap receives a null details map.
                                String userId = (String)tripData.get("userId");
                                if(userId != null && userDetailsById != null){
                                    Map<String, Object> userDetails = (Map<String, Object>)userDetailsById.get(userId);
                                    // Runs while this transaction is still open, and the returned
                                    // profile is linked to the trip below.
                                    UserProfile user = UserRepository.getInstance().saveUserFromMap(userId, userDetails);
                                    trip.setUserValue(user);
                                }

                                Map<String, Object> requestData = (Map<String, Object>)tripData.get("request");
                                // The request map goes to saveRequest even when absent, and
                                // whatever it returns, null included, replaces the trip's request
                                // link.
                                BookingStatus bookingStatus = TripRequestFactory.getInstance().saveRequest(requestData);
                                trip.setRideRequestValue(bookingStatus);

                                try {
                                    Map<String, Object> matchQualityMap = (Map<String, Object>)tripData.get("matchQuality");
                                    if(matchQualityMap != null){
                                        // Quality maps are turned into JSON with a fresh Gson
                                        // through the New Relic wrapper, while promotion and
                                        // filter maps use StaticUtils.toJson. A serialization
                                        // error is printed and the field keeps its old value.
                                        String json = GsonInstrumentation.toJson(new Gson(), matchQualityMap );
                                        if(json != null){
                                            trip.setMatchQualityValue(json);
                                        }
                                    }
                                } catch (Exception e){
                                    e.printStackTrace();
                                }

                                try {
                                    Map<String,Object> userQualityMap = (Map<String, Object>)tripData.get("userQuality");
                                    if(userQualityMap != null){
                                        String json = GsonInstrumentation.toJson(new Gson(), userQualityMap );
                                        if(json != null){
                                            trip.setUserQualityValue(json);
                                        }
                                    }
                                } catch (Exception e){
                                    e.printStackTrace();
                                }

                                try {
                                    // lastActive is a nested map. Its timestamp uses the same
                                    // pattern as tripDate, but the parse result is stored even if
                                    // it is null, which clears the stored timestamp.
                                    Map<String, Object> lastActiveMap = (Map<String, Object>)tripData.get("lastActive");
                                    if(lastActiveMap != null){
                                        String timestamp = (String)lastActiveMap.get("timestamp");
                                        if(timestamp != null){
                                            trip.setTimestampValue(StaticUtils.parseUtcDate(timestamp, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
                                        }
                                        String displayText = (String)lastActiveMap.get("displayText");
                                        if(displayText != null){
                                            trip.setDisplayTextValue(displayText);
                                        }
                                        String color = (String)lastActiveMap.get("color");
                                        if(color != null){
                                            trip.setColorValue(color);
                                        }
                                    }
                                } catch (Exception e){
                                    e.printStackTrace();
                                }

                                // Unguarded like the nine strings above: a missing category clears
                                // the stored one.
                                String rideCategory = (String)tripData.get("rideCategory");
                                trip.setRideCategoryValue(rideCategory);

                                // Only rows with a non-null id join the batch passed to insertOrUpdate.
                                if(tripId != null){
                                    trips.add(trip);
                                }

                                // These fields are still set on the same object after it was added
                                // to the list, so insertOrUpdate below still sees them.
                                try {
                                    Map<String, Object> instantConfirmFilterMap = (Map<String, Object>)tripData.get("instantConfirmFilter");
                                    if(instantConfirmFilterMap != null){
                                        trip.setInstantConfirmFilterValue( StaticUtils.toJson(instantConfirmFilterMap) );
                                    }
                                } catch (Exception e){
                                    e.printStackTrace();
                                }

                                // Unguarded, so a missing flag overwrites the stored value with
                                // null.
                                Boolean instantConfirmEnabled = (Boolean)tripData.get("instantConfirmEnabled");
                                trip.setInstantConfirmEnabledValue(instantConfirmEnabled);

                                // The "predictionValue" key is stored through setPredictionAmount,
                                // and only when present.
                                Number nbr = (Number)tripData.get("predictionValue");
                                if(nbr != null){
                                    trip.setPredictionAmount(nbr.doubleValue());
                                }
                            }
                        }

                        // A single insertOrUpdate for the whole batch. If the map was empty, an
                        // empty list is passed and nothing changes.
                        realm.insertOrUpdate(trips);
                    }
                });
            }
        } catch (Exception e){
            // Also catches what executeTransaction rethrows after cancelling. Any failure that
            // reaches here means none of this call's trips were committed.
            failed = true;
            e.printStackTrace();
            if(callback != null){
                callback.onError(e);
            }
        } finally {
            if(!failed && callback != null){
                callback.onSuccess();
            }
        }
    }

    /**
     * Saves a single trip whose id is under "_id". Compared with saveTripList it also reads
     * startCity, endCity, infraChargesPerSeat and serverData, but it does not read promotion,
     * request, cabpool or booker fields. The user is linked from a one-entry map instead of a
     * lookup table. A null tripData saves nothing and still reports onSuccess.
     */
    public void saveTrip(final Map<String, Object> tripData, CacheCallback callback){
        boolean failed = false;
        if(realm == null){
            realm = RealmController.getInstance().getRealm();
        }
        try {
            if(realm != null){
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        if(tripData != null){
                            // This saver takes the id from "_id". saveTripList takes it from the
                            // outer map key, and saveTripDetails tries "tripId" first.
                            String tripId = (String)tripData.get("_id");

                            RideMatch trip;
                            // Same lookup-or-create step as in saveTripList. An id with no row
                            // yields a new row keyed by that id.
                            trip = realm.where(RideMatch.class).equalTo("tripId", tripId).findFirst();
                            if(trip == null){
                                if(tripId != null){
                                    trip = realm.createObject(RideMatch.class, tripId);
                                }
                            }

                            // Field copying matches saveTripList: addresses and distance text are
                            // guarded by isEmpty, and the nine plain strings are written even when
                            // null.
                            String startAddress = (String)tripData.get("startAddress");
                            if(!TextUtils.isEmpty(startAddress)){
                                trip.setStartAddressValue(startAddress);
                            }

                            String endAddress = (String)tripData.get("endAddress");
                            if(!TextUtils.isEmpty(endAddress)){
                                trip.setEndAddressValue(endAddress);
                            }

                            trip.setOverviewPolylineValue((String)tripData.get("overviewPolyline"));
                            trip.setDisplayDateValue((String)tripData.get("displayDate"));
                            trip.setRideTypeValue((String)tripData.get("rideType"));
                            trip.setUserTypeValue((String)tripData.get("userType"));
                            trip.setVehicleTypeValue((String)tripData.get("vehicleType"));
                            trip.setCurrencySymbolValue((String)tripData.get("currencySymbol"));
                            trip.setPaymentModeValue((String)tripData.get("paymentMode"));
                            trip.setPaymentStatusValue((String)tripData.get("paymentStatus"));
                            trip.setTripStatusValue((String)tripData.get("tripStatus"));

                            String distanceText = (String)tripData.get("distanceText");
                            if(!TextUtils.isEmpty(distanceText)){
                                trip.setDistanceTextValue(distanceText);
                            }

                            // Longitude, then latitude. For [77.59, 12.97] the start longitude is
                            // 77.59.
                            List<Number> startLocation = (List<Number>)tripData.get("startLocation");
                            if(startLocation != null){
                                Number temp = startLocation.get(0);
                                if(temp != null){
                                    trip.setStartLngValue(temp.doubleValue());
                                }
                                temp = startLocation.get(1);
                                if(temp != null){
                                    trip.setStartLatValue(temp.doubleValue());
                                }
                            }

                            List<Number> endLocation = (List<Number>)tripData.get("endLocation");

                            if(endLocation != null){
                                Number temp = endLocation.get(0);
                                if(temp != null){
                                    trip.setEndLngValue(temp.doubleValue());
                                }
                                temp = endLocation.get(1);
                                if(temp != null){
                                    trip.setEndLatValue(temp.doubleValue());
                                }
                            }

                            List<Number> pickupPoint = (List<Number>)tripData.get("pickupPoint");
                            if(pickupPoint != null){
                                Number temp = pickupPoint.get(0);
                                if(temp != null){
                                    trip.setPickupLngValue(temp.doubleValue());
                                }
                                temp = pickupPoint.get(1);
                                if(temp != null){
                                    trip.setPickupLatValue(temp.doubleValue());
                                }
                            }

                            List<Number> dropPoint = (List<Number>)tripData.get("dropPoint");
                            if(dropPoint != null){
                                Number temp = dropPoint.get(0);
                                if(temp != null){
                                    trip.setDropLngValue(temp.doubleValue());
                                }
                                temp = dropPoint.get(1);
                                if(temp != null){
                                    trip.setDropLatValue(temp.doubleValue());
                                }
                            }

                            // Each save adds new RouteStep2 rows and replaces the trip's list with
                            // them. A step error is printed and the save goes on.
                            try {
                                List<Map<String, Object>> steps = (List<Map<String, Object>>)tripData.get("steps");
                                if(steps != null){
                                    RealmList<RouteStep2> routeSteps = new RealmList<>();
                                    for (Map<String, Object> step : steps){
                                        String polyline = (String)step.get("overviewPolyline");
                                        RouteStep2 rootStep = realm.createObject(RouteStep2.class);
                                        rootStep.setOverviewPolyline(polyline);
                                        routeSteps.add(rootStep);
                                    }
                                    trip.setStepsValue(routeSteps);
                                }
                            } catch (Exception e){
                                e.printStackTrace();
                            }

                            // Present counts are truncated with intValue, so 3.0 becomes 3. Absent
                            // keys keep the stored count.
                            Number _seats = (Number)tripData.get("seats");
                            if(_seats != null){
                                trip.setSeatsValue(_seats.intValue());
                            }

                            _seats = (Number)tripData.get("seatsLeft");
                            if(_seats != null){
                                trip.setSeatsLeftValue(_seats.intValue());
                            }

                            // An unparseable date, for which the parser returns null, leaves the
                            // stored trip date as it was.
                            String tripDateStr = (String)tripData.get("tripDate");
                            if(tripDateStr != null){
                                Date date = StaticUtils.parseUtcDate(tripDateStr, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                                if(date != null){
                                    trip.setTripDateValue(date);
                                }
                            }

                            // The numeric fields below are stored only when their key is present,
                            // converted with doubleValue.
                            Number _distanceInMeter = (Number)tripData.get("distanceInMeter");
                            if(_distanceInMeter != null){
                                trip.setDistanceInMeterValue(_distanceInMeter.doubleValue());
                            }

                            Number _rideCost = (Number)tripData.get("rideCost");
                            if(_rideCost != null){
                                trip.setRideCostValue(_rideCost.doubleValue());
                            }

                            Number _rideCostForVoucher = (Number)tripData.get("rideCostForVoucher");
                            if(_rideCostForVoucher != null){
                                trip.setRideCostForVoucherValue(_rideCostForVoucher.doubleValue());
                            }

                            Number amount = (Number)tripData.get("riderAmount");
                            if(amount != null){
                                trip.setRiderAmountValue(amount.doubleValue());
                            }

                            amount = (Number)tripData.get("driverAmount");
                            if(amount != null){
                                trip.setDriverAmountValue(amount.doubleValue());
                            }

                            amount = (Number)tripData.get("bikeRiderAmount");
                            if(amount != null){
                                trip.setBikeRiderAmountValue(amount.doubleValue());
                            }

                            amount = (Number)tripData.get("bikeDriverAmount");
                            if(amount != null){
                                trip.setBikeDriverAmountValue(amount.doubleValue());
                            }

                            Number costPercentage = (Number)tripData.get("costPercentage");
                            if(costPercentage != null){
                                trip.setCostPercentageValue(costPercentage.doubleValue());
                            }

                            // Written unguarded, so null clears the stored flag.
                            Boolean perfect_match = (Boolean)tripData.get("perfect_match");
                            trip.setPerfectMatchValue(perfect_match);

                            String matchType = (String)tripData.get("matchType");
                            if(matchType != null){
                                trip.setMatchTypeValue(matchType);
                            }

                            String displayMatchType = (String)tripData.get("displayMatchType");
                            if(displayMatchType != null){
                                trip.setDisplayMatchTypeValue(displayMatchType);
                            }

                            String matchTypeImageUrl = (String)tripData.get("matchTypeImageUrl");
                            if(matchTypeImageUrl != null){
                                trip.setMatchTypeImageUrlValue(matchTypeImageUrl);
                            }

                            // Of the three full trip savers, only this one reads the start and end
                            // cities. The values are null-guarded.
                            String startCity = (String)tripData.get("startCity");
                            if(startCity != null){
                                trip.setStartCityValue(startCity);
                            }

                            String endCity = (String)tripData.get("endCity");
                            if(endCity != null){
                                trip.setEndCityValue(endCity);
                            }

                            String tagMessage = (String)tripData.get("tagMessage");
                            if(tagMessage != null){
                                trip.setTagMessageValue(tagMessage);
                            }

                            String tagType = (String)tripData.get("tagType");
                            if(tagType != null){
                                trip.setTagTypeValue(tagType);
                            }

                            String tagBackgroundColor = (String)tripData.get("tagBackgroundColor");
                            if(tagBackgroundColor != null){
                                trip.setTagBackgroundColorValue(tagBackgroundColor);
                            }

                            String tagTextColor = (String)tripData.get("tagTextColor");
                            if(tagTextColor != null){
                                trip.setTagTextColorValue(tagTextColor);
                            }

                            // Unguarded like perfect_match.
                            Boolean isCheckIn = (Boolean)tripData.get("isCheckIn");
                            trip.setCheckInValue(isCheckIn);

                            // This saver reads the key "user_id", not "userId", and has no details
                            // table. The profile is saved from a map holding just {"userId": id},
                            // so only that field comes from this call.
                            String userId = (String)tripData.get("user_id");
                            Map<String, Object> userDetails = null;
                            if(userId != null){
                                userDetails = new HashMap<>();
                                userDetails.put("userId", userId);
                                UserProfile user = UserRepository.getInstance().saveUserFromMap(userId, userDetails);
                                trip.setUserValue(user);
                            }

                            try {
                                // Serialized with a fresh Gson through the New Relic wrapper. An
                                // error is printed and the field is left unchanged.
                                Map<String, Object> matchQualityMap = (Map<String, Object>)tripData.get("matchQuality");
                                if(matchQualityMap != null){
                                    String json = GsonInstrumentation.toJson(new Gson(), matchQualityMap );
                                    if(json != null){
                                        trip.setMatchQualityValue(json);
                                    }
                                }
                            } catch (Exception e){
                                e.printStackTrace();
                            }

                            try {
                                Map<String,Object> userQualityMap = (Map<String, Object>)tripData.get("userQuality");
                                if(userQualityMap != null){
                                    String json = GsonInstrumentation.toJson(new Gson(), userQualityMap );
                                    if(json != null){
                                        trip.setUserQualityValue(json);
                                    }
                                }
                            } catch (Exception e){
                                e.printStackTrace();
                            }

                            try {
                                // The timestamp parse result is stored even if null, unlike
                                // tripDate. The display text and color are null-guarded.
                                Map<String, Object> lastActiveMap = (Map<String, Object>)tripData.get("lastActive");
                                if(lastActiveMap != null){
                                    String timestamp = (String)lastActiveMap.get("timestamp");
                                    if(timestamp != null){
                                        trip.setTimestampValue(StaticUtils.parseUtcDate(timestamp, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
                                    }
                                    String displayText = (String)lastActiveMap.get("displayText");
                                    if(displayText != null){
                                        trip.setDisplayTextValue(displayText);
                                    }
                                    String color = (String)lastActiveMap.get("color");
                                    if(color != null){
                                        trip.setColorValue(color);
                                    }
                                }
                            } catch (Exception e){
                                e.printStackTrace();
                            }

                            // The per-seat key "infraChargesPerSeat" is stored through
                            // setInfraChargesValue.
                            Number nbr = (Number)tripData.get("infraChargesPerSeat");
                            if(nbr != null){
                                trip.setInfraChargesValue(nbr.doubleValue());
                            }

                            try {
                                // The nested server data map is kept as JSON text built by
                                // StaticUtils.toJson.
                                Map<String, Object> serverDataMap = (Map<String, Object>)tripData.get("serverData");
                                if(serverDataMap != null){
                                    trip.setServerDataValue(StaticUtils.toJson(serverDataMap));
                                }
                            } catch (Exception e){
                                e.printStackTrace();
                            }

                            // Written unguarded, so a missing category clears the stored one.
                            String rideCategory = (String)tripData.get("rideCategory");
                            trip.setRideCategoryValue(rideCategory);

                            // insertOrUpdate is called only when an id exists. The instant-confirm and
                            // prediction fields are set on the same object afterwards.
                            if(tripId != null){
                                realm.insertOrUpdate(trip);
                            }

                            try {
                                Map<String, Object> instantConfirmFilterMap = (Map<String, Object>)tripData.get("instantConfirmFilter");
                                if(instantConfirmFilterMap != null){
                                    trip.setInstantConfirmFilterValue( StaticUtils.toJson(instantConfirmFilterMap) );
                                }
                            } catch (Exception e){
                                e.printStackTrace();
                            }

                            // Unguarded, so a missing key stores null.
                            Boolean instantConfirmEnabled = (Boolean)tripData.get("instantConfirmEnabled");
                            trip.setInstantConfirmEnabledValue(instantConfirmEnabled);

                            // Reuses nbr. The "predictionValue" key is stored through
                            // setPredictionAmount.
                            nbr = (Number)tripData.get("predictionValue");
                            if(nbr != null){
                                trip.setPredictionAmount(nbr.doubleValue());
                            }
                        }
                    }
                });
            }
        } catch (Exception e){
            // A failure that escapes the inner try blocks cancels the transaction, so nothing from
            // this trip is committed before onError.
            failed = true;
            e.printStackTrace();
            if(callback != null){
                callback.onError(e);
            }
        } finally {
            if(!failed && callback != null){
                callback.onSuccess();
            }
        }
    }


    /**
     * For each request map, finds or creates the trip under "matchedUserTripId", saves the request
     * through TripRequestFactory and links the result, and copies cabpoolStatus. A trip created
     * here holds only its id and these two values. All maps share one transaction, so one failure
     * discards them all.
     */
    public void updateMatchedTripRequests(final List<Map<String, Object>> requests, CacheCallback callback){
        if(realm == null){
            realm = RealmController.getInstance().getRealm();
        }
        boolean failed = false;
        try {
            if(realm != null){
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        RealmList<RideMatch> trips = new RealmList<>();

                        // requests must not be null. A null list throws here and leads to onError.
                        for (Map<String, Object> args : requests){
                            String matchedUserTripId = (String)args.get("matchedUserTripId");
                            RideMatch trip = realm.where(RideMatch.class).equalTo("tripId", matchedUserTripId).findFirst();
                            if(trip == null){
                                if(matchedUserTripId != null){
                                    trip = realm.createObject(RideMatch.class, matchedUserTripId);
                                }
                            }

                            // The whole request map is handed to saveRequest, without renaming
                            // keys the way updateTripRequest does.
                            BookingStatus bookingStatus = TripRequestFactory.getInstance().saveRequest(args);
                            // Unlike the full savers, a null result keeps the stored request link
                            // instead of clearing it.
                            if(bookingStatus != null){
                                trip.setRideRequestValue(bookingStatus);
                            }

                            String cabpoolStatus = (String)args.get("cabpoolStatus");
                            if(cabpoolStatus != null){
                                trip.setCabpoolStatusValue(cabpoolStatus);
                            }

                            // Only entries with an id join the batch. With two maps for ids "a"
                            // and "b", both rows are passed to the single insertOrUpdate below.
                            if(matchedUserTripId != null){
                                trips.add(trip);
                            }
                        }

                        realm.insertOrUpdate(trips);
                    }
                });
            }

        } catch (Exception e){
            failed = true;
            e.printStackTrace();
            if(callback != null){
                callback.onError(e);
            }
        } finally {
            if(!failed && callback != null){
                callback.onSuccess();
            }
        }
    }


    /**
     * Saves one trip from a details map. It is saveTripList's logic for a single trip, with the id
     * resolved from "tripId" or "_id" and the cabpool prices added. A null map saves nothing and
     * reports onSuccess.
     */
    public void saveTripDetails(final Map<String, Object> tripDetails, final Map<String, Object> userDetailsById, CacheCallback callback){
        if(realm == null){
            realm = RealmController.getInstance().getRealm();
        }
        boolean failed = false;
        try {
            if(realm != null){
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        if(tripDetails != null){

                            // Prefers "tripId". For a map with only "_id": "x1", the lookup uses
                            // x1. If both keys are present, "tripId" wins.
                            String tripId = (String)tripDetails.get("tripId");
                            if(tripId == null) {
                                tripId = (String) tripDetails.get("_id");
                            }
                            RideMatch trip = null;
                            trip = realm.where(RideMatch.class).equalTo("tripId", tripId).findFirst();
                            if(trip == null){
                                if(tripId != null){
                                    trip = realm.createObject(RideMatch.class, tripId);
                                }
                            }

                            // Same guarded and unguarded field rules as saveTripList: blanks keep
                            // addresses, nulls clear the nine plain strings.
                            String startAddress = (String)tripDetails.get("startAddress");
                            if(!TextUtils.isEmpty(startAddress)){
                                trip.setStartAddressValue(startAddress);
                            }

                            String endAddress = (String)tripDetails.get("endAddress");
                            if(!TextUtils.isEmpty(endAddress)){
                                trip.setEndAddressValue(endAddress);
                            }

                            trip.setOverviewPolylineValue((String)tripDetails.get("overviewPolyline"));
                            trip.setDisplayDateValue((String)tripDetails.get("displayDate"));
                            trip.setRideTypeValue((String)tripDetails.get("rideType"));
                            trip.setUserTypeValue((String)tripDetails.get("userType"));
                            trip.setVehicleTypeValue((String)tripDetails.get("vehicleType"));
                            trip.setCurrencySymbolValue((String)tripDetails.get("currencySymbol"));
                            trip.setPaymentModeValue((String)tripDetails.get("paymentMode"));
                            trip.setPaymentStatusValue((String)tripDetails.get("paymentStatus"));
                            trip.setTripStatusValue((String)tripDetails.get("tripStatus"));

                            String distanceText = (String)tripDetails.get("distanceText");
                            if(!TextUtils.isEmpty(distanceText)){
                                trip.setDistanceTextValue(distanceText);
                            }

                            // Longitude first, then latitude. A list shorter than two elements
                            // throws and cancels the save.
                            List<Number> startLocation = (List<Number>) tripDetails.get("startLocation");
                            if(startLocation != null){
                                Number temp = startLocation.get(0);
                                if(temp != null){
                                    trip.setStartLngValue(temp.doubleValue());
                                }
                                temp = startLocation.get(1);
                                if(temp != null){
                                    trip.setStartLatValue(temp.doubleValue());
                                }
                            }

                            List<Number> endLocation = (List<Number>)tripDetails.get("endLocation");

                            if(endLocation != null){
                                Number temp = endLocation.get(0);
                                if(temp != null){
                                    trip.setEndLngValue(temp.doubleValue());
                                }
                                temp = endLocation.get(1);
                                if(temp != null){
                                    trip.setEndLatValue(temp.doubleValue());
                                }
                            }

                            List<Number> pickupPoint = (List<Number>)tripDetails.get("pickupPoint");
                            if(pickupPoint != null){
                                Number temp = pickupPoint.get(0);
                                if(temp != null){
                                    trip.setPickupLngValue(temp.doubleValue());
                                }
                                temp = pickupPoint.get(1);
                                if(temp != null){
                                    trip.setPickupLatValue(temp.doubleValue());
                                }
                            }

                            List<Number> dropPoint = (List<Number>)tripDetails.get("dropPoint");
                            if(dropPoint != null){
                                Number temp = dropPoint.get(0);
                                if(temp != null){
                                    trip.setDropLngValue(temp.doubleValue());
                                }
                                temp = dropPoint.get(1);
                                if(temp != null){
                                    trip.setDropLatValue(temp.doubleValue());
                                }
                            }

                            // Builds new RouteStep2 rows on each save. A failure is printed and
                            // the rest continues.
                            try {
                                List<Map<String, Object>> steps = (List<Map<String, Object>>)tripDetails.get("steps");
                                if(steps != null){
                                    RealmList<RouteStep2> routeSteps = new RealmList<>();
                                    for (Map<String, Object> step : steps){
                                        String polyline = (String)step.get("overviewPolyline");
                                        RouteStep2 rootStep = realm.createObject(RouteStep2.class);
                                        rootStep.setOverviewPolyline(polyline);
                                        routeSteps.add(rootStep);
                                    }
                                    trip.setStepsValue(routeSteps);
                                }
                            } catch (Exception e){
                                e.printStackTrace();
                            }

                            // Seat counts are truncated by intValue. Absent keys keep the stored
                            // values.
                            Number _seats = (Number)tripDetails.get("seats");
                            if(_seats != null){
                                trip.setSeatsValue(_seats.intValue());
                            }

                            _seats = (Number)tripDetails.get("seatsLeft");
                            if(_seats != null){
                                trip.setSeatsLeftValue(_seats.intValue());
                            }

                            // A parse that returns null leaves the stored date unchanged.
                            String tripDateStr = (String)tripDetails.get("tripDate");
                            if(tripDateStr != null){
                                Date date = StaticUtils.parseUtcDate(tripDateStr, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                                if(date != null){
                                    trip.setTripDateValue(date);
                                }
                            }

                            // The numeric fields below are stored only when present.
                            Number _distanceInMeter = (Number)tripDetails.get("distanceInMeter");
                            if(_distanceInMeter != null){
                                trip.setDistanceInMeterValue(_distanceInMeter.doubleValue());
                            }

                            Number _rideCost = (Number)tripDetails.get("rideCost");
                            if(_rideCost != null){
                                trip.setRideCostValue(_rideCost.doubleValue());
                            }

                            Number _rideCostForVoucher = (Number)tripDetails.get("rideCostForVoucher");
                            if(_rideCostForVoucher != null){
                                trip.setRideCostForVoucherValue(_rideCostForVoucher.doubleValue());
                            }

                            Number amount = (Number)tripDetails.get("riderAmount");
                            if(amount != null){
                                trip.setRiderAmountValue(amount.doubleValue());
                            }

                            amount = (Number)tripDetails.get("driverAmount");
                            if(amount != null){
                                trip.setDriverAmountValue(amount.doubleValue());
                            }

                            amount = (Number)tripDetails.get("bikeRiderAmount");
                            if(amount != null){
                                trip.setBikeRiderAmountValue(amount.doubleValue());
                            }

                            amount = (Number)tripDetails.get("bikeDriverAmount");
                            if(amount != null){
                                trip.setBikeDriverAmountValue(amount.doubleValue());
                            }

                            Number costPercentage = (Number)tripDetails.get("costPercentage");
                            if(costPercentage != null){
                                trip.setCostPercentageValue(costPercentage.doubleValue());
                            }

                            // Unguarded: an absent flag overwrites the stored one with null.
                            Boolean perfect_match = (Boolean)tripDetails.get("perfect_match");
                            trip.setPerfectMatchValue(perfect_match);

                            String matchType = (String)tripDetails.get("matchType");
                            if(matchType != null){
                                trip.setMatchTypeValue(matchType);
                            }

                            String displayMatchType = (String)tripDetails.get("displayMatchType");
                            if(displayMatchType != null){
                                trip.setDisplayMatchTypeValue(displayMatchType);
                            }

                            String matchTypeImageUrl = (String)tripDetails.get("matchTypeImageUrl");
                            if(matchTypeImageUrl != null){
                                trip.setMatchTypeImageUrlValue(matchTypeImageUrl);
                            }

                            // Unguarded, like perfect_match.
                            Boolean isCheckIn = (Boolean)tripDetails.get("isCheckIn");
                            trip.setCheckInValue(isCheckIn);

                            // Cabpool status and booker ids are null-guarded here.
                            // updateCabpoolStatus, by contrast, clears the booker ids when given
                            // null.
                            String cabpoolStatus = (String)tripDetails.get("cabpoolStatus");
                            if(cabpoolStatus != null){
                                trip.setCabpoolStatusValue(cabpoolStatus);
                            }

                            String bookerTripId = (String)tripDetails.get("bookerTripId");
                            if(bookerTripId != null){
                                trip.setBookerTripIdValue(bookerTripId);
                            }

                            String bookerUserId = (String)tripDetails.get("bookerUserId");
                            if(bookerUserId != null){
                                trip.setBookerUserIdValue(bookerUserId);
                            }

                            // These casts are to Number, so any numeric type (for example an
                            // Integer for a whole-number price) is accepted as a double.
                            Number doubleValue = (Number)tripDetails.get("cabpoolPricePerHead");
                            if(doubleValue != null){
                                trip.setCabpoolPricePerHeadValue(doubleValue.doubleValue());
                            }

                            doubleValue = (Number)tripDetails.get("totalCabpoolPrice");
                            if(doubleValue != null){
                                trip.setTotalCabpoolPriceValue(doubleValue.doubleValue());
                            }

                            // Linked only when both the id and the lookup map are given. A missing
                            // entry passes null details to saveUserFromMap.
                            String userId = (String)tripDetails.get("userId");
                            if(userId != null && userDetailsById != null){
                                Map<String, Object> userDetails = (Map<String, Object>)userDetailsById.get(userId);
                                UserProfile user = UserRepository.getInstance().saveUserFromMap(userId, userDetails);
                                trip.setUserValue(user);
                            }

                            String tagMessage = (String)tripDetails.get("tagMessage");
                            if(tagMessage != null){
                                trip.setTagMessageValue(tagMessage);
                            }

                            String tagType = (String)tripDetails.get("tagType");
                            if(tagType != null){
                                trip.setTagTypeValue(tagType);
                            }

                            String tagBackgroundColor = (String)tripDetails.get("tagBackgroundColor");
                            if(tagBackgroundColor != null){
                                trip.setTagBackgroundColorValue(tagBackgroundColor);
                            }

                            String tagTextColor = (String)tripDetails.get("tagTextColor");
                            if(tagTextColor != null){
                                trip.setTagTextColorValue(tagTextColor);
                            }

                            // The request link is replaced with whatever saveRequest returns, even
                            // null.
                            Map<String, Object> requestData = (Map<String, Object>)tripDetails.get("request");
                            BookingStatus bookingStatus = TripRequestFactory.getInstance().saveRequest(requestData);
                            trip.setRideRequestValue(bookingStatus);

                            try {
                                // Serialized through the New Relic Gson wrapper. An error leaves
                                // the field as it was.
                                Map<String, Object> matchQualityMap = (Map<String, Object>)tripDetails.get("matchQuality");
                                if(matchQualityMap != null){
                                    String json = GsonInstrumentation.toJson(new Gson(), matchQualityMap );
                                    if(json != null){
                                        trip.setMatchQualityValue(json);
                                    }
                                }
                            } catch (Exception e){
                                e.printStackTrace();
                            }

                            try {
                                Map<String,Object> userQualityMap = (Map<String, Object>)tripDetails.get("userQuality");
                                if(userQualityMap != null){
                                    String json = GsonInstrumentation.toJson(new Gson(), userQualityMap );
                                    if(json != null){
                                        trip.setUserQualityValue(json);
                                    }
                                }
                            } catch (Exception e){
                                e.printStackTrace();
                            }

                            try {
                                // The timestamp parse result is written even when null. The other
                                // two lastActive fields are null-guarded.
                                Map<String, Object> lastActiveMap = (Map<String, Object>)tripDetails.get("lastActive");
                                if(lastActiveMap != null){
                                    String timestamp = (String)lastActiveMap.get("timestamp");
                                    if(timestamp != null){
                                        trip.setTimestampValue(StaticUtils.parseUtcDate(timestamp, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
                                    }
                                    String displayText = (String)lastActiveMap.get("displayText");
                                    if(displayText != null){
                                        trip.setDisplayTextValue(displayText);
                                    }
                                    String color = (String)lastActiveMap.get("color");
                                    if(color != null){
                                        trip.setColorValue(color);
                                    }
                                }
                            } catch (Exception e){
                                e.printStackTrace();
                            }

                            // The "infraChargesPerSeat" value is stored through
                            // setInfraChargesValue.
                            Number nbr = (Number)tripDetails.get("infraChargesPerSeat");
                            if(nbr != null){
                                trip.setInfraChargesValue(nbr.doubleValue());
                            }

                            try {
                                // Stored as JSON text built by StaticUtils.toJson.
                                Map<String, Object> serverDataMap = (Map<String, Object>)tripDetails.get("serverData");
                                if(serverDataMap != null){
                                    trip.setServerDataValue(StaticUtils.toJson(serverDataMap));
                                }
                            } catch (Exception e){
                                e.printStackTrace();
                            }

                            // Unguarded, so an absent category clears the stored value.
                            String rideCategory = (String)tripDetails.get("rideCategory");
                            trip.setRideCategoryValue(rideCategory);

                            // Written only when an id was found.
                            if(tripId != null){
                                realm.insertOrUpdate(trip);
                            }

                            try {
                                // The filter map is kept as JSON text. An error is printed and the
                                // save goes on.
                                Map<String, Object> instantConfirmFilterMap = (Map<String, Object>)tripDetails.get("instantConfirmFilter");
                                if(instantConfirmFilterMap != null){
                                    trip.setInstantConfirmFilterValue( StaticUtils.toJson(instantConfirmFilterMap) );
                                }
                            } catch (Exception e){
                                e.printStackTrace();
                            }


                            // Unguarded, so null is stored when the key is absent.
                            Boolean instantConfirmEnabled = (Boolean)tripDetails.get("instantConfirmEnabled");
                            trip.setInstantConfirmEnabledValue(instantConfirmEnabled);

                            // The "predictionValue" key goes through setPredictionAmount, and only
                            // when present.
                            nbr = (Number)tripDetails.get("predictionValue");
                            if(nbr != null){
                                trip.setPredictionAmount(nbr.doubleValue());
                            }
                        }
                    }
                });
            }

        } catch (Exception e){
            // failed is set only when a callback exists. With no callback, neither branch calls
            // anything, so either way the outcome matches the other methods.
            e.printStackTrace();
            if(callback != null){
                failed = true;
                callback.onError(e);
            }
        } finally {
            if(!failed && callback != null){
                callback.onSuccess();
            }
        }
    }


    /**
     * For each trip id in tripMap, sets the cabpool status from that trip's map, and sets the same
     * bookerUserId and bookerTripId on every listed trip. A null booker argument clears that field
     * on each of them. Missing trips are created first.
     */
    public void updateCabpoolStatus(final Map<String, Object> tripMap, final String bookerUserId, final String bookerTripId, CacheCallback callback){
        if(realm == null){
            realm = RealmController.getInstance().getRealm();
        }
        boolean failed = false;
        try {
            if(realm != null){
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        RealmList<RideMatch> trips = new RealmList<>();

                        // tripMap must not be null. Iterating null throws and leads to onError.
                        for (Map.Entry<String, Object> entry : tripMap.entrySet()) {
                            String tripId = entry.getKey();
                            Map<String, Object> tripData = (Map<String, Object>) entry.getValue();

                            RideMatch trip = null;
                            if(tripData != null){
                                trip = realm.where(RideMatch.class).equalTo("tripId", tripId).findFirst();
                                if(trip == null){
                                    if(tripId != null){
                                        trip = realm.createObject(RideMatch.class, tripId);
                                    }
                                }

                                // This is the only batch loop that checks for a null trip. A null
                                // key whose query finds no row leaves trip null, and that entry is
                                // skipped.
                                if(trip != null){

                                    String cabpoolStatus = (String)tripData.get("cabpoolStatus");
                                    if(cabpoolStatus != null){
                                        trip.setCabpoolStatusValue(cabpoolStatus);
                                    }

                                    // Both branches write the argument as given, so passing null
                                    // removes any stored booker trip id rather than keeping it.
                                    if(bookerTripId != null){
                                        trip.setBookerTripIdValue(bookerTripId);
                                    } else {
                                        trip.setBookerTripIdValue(null);
                                    }

                                    // Same as above: a null bookerUserId clears the stored one.
                                    if(bookerUserId != null){
                                        trip.setBookerUserIdValue(bookerUserId);
                                    } else {
                                        trip.setBookerUserIdValue(null);
                                    }

                                    if(tripId != null){
                                        trips.add(trip);
                                    }
                                }
                            }
                        }

                        // A single upsert for every updated trip. An empty map passes an empty
                        // list.
                        realm.insertOrUpdate(trips);
                    }
                });
            }
        } catch (Exception e){
            e.printStackTrace();
            if(callback != null){
                failed = true;
                callback.onError(e);
            }
        } finally {
            if(!failed && callback != null){
                callback.onSuccess();
            }
        }
    }


    /**
     * Sets the check-in flag on every stored trip whose id is in tripIds. Unknown ids are ignored
     * and no rows are created. A null or empty list changes nothing and still reports onSuccess.
     */
    public  void setCheckedIn(final boolean checkedIn, final List<String> tripIds, CacheCallback callback){
        if(realm == null){
            realm = RealmController.getInstance().getRealm();
        }
        boolean failed = false;
        try {
            if(realm != null){
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        if(tripIds != null && tripIds.size() > 0){
                            RealmQuery<RideMatch> query = realm.where(RideMatch.class);
                            // Same query building as getTripsByIds: one equality for a single id,
                            // or one or()-joined equality per id.
                            if(tripIds.size() == 1){
                                query.equalTo("tripId", tripIds.get(0));
                            }
                            else if(tripIds.size() > 1){
                                for (String tripId: tripIds){
                                    query.or().equalTo("tripId", tripId);
                                }
                            }
                            RealmResults<RideMatch> results = query.findAll();
                            if(results != null){
                                for (RideMatch trip: results){
                                    // Writes the flag straight into each managed row inside the
                                    // open transaction.
                                    trip.setCheckInValue(checkedIn);
                                }
                                // Upserts the matched rows. An empty result changes nothing.
                                realm.insertOrUpdate(results);
                            }
                        }
                    }
                });
            }
        } catch (Exception e){
            e.printStackTrace();
            if(callback != null){
                failed = true;
                callback.onError(e);
            }
        } finally {
            if(!failed && callback != null){
                callback.onSuccess();
            }
        }
    }

    /**
     * Updates a managed trip's request and payment mode. The two request fields go into the trip's
     * existing BookingStatus through its write methods. If the trip has no BookingStatus, they are
     * skipped and none is created. A null trip or null requestData does nothing and reports
     * onSuccess.
     */
    public void updateRequestStatus(final RideMatch trip, final Map<String, Object> requestData, CacheCallback callback){
        if(realm == null){
            realm = RealmController.getInstance().getRealm();
        }
        boolean failed = false;
        try {
            if(realm != null){
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {

                        if(trip != null && requestData != null){

                            // Reads the linked status from the managed trip, so changes made
                            // through it are written inside this transaction.
                            BookingStatus bookingStatus = trip.getRideRequestValue();

                            String requestStatus = (String)requestData.get("requestStatus");
                            if(bookingStatus != null && requestStatus != null){
                                bookingStatus.writeRequestStatus(requestStatus);
                            }

                            String paymentStatusLabel = (String)requestData.get("paymentStatusLabel");
                            if(bookingStatus != null && paymentStatusLabel != null){
                                bookingStatus.writePaymentStatusLabel(paymentStatusLabel);
                            }

                            String paymentMode = (String)requestData.get("paymentMode");
                            // A null payment mode keeps the stored one.
                            if(paymentMode != null){
                                trip.setPaymentModeValue(paymentMode);
                            }
                            realm.insertOrUpdate(trip);

                        }
                    }
                });
            }
        } catch (Exception e){
            failed = true;
            e.printStackTrace();
            if(callback != null){
                callback.onError(e);
            }
        } finally {
            if(!failed && callback !=null){
                callback.onSuccess();
            }
        }
    }


    /**
     * Applies a request update to the trip under "userTripId", creating that trip if needed. With
     * no "userTripId", nothing is written but onSuccess is still reported. Payment mode is copied
     * even when no request id is present.
     */
    public void updateTripRequest(final Map<String, Object> requestData, CacheCallback callback){
        if(realm == null){
            realm = RealmController.getInstance().getRealm();
        }
        boolean failed = false;
        try {
            if(realm != null){
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        if(requestData != null){
                            String tripId = (String)requestData.get("userTripId");
                            if(tripId != null){

                                RideMatch trip = null;
                                trip = realm.where(RideMatch.class).equalTo("tripId", tripId).findFirst();
                                if(trip == null){
                                    // The creation here runs only under the non-null id check
                                    // above, so the row always gets its key.
                                    trip = realm.createObject(RideMatch.class, tripId);
                                }

                                String id = (String)requestData.get("tripRequestId");
                                String requestStatus = (String)requestData.get("requestStatus");
                                String cabpoolStatus = (String)requestData.get("cabpoolStatus");
                                String type = (String)requestData.get("type");
                                String declineReason = (String)requestData.get("declineReason");
                                String paymentSystem = (String)requestData.get("paymentSystem");
                                String paymentStatus = (String)requestData.get("paymentStatus");
                                String paymentStatusLabel = (String)requestData.get("paymentStatusLabel");

                                // Renames keys for saveRequest: "tripRequestId" becomes
                                // "requestId". For tripRequestId "r7" with requestStatus
                                // "accepted" and no payment keys, args holds requestId r7,
                                // requestStatus accepted, and type and declineReason, even if
                                // these are null. The payment keys are added only when non-null.
                                if(id != null){
                                    Map<String, Object> args = new HashMap<>();
                                    args.put("requestId", id);
                                    args.put("requestStatus", requestStatus);
                                    args.put("type", type);
                                    args.put("declineReason", declineReason);
                                    if(paymentSystem != null){
                                        args.put("paymentSystem", paymentSystem);
                                    }
                                    if(paymentStatus != null){
                                        args.put("paymentStatus", paymentStatus);
                                    }
                                    if(paymentStatusLabel != null){
                                        args.put("paymentStatusLabel", paymentStatusLabel);
                                    }
                                    BookingStatus bookingStatus = TripRequestFactory.getInstance().saveRequest(args);
                                    // A null result from saveRequest keeps the trip's current
                                    // request link.
                                    if(bookingStatus != null){
                                        trip.setRideRequestValue(bookingStatus);
                                    }

                                    // The cabpool status is applied only when a request id was
                                    // present, even though it is read above in every case.
                                    if(cabpoolStatus != null){
                                        trip.setCabpoolStatusValue(cabpoolStatus);
                                    }
                                }

                                // Independent of the request id: a present payment mode is always
                                // stored.
                                String paymentMode = (String)requestData.get("paymentMode");
                                if(paymentMode != null){
                                    trip.setPaymentModeValue(paymentMode);
                                }

                                realm.insertOrUpdate(trip);
                            }
                        }
                    }
                });
            }

        } catch (Exception e){
            failed = true;
            e.printStackTrace();
            if(callback != null){
                callback.onError(e);
            }
        } finally {
            if(!failed && callback != null){
                callback.onSuccess();
            }
        }
    }


    /**
     * Applies a request update to the trip on the side given by "type". "received" uses userTripId
     * and "sent" uses matchedUserTripId. Any other type, or none, saves nothing and still reports
     * onSuccess.
     */
    public void updateReceivedOrSentRequest(final Map<String, Object> requestData, CacheCallback callback){
        if(realm == null){
            realm = RealmController.getInstance().getRealm();
        }
        boolean failed = false;
        try {
            if(realm != null){
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        if(requestData != null){
                            String type = (String)requestData.get("type");
                            String tripId = null;
                            // equalsIgnoreCase lets "Received" or "SENT" match. A type such as
                            // "pending" leaves tripId null and skips the update.
                            if(type != null && type.equalsIgnoreCase("received")){
                                tripId = (String)requestData.get("userTripId");
                            } else if (type != null && type.equalsIgnoreCase("sent")){
                                tripId = (String)requestData.get("matchedUserTripId");
                            }

                            if(tripId != null){

                                RideMatch trip = null;
                                trip = realm.where(RideMatch.class).equalTo("tripId", tripId).findFirst();
                                if(trip == null){
                                    trip = realm.createObject(RideMatch.class, tripId);
                                }

                                String id = (String)requestData.get("tripRequestId");
                                String requestStatus = (String)requestData.get("requestStatus");
                                String declineReason = (String)requestData.get("declineReason");
                                String paymentSystem = (String)requestData.get("paymentSystem");
                                String paymentStatus = (String)requestData.get("paymentStatus");
                                String paymentStatusLabel = (String)requestData.get("paymentStatusLabel");

                                // Same key renaming as updateTripRequest, passing the original
                                // type on. This variant does not copy cabpool status or payment
                                // mode.
                                if(id != null){
                                    Map<String, Object> args = new HashMap<>();
                                    args.put("requestId", id);
                                    args.put("requestStatus", requestStatus);
                                    args.put("type", type);
                                    args.put("declineReason", declineReason);
                                    if(paymentSystem != null){
                                        args.put("paymentSystem", paymentSystem);
                                    }
                                    if(paymentStatus != null){
                                        args.put("paymentStatus", paymentStatus);
                                    }
                                    if(paymentStatusLabel != null){
                                        args.put("paymentStatusLabel", paymentStatusLabel);
                                    }
                                    BookingStatus bookingStatus = TripRequestFactory.getInstance().saveRequest(args);
                                    if(bookingStatus != null){
                                        trip.setRideRequestValue(bookingStatus);
                                    }
                                }
                                // Upserts the trip even when there was no request id, so a trip
                                // created just above is kept with only its id.
                                realm.insertOrUpdate(trip);
                            }
                        }
                    }
                });
            }
        } catch (Exception e){
            failed = true;
            e.printStackTrace();
            if(callback != null){
                callback.onError(e);
            }
        } finally {
            if(!failed && callback != null){
                callback.onSuccess();
            }
        }
    }


    /**
     * Request update for the trip under "userTripId". Unlike updateTripRequest, it sends no
     * declineReason and may set the trip's user type from "userTripUserType", and it does not
     * touch cabpool status or payment mode.
     */
    public void updateUserTripRequest(final Map<String, Object> requestData, CacheCallback callback){
        if(realm == null){
            realm = RealmController.getInstance().getRealm();
        }
        boolean failed = false;
        try {
            if(realm != null){
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        if(requestData != null){
                            String tripId = (String)requestData.get("userTripId");
                            if(tripId != null){

                                RideMatch trip = null;
                                trip = realm.where(RideMatch.class).equalTo("tripId", tripId).findFirst();
                                if(trip == null){
                                    trip = realm.createObject(RideMatch.class, tripId);
                                }

                                String id = (String)requestData.get("tripRequestId");
                                String requestStatus = (String)requestData.get("requestStatus");
                                String type = (String)requestData.get("type");
                                String userTripUserType = (String)requestData.get("userTripUserType");
                                String paymentSystem = (String)requestData.get("paymentSystem");
                                String paymentStatus = (String)requestData.get("paymentStatus");
                                String paymentStatusLabel = (String)requestData.get("paymentStatusLabel");

                                // args holds requestId, requestStatus and type, with null values
                                // kept, plus the payment keys only when present.
                                if(id != null){
                                    Map<String, Object> args = new HashMap<>();
                                    args.put("requestId", id);
                                    args.put("requestStatus", requestStatus);
                                    args.put("type", type);
                                    if(paymentSystem != null){
                                        args.put("paymentSystem", paymentSystem);
                                    }
                                    if(paymentStatus != null){
                                        args.put("paymentStatus", paymentStatus);
                                    }
                                    if(paymentStatusLabel != null){
                                        args.put("paymentStatusLabel", paymentStatusLabel);
                                    }
                                    BookingStatus bookingStatus = TripRequestFactory.getInstance().saveRequest(args);
                                    if(bookingStatus != null){
                                        trip.setRideRequestValue(bookingStatus);
                                    }
                                    // The user type changes only together with a request id, and
                                    // only when it is given.
                                    if(userTripUserType != null){
                                        trip.setUserTypeValue(userTripUserType);
                                    }
                                }
                                realm.insertOrUpdate(trip);
                            }
                        }
                    }
                });
            }

        } catch (Exception e){
            failed = true;
            e.printStackTrace();
            if(callback != null){
                callback.onError(e);
            }
        } finally {
            if(!failed && callback != null){
                callback.onSuccess();
            }
        }
    }

    /**
     * Request update for the trip under "matchedUserTripId". Like updateTripRequest, it copies
     * payment mode whether or not there is a request id, but it ignores cabpool status.
     */
    public void updateMatchedTripRequest(final Map<String, Object> requestData, CacheCallback callback){
        if(realm == null){
            realm = RealmController.getInstance().getRealm();
        }
        boolean failed = false;
        try {
            if(realm != null){
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        if(requestData != null){
                            String tripId = (String)requestData.get("matchedUserTripId");
                            if(tripId != null){

                                RideMatch trip = null;
                                trip = realm.where(RideMatch.class).equalTo("tripId", tripId).findFirst();
                                if(trip == null){
                                    trip = realm.createObject(RideMatch.class, tripId);
                                }

                                String id = (String)requestData.get("tripRequestId");
                                String requestStatus = (String)requestData.get("requestStatus");
                                String type = (String)requestData.get("type");
                                String declineReason = (String)requestData.get("declineReason");
                                String paymentSystem = (String)requestData.get("paymentSystem");
                                String paymentStatus = (String)requestData.get("paymentStatus");
                                String paymentStatusLabel = (String)requestData.get("paymentStatusLabel");

                                // Same args layout as updateTripRequest, including declineReason.
                                if(id != null){
                                    Map<String, Object> args = new HashMap<>();
                                    args.put("requestId", id);
                                    args.put("requestStatus", requestStatus);
                                    args.put("type", type);
                                    args.put("declineReason", declineReason);
                                    if(paymentSystem != null){
                                        args.put("paymentSystem", paymentSystem);
                                    }
                                    if(paymentStatus != null){
                                        args.put("paymentStatus", paymentStatus);
                                    }
                                    if(paymentStatusLabel != null){
                                        args.put("paymentStatusLabel", paymentStatusLabel);
                                    }
                                    BookingStatus bookingStatus = TripRequestFactory.getInstance().saveRequest(args);
                                    if(bookingStatus != null){
                                        trip.setRideRequestValue(bookingStatus);
                                    }
                                }

                                // Stored whenever it is present, outside the request id check.
                                String paymentMode = (String)requestData.get("paymentMode");
                                if(paymentMode != null){
                                    trip.setPaymentModeValue(paymentMode);
                                }

                                realm.insertOrUpdate(trip);
                            }
                        }
                    }
                });
            }

        } catch (Exception e){
            failed = true;
            e.printStackTrace();
            if(callback != null){
                callback.onError(e);
            }
        } finally {
            if(!failed && callback != null){
                callback.onSuccess();
            }
        }
    }


    /**
     * Sets the status on a managed trip in its own transaction. A null status is written as given,
     * clearing the stored one. A null trip does nothing and still reports onSuccess.
     */
    public void updateTripStatus(final RideMatch trip, final String tripStatus, CacheCallback callback){

        if(realm == null){
            realm = RealmController.getInstance().getRealm();
        }
        boolean failed = false;
        try {
            if(realm != null){
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        if(trip != null){
                            trip.setTripStatusValue(tripStatus);
                            // The setter above already wrote to the managed row, and the upsert
                            // keeps the pattern of the other update methods.
                            realm.insertOrUpdate(trip);
                        }
                    }
                });
            }

        } catch (Exception e){
            failed = true;
            e.printStackTrace();
            if(callback != null){
                callback.onError(e);
            }
        } finally {
            if(!failed && callback != null){
                callback.onSuccess();
            }
        }
    }
}
