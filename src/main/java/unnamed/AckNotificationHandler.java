package unnamed;

import android.content.Context;
import android.location.Location;

import java.util.List;

/**
 * For notifications that ask for an acknowledgement, requests the current location and then sends
 * the ack.
 */
public class AckNotificationHandler implements PushTypeHandler, LocationHelper.LocationCallback {

    private NotificationBuilder notification;
    AckNotificationHandler(){

    }

    @Override
    public String getName() {
        return "AckTypeNotificationHandler";
    }

    @Override
    public boolean shouldHandle(NotificationBuilder notificationModel) {
        return notificationModel.isAckRequired();
    }

    @Override
    public void handle(Context context, NotificationBuilder notificationModel) {
        // With a null context no location is requested and no ack is sent.
        if (context != null) {
            // Kept in a field because the location arrives later by callback. A later handle call
            // replaces it before an earlier callback fires.
            notification = notificationModel;
            start(context);
        }

    }



    private void start(Context context) {
        requestLocation(context);
    }

    private void requestLocation(Context context) {
        LocationHelper location = new LocationHelper();
        location.initWithContext(context, this);
        location.start();
    }


    private void sendAck(NotificationBuilder notification, Location location) {
        if(notification != null) {

            NotificationData notificationData = notification.getNotificationData();
            SendAckUseCase useCase = new SendAckUseCase();
            useCase.execute(notificationData, location);
        }
        else {
            Logger3.debug("AckTypeNotificationHandler" , "notification model null");
        }


    }

    @Override
    public void onLocation(Location location) {
        Logger3.info("AckTypeNotificationHandler" , "location received for ack: " + location);
        sendAck(notification, location);
    }

    @Override
    public void onError(Exception exception) {
        Logger3.error("AckTypeNotificationHandler" , exception);
        // A failed location lookup still sends the ack, with a null location.
        sendAck(notification , null);

    }

    @Override
    public NotificationAction buildAction(NotificationBuilder notification) {
        return null;
    }

    @Override
    public List<NotificationItem> buildItems(NotificationBuilder notification) {
        return null;
    }
}
