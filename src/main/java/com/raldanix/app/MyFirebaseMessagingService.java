/*
 * Turns each incoming push message that carries a notification payload into a local system
 * notification. onMessageReceived chooses what a tap opens: a view intent for a non-empty "url"
 * data field, or else the main activity. It then makes sure the notification channel exists on
 * Android O and later, and posts under one fixed id. Because that id never changes, a new message
 * replaces the one already shown instead of stacking beside it. onNewToken only logs the refreshed
 * token.
 */
package com.raldanix.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.raldanix.app.activity.MainActivity;

public class MyFirebaseMessagingService extends FirebaseMessagingService {


    public MyFirebaseMessagingService() {
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Log.d("shmuzapp", "recieved firebase message");

        // Only a message with a notification payload is shown; getNotification() is null for
        // data-only messages.
        if (remoteMessage.getNotification() == null) {
            return;
        }
        String title = remoteMessage.getNotification().getTitle();
        String body = remoteMessage.getNotification().getBody();

        Intent resultIntent = null;
        PendingIntent resultPendingIntent = null;

        // getData() holds the message's key-value payload; a missing or empty "url" falls through
        // to opening the app itself.
        String url = remoteMessage.getData().get("url");
        if (url != null && !url.equals("")) {
            resultIntent=new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Request code 0 with FLAG_UPDATE_CURRENT means every message reuses the same
            // PendingIntent slot, so the latest target replaces the earlier one; newer Android
            // versions require an explicit mutability flag such as FLAG_IMMUTABLE.
            resultPendingIntent= PendingIntent.getActivity(getApplicationContext(),0,resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            Log.d("shmuzapp", "firebase message contained a url: " + url);
        } else {
            Log.d("shmuzapp", "firebase message did not contain a url");
            resultIntent = new Intent(getApplicationContext(), MainActivity.class);
            resultPendingIntent= PendingIntent.getActivity(getApplicationContext(),0,resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        }

        // Channels exist only from API 26; creating a channel whose id already exists does not
        // duplicate it, so repeating this for every message is acceptable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("RALDANIX", "The Shmuz", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("The Shmuz Notifications");
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // The channel id must match the one registered above; before API 26 the id is ignored and
        // the sound set here is used instead.
        Notification notification=new NotificationCompat.Builder(this, "RALDANIX")
                .setContentTitle(title)
                .setContentText(body)
                .setSmallIcon(R.drawable.ic_note_icon)
                .setContentIntent(resultPendingIntent)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .build();
        NotificationManagerCompat.from(getApplicationContext()).notify(873, notification);

    }

    @Override
    public void onNewToken(String token) {
        Log.d("shmuzapp", "Refreshed token: " + token);
    }
}
