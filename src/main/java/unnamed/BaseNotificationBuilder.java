package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import co.soldario.R;

/**
 * Base class for notification builders
 */
public abstract class BaseNotificationBuilder {
    public abstract void display(Context context, NotificationBuilder builder);
    public abstract boolean isSupported(NotificationBuilder builder);
    public abstract String getChannelName();

    /**
     * Callers must handle null: this returns null if reading data or constructing the builder
     * throws. Any later exception is logged, and the partly configured builder is still returned.
     */
    xr4.e buildNotification(Context context, NotificationBuilder builder) {
        xr4.e notificationBuilder = null;
        try {
            NotificationData notificationData = builder.getData();
            notificationBuilder = new xr4.e(context, notificationData.getChannelId());

            if (TextUtils.isEmpty(notificationData.getSoundName())) {
                notificationBuilder.p(Notification.PRIORITY_LOW);
            } else {
                notificationBuilder.p(Notification.PRIORITY_MAX);
            }

            notificationBuilder.o(notificationData.getTitle());
            notificationBuilder.n(notificationData.getBody());
            //BigText Style for the body
            xr4.c style = new xr4.c().h(notificationData.getBody());
            notificationBuilder.K(style);
            notificationBuilder.g(true);
            notificationBuilder.D(notificationData.getPriority());
            notificationBuilder.H(R.drawable.push_icon_soldario_line);
            // getTimeoutAfter is passed only on API 26 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationBuilder.P(notificationData.getTimeoutAfter());
            }

            String soundName = notificationData.getSoundName();

            if(!TextUtils.isEmpty(soundName)) {
                //Sound name
                Uri alarmSound = Uri.parse("android.resource://"
                        + context.getPackageName() + "/raw/" + soundName);
                notificationBuilder.J(alarmSound, 4);
                notificationBuilder.p(Notification.PRIORITY_MAX);
            } else {
                notificationBuilder.p(Notification.PRIORITY_HIGH);
            }
            //Vibration
            long[] pattern = notificationData.getVibrationPattern();
            // A null or empty pattern leaves the builder's vibration settings untouched.
            if(pattern != null && pattern.length > 0) {
                notificationBuilder.O(pattern);
            }

            // app_color is applied only on API 23+ and only outside night mode. In night mode k is
            // never called.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int nightModeFlags =
                        context.getResources().getConfiguration().uiMode &
                                Configuration.UI_MODE_NIGHT_MASK;
                if (nightModeFlags != Configuration.UI_MODE_NIGHT_YES) {
                    notificationBuilder.k(ContextColors.getColor(context, R.color.app_color));
                }
            }


            // This must stay after the g(true) call above so that silent notifications end with
            // g(false).
            if (notificationData.isSilent()) {
                notificationBuilder.B(true);
                notificationBuilder.g(false);
            }

            notificationBuilder.u(notificationData.getGroupId());

            if(notificationData.isOngoing()){
                notificationBuilder.G(true);
            }
        } catch (Exception e) {
            Logger3.logError("BaseNotificationBuilder", e);
        }

        return notificationBuilder;
    }

    /**
     * True when either the big image or the large icon URL is non-empty. It is false when data is
     * null.
     */
    boolean hasContent(NotificationBuilder builder) {
        NotificationData data = builder.getData();
        if(data != null) {
            String bigImageUrl = data.getBigImageUrl();
            String url = data.getLargeIconUrl();
            return !TextUtils.isEmpty(bigImageUrl) || !TextUtils.isEmpty(url);
        } else return false;
    }

    /**
     * Posts nothing when data is null. The channel is still created when shouldShow is false. A
     * null channel id falls back to "General".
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
            // A non-null groupId implies notificationData was non-null, so shouldShow cannot fail
            // here. The summary needs API 24+, a non-silent notification and shouldShow.
            if(!isSlient && notificationData.shouldShow()) {
                showSummaryNotification(context, groupId, channelName, soundName, importance);
            }
        }

    }

    private void showSummaryNotification(Context context, String groupId, String channelName, String soundName, int importance) {
        // The summary is posted under the id GroupNotificationIds returns for groupId, not under
        // the child's notificationId.
        int groupNumber = GroupNotificationIds.getInstance().getId(groupId);
        Notification notification = buildSummaryNotification(context, groupId, channelName);
        Logger3.log("BaseNotificationBuilder", "SummaryNotification => Group = " + groupId + " NotificationId = " + groupNumber);
        NotificationChannel notificationChannel = NotificationHelper.createChannel(channelName, importance, soundName, context);
        NotificationHelper.showNotification(context, groupNumber, notification, notificationChannel);
    }

    private Notification buildSummaryNotification(Context context, String groupId, String channelName) {
        xr4.e builder = new xr4.e(context, channelName);

        builder.H(R.drawable.push_icon_soldario_line);
        builder.u(groupId);
        // This reads the colour through Resources directly, not ContextColors, and ignores night
        // mode.
        builder.k(context.getResources().getColor(R.color.app_color));
        builder.v(2);
        builder.w(true);
        builder.p(Notification.PRIORITY_LOW);
        builder.g(true);
        return builder.c();
    }

    /**
     * Chain: big image, then large icon, then post. Each load outcome (success, failure or thrown
     * exception) moves to the next step. Nothing is posted when data is null.
     */
    void loadRemoteImage(final Context context, final xr4.e builder, final NotificationBuilder notificationBuilder) {
        NotificationData notificationData = notificationBuilder.getData();
        if(notificationData != null) {
            String imageUrl = notificationData.getBigImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                Logger3.log("BaseNotificationBuilder", "updateRemoteImage: "+imageUrl);
                try {
                    PicassoLoader.getInstance().loadImage(imageUrl, new PicassoLoader.BitmapCallback() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap) {
                            xr4.b bigPicStyle = new xr4.b().i(bitmap);
                            builder.K(bigPicStyle);
                            applyLargeIcon(BaseNotificationBuilder.this, context, builder, notificationBuilder);
                        }

                        @Override
                        public void onBitmapFailed(Bitmap bitmap) {
                            applyLargeIcon(BaseNotificationBuilder.this, context, builder, notificationBuilder);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger3.logException("BaseNotificationBuilder", e);
                    // If loadImage itself throws, go straight to the large icon so the
                    // notification still posts.
                    loadLargeIcon(context, builder, notificationBuilder);
                }
            } else {
                loadLargeIcon(context, builder, notificationBuilder);
            }
        }

    }

    static void applyLargeIcon(BaseNotificationBuilder builder, Context context, xr4.e notificationBuilder, NotificationBuilder notificationData) {
        builder.loadLargeIcon(context, notificationBuilder, notificationData);
    }

    /**
     * Every branch ends in builder.c() and postNotification unless data is null. A loaded icon is
     * circle-cropped before x.
     */
    private void loadLargeIcon(final Context context,final xr4.e builder, final NotificationBuilder notificationBuilder) {
        NotificationData notificationData = notificationBuilder.getData();
        if(notificationData != null) {
            String imageUrl = notificationData.getLargeIconUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                Logger3.log("BaseNotificationBuilder", "updateRemoteLargeIcon: "+imageUrl);
                try {
                    PicassoLoader.getInstance().loadImage(imageUrl, new PicassoLoader.BitmapCallback() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap) {
                            Bitmap circleBitmap = StaticUtils.toCircleBitmap(bitmap);
                            builder.x(circleBitmap);
                            Notification notification = builder.c();
                            postNotification(context, notification, notificationBuilder);
                        }

                        @Override
                        public void onBitmapFailed(Bitmap bitmap) {
                            Notification notification = builder.c();
                            postNotification(context, notification, notificationBuilder);
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                    Logger3.logException("BaseNotificationBuilder", e);
                    Notification notification = builder.c();
                    postNotification(context, notification, notificationBuilder);
                }
            } else {
                Notification notification = builder.c();
                postNotification(context, notification, notificationBuilder);
            }
        }

    }
}
