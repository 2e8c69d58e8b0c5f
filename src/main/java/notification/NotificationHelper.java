package notification;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import app.images.ImageRequest;

import in.peldeto.wowreview.R;

import java.util.Arrays;

/**
 * Posts push messages as system notifications on the app's channel.
 */
public class NotificationHelper {
    private static final String CHANNEL_ID = "wowreview_messages";
    private final Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    /**
     * True unless a running process of this package is in the foreground.
     */
    public static boolean isAppInBackground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && Arrays.asList(process.pkgList).contains(context.getPackageName())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Shows the message; tapping it starts the intent. The picture is downloaded on the calling
     * thread; when there is none, or it cannot be loaded, the message text is shown in full.
     * A timestamp that is not a number of milliseconds shows the current time.
     */
    public void showNotificationMessage(String title, String message, String timestamp, Intent intent, String imageUrl) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.notification), NotificationManager.IMPORTANCE_HIGH));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        long when;
        try {
            when = Long.parseLong(timestamp);
        } catch (NumberFormatException e) {
            when = System.currentTimeMillis();
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setSmallIcon(R.drawable.logo).setContentTitle(title).setContentText(message)
                .setContentIntent(pendingIntent).setAutoCancel(true).setWhen(when).setShowWhen(true);
        Bitmap picture = imageUrl == null ? null : ImageRequest.download(imageUrl);
        if (picture != null) {
            builder.setStyle(new Notification.BigPictureStyle().bigPicture(picture).setSummaryText(message));
        } else {
            builder.setStyle(new Notification.BigTextStyle().bigText(message));
        }
        manager.notify((int) System.currentTimeMillis(), builder.build());
    }
}
