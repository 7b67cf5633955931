package unnamed;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

/**
 * Shows a received push: the first notification builder that takes the push (by its type) builds
 * and posts it; the default builder, last in the list, takes every push the others leave.
 */
public class NotificationDisplayer {
    private final List<BaseNotificationBuilder> builders;

    public NotificationDisplayer() {
        this(Arrays.<BaseNotificationBuilder>asList(new RideRequestNotificationBuilder(),
                new InformArrivalNotificationBuilder(), new RecoActionListNotificationBuilder(),
                new DefaultNotificationBuilder()));
    }

    NotificationDisplayer(List<BaseNotificationBuilder> builders) {
        this.builders = builders;
    }

    public void show(Context context, NotificationBuilder notificationBuilder) {
        BaseNotificationBuilder builder = findBuilder(notificationBuilder);
        if (builder != null) {
            Logger3.log("NotificationDisplayer", builder.getName() + " shows push " + notificationBuilder.getNotificationId());
            builder.show(context, notificationBuilder);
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
