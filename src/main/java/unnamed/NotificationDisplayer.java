package unnamed;

import android.content.Context;

import co.soldario.R;
import co.soldario.activity.NotificationActivity;
import co.soldario.notification.taphandlers.CabpoolNotificationTapHandler;
import co.soldario.notification.taphandlers.LocationReminderTapHandler;
import co.soldario.notification.taphandlers.RideRefundTapHandler;

import java.util.Arrays;
import java.util.List;

/**
 * Handles and shows a received push: every background handler that takes the push's type runs
 * (then its analytics event and local broadcasts go out); the first notification builder that
 * takes the push builds and posts it; the default builder, last in the list, takes every push the
 * others leave.
 */
public class NotificationDisplayer {
    private final List<BaseNotificationBuilder> builders;
    private final List<PushTypeHandler> pushTypeHandlers = Arrays.asList(new RideRequestPushHandler(),
            new RideRequestStatusHandler(), new RideCancelPushHandler(), new RideBookingCancelTypeHandler(),
            new RideStartNotificationHandler(), new CheckInPushHandler(), new AckNotificationHandler(),
            new UserChatTypeNotificationHandler(), new VehicleDetailsNotificationHandler());

    public NotificationDisplayer() {
        this(Arrays.<BaseNotificationBuilder>asList(new RideRequestNotificationBuilder(),
                new InformArrivalNotificationBuilder(), new RecoActionListNotificationBuilder(),
                new TapHandlerNotificationBuilder("locationReminder", LocationReminderTapHandler.class),
                new TapHandlerNotificationBuilder("cabpool", CabpoolNotificationTapHandler.class,
                        R.string.text_notification_cant_join, "ACTION_CANT_JOIN", R.string.text_notification_view,
                        "ACTION_VIEW_CABPOOL_RIDE", R.string.text_notification_about_xpool, "ACTION_VIEW_SUBSCRIPTION_SCREEN"),
                new TapHandlerNotificationBuilder("rideRefund", RideRefundTapHandler.class,
                        R.string.notification_ignore, "Ignore", R.string.notification_refund, "Refund"),
                new TapHandlerNotificationBuilder("reminderPushRF", NotificationActivity.class),
                new DefaultNotificationBuilder()));
    }

    NotificationDisplayer(List<BaseNotificationBuilder> builders) {
        this.builders = builders;
    }

    public void show(Context context, NotificationBuilder notificationBuilder) {
        PushDataManager.getInstance().setPushData(notificationBuilder.getData().getPayload());
        handlePush(context, notificationBuilder);
        BaseNotificationBuilder builder = findBuilder(notificationBuilder);
        if (builder != null) {
            Logger3.log("NotificationDisplayer", builder.getName() + " shows push " + notificationBuilder.getNotificationId());
            builder.show(context, notificationBuilder);
        }
    }

    /** Runs each background handler that takes the push; a failing handler does not stop the others. */
    void handlePush(Context context, NotificationBuilder notificationBuilder) {
        for (PushTypeHandler handler : pushTypeHandlers) {
            if (!handler.shouldHandle(notificationBuilder)) {
                continue;
            }
            try {
                handler.handle(context, notificationBuilder);
                AnalyticsEvent event = handler.buildAction(notificationBuilder);
                if (event != null && event.getEventName() != null) {
                    Analytics.getInstance().logEvent(event.getEventName(), event.toProperties(null));
                }
                List<NotificationItem> items = handler.buildItems(notificationBuilder);
                if (items != null) {
                    NotificationBroadcastManager.getInstance().broadcastAll(context, items);
                }
            } catch (Exception e) {
                Logger3.logException(handler.getName(), e);
            }
        }
    }

    /** The builder that takes the push, or null when none does. */
    BaseNotificationBuilder findBuilder(NotificationBuilder notificationBuilder) {
        for (BaseNotificationBuilder builder : builders) {
            if (builder.shouldHandle(notificationBuilder)) {
                return builder;
            }
        }
        return null;
    }
}
