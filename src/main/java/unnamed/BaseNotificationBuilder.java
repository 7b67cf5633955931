/*
 * Builds and posts Android notifications from the NotificationData carried by a
 * NotificationBuilder. Subclasses supply show, shouldHandle and getName, and use the package-level
 * helpers here. createBuilder fills a NotificationCompat.Builder, addActions attaches buttons, and
 * postFromBuilder optionally loads a big picture and then a large icon through PicassoLoader.
 * Control then runs from the image callbacks through applyLargeIcon and loadLargeIcon to
 * builder.build() and postNotification. postNotification creates the channel, shows the
 * notification when the data allows it, and on API 24+ also posts a group summary under an id from
 * GroupNotificationIds.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import co.soldario.R;

/**
 * Base class for notification builders
 */
public abstract class BaseNotificationBuilder {
    public abstract void show(Context context, NotificationBuilder builder);
    public abstract boolean shouldHandle(NotificationBuilder builder);
    public abstract String getName();

    NotificationCompat.Builder createBuilder(Context context, NotificationBuilder builder) {
        NotificationCompat.Builder notificationBuilder = null;
        try {
            NotificationData notificationData = builder.getData();
            // The channel id here is the same string postNotification later uses to create the
            // channel and the group summary.
            notificationBuilder = new NotificationCompat.Builder(context, notificationData.getChannelId());

            if (TextUtils.isEmpty(notificationData.getSoundName())) {
                notificationBuilder.setPriority(Notification.PRIORITY_LOW);
            } else {
                notificationBuilder.setPriority(Notification.PRIORITY_MAX);
            }

            notificationBuilder.setContentTitle(notificationData.getTitle());
            notificationBuilder.setContentText(notificationData.getBody());
            //BigText Style for the body
            NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle().bigText(notificationData.getBody());
            // postFromBuilder may later replace this style with a BigPictureStyle when a big image
            // loads.
            notificationBuilder.setStyle(style);
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setPriority(notificationData.getPriority());
            notificationBuilder.setSmallIcon(R.drawable.push_icon_soldario_line);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Applied only on API 26+; older releases get no timeout from this builder.
                notificationBuilder.setTimeoutAfter(notificationData.getTimeoutAfter());
            }

            String soundName = notificationData.getSoundName();

            // This runs after every other setPriority call, so it decides the final priority: MAX
            // when a sound name is set, HIGH when it is empty or null.
            if(!TextUtils.isEmpty(soundName)) {
                //Sound name
                Uri alarmSound = Uri.parse("android.resource://"
                        + context.getPackageName() + "/raw/" + soundName);
                // The sound plays on the alarm stream, so it follows the alarm volume rather than
                // the notification volume.
                notificationBuilder.setSound(alarmSound, AudioManager.STREAM_ALARM);
                notificationBuilder.setPriority(Notification.PRIORITY_MAX);
            } else {
                notificationBuilder.setPriority(Notification.PRIORITY_HIGH);
            }
            //Vibration
            long[] pattern = notificationData.getVibrationPattern();
            // A null or empty pattern leaves the default vibration untouched.
            if(pattern != null && pattern.length > 0) {
                notificationBuilder.setVibrate(pattern);
            }

            // app_color is applied only on API 23+ and only outside night mode. In night mode setColor is
            // never called.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int nightModeFlags =
                        context.getResources().getConfiguration().uiMode &
                                Configuration.UI_MODE_NIGHT_MASK;
                if (nightModeFlags != Configuration.UI_MODE_NIGHT_YES) {
                    notificationBuilder.setColor(ContextCompat.getColor(context, R.color.app_color));
                }
            }


            // This must stay after the setAutoCancel(true) call above so that silent notifications end with
            // setAutoCancel(false).
            if (notificationData.isSilent()) {
                notificationBuilder.setSilent(true);
                notificationBuilder.setAutoCancel(false);
            }

            // The group id may be null; postNotification posts a summary only when it is non-null.
            notificationBuilder.setGroup(notificationData.getGroupId());

            // Only ever sets ongoing to true; otherwise the builder's default stays.
            if(notificationData.isOngoing()){
                notificationBuilder.setOngoing(true);
            }
        } catch (Exception e) {
            Logger3.logError("BaseNotificationBuilder", e);
        }

        // Null if getData or the builder constructor threw, or only partly configured if a later
        // step threw; the exception is logged and callers get no other signal.
        return notificationBuilder;
    }

    /** True when the push carries action buttons (its actionList). */
    boolean hasPendingActions(NotificationBuilder builder) {
        NotificationData data = builder.getData();
        return data != null && data.getActionList() != null && !data.getActionList().isEmpty();
    }

    /**
     * Adds one button per action of the push; each opens the push's content intent target with
     * the action's text and data as extras ("action_text", "actionData").
     */
    void addActions(Context context, NotificationCompat.Builder notificationBuilder, NotificationBuilder builder) {
        // Request codes start one above the notification id and rise per action. Notification 10
        // with two actions gives codes 11 and 12, so FLAG_UPDATE_CURRENT does not merge the
        // buttons' PendingIntents.
        int requestCode = builder.getNotificationId();
        // Requires a non-null action list; hasPendingActions checks that before this is called.
        for (ActionItem item : builder.getData().getActionList()) {
            // Every button targets the tap handler activity class by name, with all builder extras
            // plus "type". The intent action is set to the item type.
            android.content.Intent intent = new android.content.Intent().setClassName(context,
                    "co.soldario.notification.taphandlers.ActionListNotificationTapHandler");
            intent.putExtras(builder.getExtras());
            intent.putExtra("action_text", item.getText());
            intent.setAction(item.getType());
            intent.putExtra("type", item.getType());
            if (item.getData() != null) {
                // Action data is serialized to a JSON string with Gson, so the receiver must parse
                // it back.
                intent.putExtra("actionData", new com.google.gson.Gson().toJson(item.getData()));
            }
            notificationBuilder.addAction(0, item.getText(), android.app.PendingIntent.getActivity(context, ++requestCode,
                    intent, android.app.PendingIntent.FLAG_IMMUTABLE | android.app.PendingIntent.FLAG_UPDATE_CURRENT));
        }
    }

    /**
     * True when a big image URL or a large icon URL is non-empty, that is, when postFromBuilder
     * has something to load; null data gives false.
     */
    boolean shouldPostFromBuilder(NotificationBuilder builder) {
        NotificationData data = builder.getData();
        if(data != null) {
            String bigImageUrl = data.getBigImageUrl();
            String url = data.getLargeIconUrl();
            return !TextUtils.isEmpty(bigImageUrl) || !TextUtils.isEmpty(url);
        } else return false;
    }

    /**
     * With null data nothing is shown and no summary is posted, since groupId then stays null.
     * Otherwise the channel is created even when shouldShow is false.
     */
    void postNotification(Context context, Notification notification, NotificationBuilder builder) {
        NotificationData notificationData = builder.getData();
        int notificationId = builder.getNotificationId();
        boolean isSlient = false;
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        String soundName = null;
        String groupId = null;
        String channelName = "General";
        if(notificationData != null) {
            groupId = notificationData.getGroupId();

             if (notificationData.getChannelId() != null) {
                // The push's channel id doubles as the channel name passed to createChannel;
                // "General" is used only when it is null.
                channelName = notificationData.getChannelId();
            }
            importance = notificationData.getImportance();
            isSlient = notificationData.isSilent();
            soundName = notificationData.getSoundName();

            NotificationChannel notificationChannel = NotificationHelper.createChannel(channelName, importance, soundName, context);
            if(notificationData.shouldShow()) {
                NotificationHelper.showNotification(context, notificationId, notification, notificationChannel);
            }
        }

        //Condition to add a group for this notification.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && groupId != null) {
            // notificationData is non-null here because groupId can only be set from it; silent or
            // hidden notifications get no summary.
            if(!isSlient && notificationData.shouldShow()) {
                showSummaryNotification(context, groupId, channelName, soundName, importance);
            }
        }

    }

    private void showSummaryNotification(Context context, String groupId, String channelName, String soundName, int importance) {
        // The summary is posted under the id that GroupNotificationIds returns for the group. It
        // goes on a channel created with the same name, importance and sound as the child.
        int groupNumber = GroupNotificationIds.getInstance().getId(groupId);
        Notification notification = buildSummaryNotification(context, groupId, channelName);
        Logger3.log("BaseNotificationBuilder", "SummaryNotification => Group = " + groupId + " NotificationId = " + groupNumber);
        NotificationChannel notificationChannel = NotificationHelper.createChannel(channelName, importance, soundName, context);
        NotificationHelper.showNotification(context, groupNumber, notification, notificationChannel);
    }

    private Notification buildSummaryNotification(Context context, String groupId, String channelName) {
        // The channel name is used as the channel id, matching the child notifications posted by
        // postNotification.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelName);

        builder.setSmallIcon(R.drawable.push_icon_soldario_line);
        builder.setGroup(groupId);
        // This reads the colour through Resources directly, not ContextCompat, and ignores night
        // mode.
        builder.setColor(context.getResources().getColor(R.color.app_color));
        builder.setGroupAlertBehavior(2);
        // Marks this as the summary that bundles the child notifications sharing the same group
        // id.
        builder.setGroupSummary(true);
        builder.setPriority(Notification.PRIORITY_LOW);
        builder.setAutoCancel(true);
        return builder.build();
    }

    /**
     * Null data posts nothing. The same builder is mutated from the asynchronous callbacks, so it
     * is complete only when postNotification finally runs.
     */
    void postFromBuilder(final Context context, final NotificationCompat.Builder builder, final NotificationBuilder notificationBuilder) {
        NotificationData notificationData = notificationBuilder.getData();
        if(notificationData != null) {
            String imageUrl = notificationData.getBigImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                Logger3.log("BaseNotificationBuilder", "updateRemoteImage: "+imageUrl);
                try {
                    // When the big picture loads, its BigPictureStyle replaces the BigTextStyle
                    // set in createBuilder before the large icon step.
                    PicassoLoader.getInstance().loadImage(imageUrl, new PicassoLoader.BitmapCallback() {
                        @Override
                        public void onBitmapLoaded2(Bitmap bitmap) {
                            NotificationCompat.BigPictureStyle bigPicStyle = new NotificationCompat.BigPictureStyle().bigPicture(bitmap);
                            builder.setStyle(bigPicStyle);
                            applyLargeIcon(BaseNotificationBuilder.this, context, builder, notificationBuilder);
                        }

                        @Override
                        public void onBitmapFailed2(Bitmap bitmap) {
                            // A failed big picture still continues to the large icon step and
                            // posting, and the BigTextStyle is kept.
                            applyLargeIcon(BaseNotificationBuilder.this, context, builder, notificationBuilder);
                        }
                    });
                } catch (Exception e) {
                    // If loadImage throws synchronously, the big picture is skipped and control
                    // goes straight to the large icon step.
                    e.printStackTrace();
                    Logger3.logException("BaseNotificationBuilder", e);
                    loadLargeIcon(context, builder, notificationBuilder);
                }
            } else {
                loadLargeIcon(context, builder, notificationBuilder);
            }
        }

    }

    /**
     * Delegates to the given instance's loadLargeIcon; the big picture callbacks use it to
     * continue the chain.
     */
    static void applyLargeIcon(BaseNotificationBuilder builder, Context context, NotificationCompat.Builder notificationBuilder, NotificationBuilder notificationData) {
        builder.loadLargeIcon(context, notificationBuilder, notificationData);
    }

    /**
     * Every branch ends in builder.build() and postNotification unless data is null. A loaded icon is
     * circle-cropped before setLargeIcon.
     */
    private void loadLargeIcon(final Context context,final NotificationCompat.Builder builder, final NotificationBuilder notificationBuilder) {
        NotificationData notificationData = notificationBuilder.getData();
        if(notificationData != null) {
            String imageUrl = notificationData.getLargeIconUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                Logger3.log("BaseNotificationBuilder", "updateRemoteLargeIcon: "+imageUrl);
                try {
                    PicassoLoader.getInstance().loadImage(imageUrl, new PicassoLoader.BitmapCallback() {
                        @Override
                        public void onBitmapLoaded2(Bitmap bitmap) {
                            Bitmap circleBitmap = StaticUtils.toCircleBitmap(bitmap);
                            builder.setLargeIcon(circleBitmap);
                            Notification notification = builder.build();
                            postNotification(context, notification, notificationBuilder);
                        }

                        @Override
                        public void onBitmapFailed2(Bitmap bitmap) {
                            // A failed icon load still posts the notification, just without a
                            // large icon.
                            Notification notification = builder.build();
                            postNotification(context, notification, notificationBuilder);
                        }
                    });

                } catch (Exception e) {
                    // A synchronous throw from loadImage also falls back to posting without an
                    // icon.
                    e.printStackTrace();
                    Logger3.logException("BaseNotificationBuilder", e);
                    Notification notification = builder.build();
                    postNotification(context, notification, notificationBuilder);
                }
            } else {
                Notification notification = builder.build();
                postNotification(context, notification, notificationBuilder);
            }
        }

    }
}
