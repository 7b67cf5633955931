package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

/**
 * Posts a push of one type whose tap and buttons open that type's tap handler with the push's
 * extras: the tap as "fcm.push.open", each button as its own action (label resource, action).
 */
public class TapHandlerNotificationBuilder extends BaseNotificationBuilder {
    private final String type;
    private final Class<?> handler;
    private final Object[] buttons;

    TapHandlerNotificationBuilder(String type, Class<?> handler, Object... buttons) {
        this.type = type;
        this.handler = handler;
        this.buttons = buttons;
    }

    @Override
    public void show(Context context, NotificationBuilder builder) {
        NotificationCompat.Builder notification = createBuilder(context, builder);
        notification.setContentIntent(NotificationHelper.createPendingIntent(context, intent(context, builder, "fcm.push.open")));
        for (int i = 0; i + 1 < buttons.length; i += 2) {
            notification.addAction(0, context.getString((Integer) buttons[i]),
                    NotificationHelper.createPendingIntent(context, intent(context, builder, (String) buttons[i + 1])));
        }
        postNotification(context, notification.build(), builder);
    }

    private Intent intent(Context context, NotificationBuilder builder, String action) {
        return new Intent(context, handler).setAction(action).putExtras(builder.getExtras());
    }

    @Override
    public boolean shouldHandle(NotificationBuilder builder) {
        return builder.getData() != null && type.equalsIgnoreCase(builder.getData().getType());
    }

    @Override
    public String getName() {
        return handler.getSimpleName();
    }
}
