/*
 * Writes trip updates into the local Realm database as RideMatch records keyed by tripId. One
 * lazily created instance holds a Realm from RealmController and fetches it again on each call if
 * it is still null. Each method runs one synchronous Realm transaction over the list, creating a
 * record for each new non-null trip id and copying only the fields the update carries. It then
 * reports to the optional callback: onError with the exception if anything throws, otherwise
 * onComplete.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;

public class TripStore {

    private io.realm.Realm realm;

    /**
     * Holder idiom: INSTANCE is built the first time getInstance touches this class, and JVM class
     * initialisation makes that happen only once.
     */
    private static class SingletonHolder {
        public static TripStore INSTANCE = new TripStore();
    }

    public static TripStore getInstance() {
        return TripStore.SingletonHolder.INSTANCE;
    }

    private TripStore() {
        realm = RealmController.getInstance().getRealm();
    }

    public void saveTripDetails(
            final List<TripUpdate> trips,
            final String bookerUserId,
            final String bookerTripId,
            CacheCallback callback
    ) {
        // If the Realm is still null after this retry, no transaction runs, but onComplete is
        // still called.
        if (realm == null) realm = RealmController.getInstance().getRealm();
        boolean transactionFailed = false;
        try {
            if (realm != null)
                realm.executeTransaction(new io.realm.Realm.Transaction() {
                    @Override
                    public void execute(io.realm.Realm realm) {

                        io.realm.RealmList<RideMatch> rideMatches = new io.realm.RealmList<>();

                        // A null list, or a null element at trip.getTripId(), throws here; that
                        // cancels the transaction and reaches the catch block.
                        for (TripUpdate trip : trips) {

                            String tripId = trip.getTripId();

                            RideMatch item = realm.where(RideMatch.class).equalTo("tripId", tripId)
                                    .findFirst();

                            // A record is created only for a non-null id, and createObject uses
                            // that id as its primary key.
                            if (item == null && tripId != null)
                                item = realm.createObject(RideMatch.class, tripId);

                            if (item != null) {
                                String cabpoolStatus = trip.getCabpoolStatus();

                                // A null field in the update leaves the stored value as it was, so
                                // partial updates merge with the existing data.
                                if (cabpoolStatus != null) {
                                    item.setCabpoolStatusValue(cabpoolStatus);
                                }

                                Double cabpoolPricePerHead = trip.getCabpoolPricePerHead();

                                if (cabpoolPricePerHead != null) {
                                    item.setCabpoolPricePerHeadValue(cabpoolPricePerHead);
                                }

                                Double totalCabpoolPrice = trip.getTotalCabpoolPrice();

                                if (totalCabpoolPrice != null) {
                                    item.setTotalCabpoolPriceValue(totalCabpoolPrice);
                                }

                                // Unlike the fields above, the booker ids are always overwritten:
                                // a null argument clears them on every record in the batch.
                                if (bookerTripId != null) {
                                    item.setBookerTripIdValue(bookerTripId);
                                } else {
                                    item.setBookerTripIdValue(null);
                                }

                                if (bookerUserId != null) {
                                    item.setBookerUserIdValue(bookerUserId);
                                } else {
                                    item.setBookerUserIdValue(null);
                                }

                                if (tripId != null) {
                                    rideMatches.add(item);
                                }
                            }
                        }

                        // The records are already managed inside the transaction; this writes the
                        // collected list, which holds only records with a non-null id.
                        realm.insertOrUpdate(rideMatches);
                    }
                });
        } catch (Exception e) {
            transactionFailed = true;
            e.printStackTrace();
            if (callback != null) {
                callback.onError(e);
            }
        } finally {
            // transactionFailed keeps onComplete from following onError, so the callback gets
            // onComplete only when no exception was caught.
            if (!transactionFailed && callback != null) {

                callback.onComplete();
            }
        }
    }

    public void updateTripStatus(final List<TripUpdate> trips, CacheCallback callback) {

        if (realm == null) realm = RealmController.getInstance().getRealm();
        boolean transactionFailed = false;
        try {
            if (realm != null)
                realm.executeTransaction(new io.realm.Realm.Transaction() {
                    @Override
                    public void execute(io.realm.Realm realm) {
                        for (TripUpdate trip : trips) {

                            // Unlike saveTripDetails, this skips null entries instead of failing
                            // the whole batch.
                            if (trip != null) {
                                String tripId = trip.getTripId();

                                RideMatch item = realm.where(RideMatch.class).equalTo("tripId", tripId)
                                        .findFirst();

                                if (item == null && tripId != null)
                                    item = realm.createObject(RideMatch.class, tripId);

                                if (item != null) {
                                    // A deleted update removes the record, including one just
                                    // created above for an unknown id, so for a new id the net
                                    // effect is no record.
                                    if (trip.isDeleted()) {
                                        item.deleteFromRealm();
                                        continue;
                                    }

                                    String driverStatus = trip.getTripStatus();

                                    // Empty strings are treated like null and keep the stored
                                    // status; for example, a trip with a status but an empty
                                    // cabpool status changes only the trip status.
                                    if (driverStatus != null && !TextUtils.isEmpty(driverStatus)) {
                                        item.setTripStatusValue(driverStatus);
                                    }

                                    String cabpoolStatus = trip.getCabpoolStatus();

                                    if (cabpoolStatus != null && !TextUtils.isEmpty(cabpoolStatus)) {
                                        item.setCabpoolStatusValue(cabpoolStatus);
                                    }

                                    realm.insertOrUpdate(item);
                                }
                            }
                        }
                    }
                });
        } catch (Exception e) {
            transactionFailed = true;
            e.printStackTrace();
            if (callback != null) {
                callback.onError(e);
            }
        } finally {
            if (!transactionFailed && callback != null) {
                callback.onComplete();
            }
        }
    }
}
