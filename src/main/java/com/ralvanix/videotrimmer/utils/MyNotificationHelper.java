/*
 * Posts, refreshes and removes one ongoing progress notification on one channel. On API 26 and
 * later, call createNotificationChannel before showing the notification, because a notification
 * posted to a channel that does not exist is not displayed there. showProgressNotification posts
 * an indeterminate bar. updateProgressNotification rebuilds the whole notification with a
 * determinate bar and posts it under the same ID, which replaces the earlier one.
 * cancelNotification removes it.
 */
package com.ralvanix.videotrimmer.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

public class MyNotificationHelper {
    private static final String CHANNEL_ID = "my_channel";
    /**
     * Every method uses this one fixed ID. Each notify therefore replaces the previous
     * notification, and cancel removes whichever was posted last, including one posted by another
     * instance of this helper.
     */
    private static final int NOTIFICATION_ID = 1;

    private final NotificationManager notificationManager;
    private final Context context;

    public MyNotificationHelper(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    // Create notification channel for Android 8.0 and above
    public void createNotificationChannel() {
        // Notification channels exist only from API 26 (Android 8.0). Below that, this method does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID,
                    "My Channel",
                    NotificationManager.IMPORTANCE_LOW
            );
            channel.setDescription("My Channel Description");
            channel.enableLights(true);
            channel.setLightColor(Color.RED);

            notificationManager.createNotificationChannel(channel);
        }
    }

    // Show progress notification
    public void showProgressNotification() {
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_menu_upload)
                .setContentTitle("Progress Notification")
                .setContentText("In Progress")
                .setProgress(0, 0, true) // Set indeterminate progress
                .setOngoing(true)
                .build();

        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    // Update progress notification
    public void updateProgressNotification(int max, int progress) {
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_menu_upload)
                .setContentTitle("Progress Notification")
                .setContentText("In Progress")
                .setProgress(max, progress, false) // Set determinate progress
                .setOngoing(true)
                .build();
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    // Cancel notification
    public void cancelNotification() {
        // Needed to clear the notification, because setOngoing(true) keeps the user from swiping
        // it away.
        notificationManager.cancel(NOTIFICATION_ID);
    }
}
