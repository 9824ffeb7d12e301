/*
 * Receives Firebase Cloud Messaging messages and turns each data payload into a system
 * notification. It copies the payload's fields into instance fields, starts loading the icon URL
 * with Universal Image Loader, and posts the notification only when the image finishes loading.
 * The notification opens PlayActivity for type "videos" and DetailActivityNotification for other
 * types. Non-null, non-video types are also broadcast on DetailActivityNotification.PUSH_KEY. Each
 * message's values are captured in a Notification object for the asynchronous callback, because
 * the shared fields are overwritten by the next message.
 */
package com.alravik.mobile.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.alravik.mobile.R;
import com.alravik.mobile.activity.DetailActivityNotification;
import com.alravik.mobile.activity.PlayActivity;
import com.alravik.mobile.model.Notification;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Fields from click_action to type hold the last received payload and are replaced on each
     * data message.
     */
    String click_action;
    String id;
    // Messages are handled on the messaging thread and images complete on the loader's threads.
    Map<String, Notification> notifications_hashmap = Collections.synchronizedMap(new HashMap<String, Notification>());
    String message;
    String notification_img;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    String title;
    String type;
    private static final String TAG = "MyFirebaseMsgService";
    /**
     * Static counter shared by all instances, incremented once per posted notification.
     */
    public static int notification_id;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        super.onMessageReceived(remoteMessage);

        Log.d(TAG, "From: JD is testing here");

        // Fields are overwritten only when a data payload is present. A message without one names
        // no story to open, and posts nothing below.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());

            // A key missing from the payload leaves the matching field null.
            this.id = remoteMessage.getData().get("id");
            this.type = remoteMessage.getData().get("type");
            this.title = remoteMessage.getData().get("title");
            this.message = remoteMessage.getData().get("body");
            this.notification_img = remoteMessage.getData().get("icon");
            this.click_action = remoteMessage.getData().get("click_action");
        }
        // The notification payload is only logged. The displayed content comes from the data
        // payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getIcon());
        }
        if (remoteMessage.getData().size() == 0) return;

        try {
            // Options use memory and disk caching and RGB_565 bitmaps. Any exception while setting
            // up the loader is printed, and handling continues.
            this.options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
            this.imageLoader = ImageLoader.getInstance();
            this.imageLoader.init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // Snapshot of this message's values, read later by the load callback after the shared
        // fields may have changed.
        final Notification info = new Notification(this.title, this.message, this.id, this.type, this.notification_img);
        // Pending notifications are keyed by icon URL. Two messages with the same URL share one
        // key, so each load callback posts the message it was started for.
        this.notifications_hashmap.put(this.notification_img, info);

        // Posting happens only in onLoadingComplete. SimpleImageLoadingListener leaves the failure
        // and cancel callbacks empty, so an icon that fails to load posts nothing.
        this.imageLoader.loadImage(this.notification_img, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                Notification notification = info;

                MyFirebaseMessagingService.this.sendNotification(notification.getId(), notification.getType(), notification.getMessage(), notification.getTitle(), loadedImage);
                // Drops the pending entry under the loaded URL once its notification is posted.
                MyFirebaseMessagingService.this.notifications_hashmap.remove(imageUri);
            }
        });
    }

    /**
     * Builds the tap intent and any broadcast, makes sure the channel exists, and posts one
     * notification carrying the loaded image as its large icon.
     */
    private void sendNotification(String id, String type, String messageBody, String title, Bitmap image) {

        Intent intent;
        // Calling equals on the constant keeps a null type safe, and a null type opens
        // DetailActivityNotification.
        if ("videos".equals(type)) {
            intent = new Intent(this, PlayActivity.class);
        } else {
            intent = new Intent(this, DetailActivityNotification.class);
        }
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        // The "is_notification" extra marks launches that come from a notification tap.
        intent.putExtra("is_notification", "yes");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);

        // A null type still opens the detail screen but sends no broadcast.
        if (type != null && !type.equals("videos")) {
            Intent notifyintent = new Intent(DetailActivityNotification.PUSH_KEY);
            notifyintent.putExtra("id", id);
            notifyintent.putExtra("type", type);
            notifyintent.putExtra("is_notification", "yes");
            sendBroadcast(notifyintent);
        }
        // Current milliseconds cast to int, keeping the low 32 bits. Messages posted in different
        // milliseconds therefore get different request codes, so FLAG_UPDATE_CURRENT does not
        // overwrite the extras of an earlier notification's PendingIntent.
        int notif_id = (int) System.currentTimeMillis();

        PendingIntent pendingIntent = PendingIntent.getActivity(this, notif_id /* Request code */, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder;

        // The builder and the channel created below use the same CHANNEL_ID resource.
        notificationBuilder = new NotificationCompat.Builder(MyFirebaseMessagingService.this, getResources().getString(R.string.CHANNEL_ID))
                .setWhen(System.currentTimeMillis())
                .setLargeIcon(image)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(title)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(messageBody))
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        android.app.NotificationManager notificationManager = (android.app.NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from Android O onward. Creating one that already exists keeps its
        // current settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = getResources().getString(R.string.CHANNEL_ID);
            NotificationChannel channel = new NotificationChannel(channelId,
                    "channel",
                    android.app.NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }
        notification_id++;

        // The notification id is derived from the same timestamp, so posts in different
        // milliseconds show side by side instead of replacing each other. The +100 wraps around on
        // int overflow.
        notificationManager.notify(notif_id + 100, notificationBuilder.build());
    }

    @Override
    public void onDeletedMessages() {
        // Only defers to the base class, and nothing is resynced when the server drops pending
        // messages.
        super.onDeletedMessages();
    }
}
