/*
 * Stores and queries banner records in Realm through one shared instance created when the class
 * loads. Each method first fetches the Realm again if the field is null, then works on a local
 * copy. The two queries return results sorted by priority from high to low, or null if no Realm is
 * available or the query throws. saveNotifications upserts a list of advertisements by id, and
 * markAsClosed sets one record's dismissed flag. Both write inside executeTransaction and report
 * through an optional CacheCallback: onError(e) for an Exception, onSuccess otherwise.
 */
package unnamed;

import io.realm.Sort;
import io.realm.RealmQuery;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.Date;
import java.util.List;

public class NotificationRepository {
    /**
     * Created eagerly, so the Realm lookup in the field initializer below runs at class load. If
     * that lookup yields null, each method fetches the Realm again when it is called.
     */
    private static NotificationRepository instance = new NotificationRepository();
    private Realm realm = RealmController.getInstance().getRealm();

    private NotificationRepository() {
    }

    public static NotificationRepository getInstance() {
        return instance;
    }

    public RealmResults<BannerContent> getClosedNotifications() {
        if (this.realm == null) {
            this.realm = RealmController.getInstance().getRealm();
        }
        // Stays null when the Realm is unavailable or the query throws, so callers must handle a
        // null result as well as an empty one.
        RealmResults<BannerContent> results = null;
        try {
            Realm realmInstance = this.realm;
            if (realmInstance != null) {
                // Banners whose expiry is after the current time and whose dismissed flag is not
                // set, sorted by priority with the highest first.
                results = realmInstance.where(BannerContent.class).greaterThan("expiryDate", new Date()).notEqualTo("dismissed", Boolean.TRUE).findAll().sort("priority", Sort.DESCENDING);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return results;
    }

    /**
     * Unlike getClosedNotifications, this query keeps dismissed records. With filterByExpiry
     * false, expired banners are included too. Only records whose heightRatio equals the argument
     * are returned; for example, 2 matches only heightRatio 2.
     */
    public RealmResults<BannerContent> queryByHeightRatio(boolean filterByExpiry, int heightRatio) {
        if (this.realm == null) {
            this.realm = RealmController.getInstance().getRealm();
        }
        RealmResults<BannerContent> results = null;
        try {
            Realm realmInstance = this.realm;
            if (realmInstance != null) {
                RealmQuery query = realmInstance.where(BannerContent.class);
                if (filterByExpiry) {
                    query.greaterThan("expiryDate", new Date());
                }
                results = query.equalTo("heightRatio", heightRatio).findAll().sort("priority", Sort.DESCENDING);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return results;
    }

    /**
     * Writes all advertisements in one transaction, so an exception part-way rolls back the whole
     * list. When no Realm is available nothing is written, yet a non-null callback still receives
     * onSuccess.
     */
    public void saveNotifications(final List<Advertisement> list, final CacheCallback cacheCallback) {
        if (this.realm == null) {
            this.realm = RealmController.getInstance().getRealm();
        }
        boolean failed = false;
        try {
            try {
                Realm realmInstance = this.realm;
                if (realmInstance != null) {
                    realmInstance.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm transactionRealm) {
                            RealmList bannerList = new RealmList();
                            for (Advertisement advertisement : list) {
                                // Looks up the record by advertisement id, so saving again updates
                                // the same record instead of adding a duplicate. createObject is
                                // reached only when no record with that id exists yet.
                                BannerContent bannerContent = transactionRealm.where(BannerContent.class).equalTo("id", advertisement.getAdId()).findFirst();
                                if (bannerContent == null) {
                                    bannerContent = transactionRealm.createObject(BannerContent.class, advertisement.getAdId());
                                }
                                // Each field is copied only when the advertisement carries a
                                // value, so a null leaves the stored value unchanged. For example,
                                // a record saved with priority 5 keeps 5 when a later
                                // advertisement has no priority.
                                String contentType = advertisement.getContentType();
                                if (contentType != null) {
                                    bannerContent.setContentType(contentType);
                                }
                                String contentUrl = advertisement.getContentUrl();
                                if (contentUrl != null) {
                                    bannerContent.setContentUrl(contentUrl);
                                }
                                String description = advertisement.getDescription();
                                if (description != null) {
                                    bannerContent.setDescription(description);
                                }
                                Date expiryDate = advertisement.getExpiryDate();
                                if (expiryDate != null) {
                                    bannerContent.setExpiryDate(expiryDate);
                                }
                                Double priority = advertisement.getPriority();
                                if (priority != null) {
                                    bannerContent.setPriority(priority);
                                }
                                Number repeatIntervalInMin = advertisement.getRepeatIntervalInMin();
                                if (repeatIntervalInMin != null) {
                                    bannerContent.setRepeatIntervalInMin(repeatIntervalInMin.intValue());
                                }
                                Number viewLimit = advertisement.getViewLimit();
                                if (viewLimit != null) {
                                    bannerContent.setViewLimit(viewLimit.intValue());
                                }
                                String destinationUrl = advertisement.getDestinationUrl();
                                if (destinationUrl != null) {
                                    bannerContent.setDestinationUrl(destinationUrl);
                                }
                                // Dismissal is sticky. Once a record is dismissed, a later save
                                // with isClosed false does not clear it, while an undismissed
                                // record takes the advertisement's closed state.
                                if (!bannerContent.isDismissed()) {
                                    bannerContent.setDismissed(advertisement.isClosed());
                                }
                                Number heightRatio = advertisement.getHeightRatio();
                                if (heightRatio != null) {
                                    bannerContent.setHeightRatio(heightRatio.intValue());
                                }
                                bannerList.add(bannerContent);
                            }
                            transactionRealm.insertOrUpdate(bannerList);
                        }
                    });
                }
                // Success path: falls through to cacheCallback.onSuccess() below, or returns here when
                // there is no callback.
                if (cacheCallback == null) {
                    return;
                }
            } catch (Exception e) {
                // The transaction is rolled back and the exception is passed to onError. Without a
                // callback it is only printed.
                failed = true;
                e.printStackTrace();
                if (cacheCallback != null) {
                    cacheCallback.onError(e);
                    return;
                }
                return;
            }
        } catch (Throwable throwable) {
            if (!failed && cacheCallback != null) {
                cacheCallback.onSuccess();
            }
            throw throwable;
        }
        cacheCallback.onSuccess();
    }

    /**
     * A null id skips the transaction, and an id with no stored record changes nothing. In both
     * cases a non-null callback still receives onSuccess.
     */
    public void markAsClosed(final String id, final CacheCallback cacheCallback) {
        if (this.realm == null) {
            this.realm = RealmController.getInstance().getRealm();
        }
        boolean failed = false;
        try {
            try {
                Realm realmInstance = this.realm;
                if (realmInstance != null && id != null) {
                    realmInstance.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm transactionRealm) {
                            BannerContent bannerContent = transactionRealm.where(BannerContent.class).equalTo("id", id).findFirst();
                            if (bannerContent != null) {
                                bannerContent.setDismissed(true);
                                transactionRealm.insertOrUpdate(bannerContent);
                            }
                        }
                    });
                }
                if (cacheCallback == null) {
                    return;
                }
            } catch (Exception e) {
                failed = true;
                e.printStackTrace();
                if (cacheCallback != null) {
                    cacheCallback.onError(e);
                    return;
                }
                return;
            }
        } catch (Throwable throwable) {
            if (!failed && cacheCallback != null) {
                cacheCallback.onSuccess();
            }
            throw throwable;
        }
        cacheCallback.onSuccess();
    }
}
