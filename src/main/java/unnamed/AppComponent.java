/*
 * Declares one getter for each shared service, configuration object or helper the program hands
 * out; implementations decide how each object is made or shared.
 */
package unnamed;

public interface AppComponent {
    NetworkApi getNetwork();

    SchedulerApi getScheduler();

    StorageApi getStorage();

    MediaApi getMedia();

    RideDetails3 getConfig();

    SelectableOption getSync();

    AuthApi getAuth();

    NotificationsApi getNotifications();

    ProcessConfig getPayments();

    AnalyticsApi getAnalytics();

    ExpiringSource getMetrics();

    SessionsApi getSessions();

    CacheApi getCache();

    LiveDataHolder getLogger();

    RideSchedule getLocation();
}
