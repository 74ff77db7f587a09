/*
 * Drives MyFirebaseMessagingService directly with hand-built RemoteMessage bundles and inspects
 * what the shadowed NotificationManager received. A message carrying a notification title and body
 * must produce a notification on the RALDANIX channel whose tap opens the message's url, or
 * MainActivity when it has none. A data-only message must post nothing, and a new token must be
 * logged.
 */
package com.raldanix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.raldanix.app.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MessagingTest {
    /**
     * Built through Robolectric so the service has a context and its onCreate has run before any
     * message arrives.
     */
    private final MyFirebaseMessagingService service =
            Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

    @Test
    public void messageWithAUrlNotifiesAndOpensTheUrl() {
        Notification notification = receive("https://lectures.example/new");
        assertEquals("RALDANIX", notification.getChannelId());
        assertEquals("New lecture", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("On patience", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://lectures.example/new", intent.getDataString());
        // Masking the flags leaves only the immutable bit, so the check passes whatever other
        // PendingIntent flags are set alongside it.
        assertEquals(PendingIntent.FLAG_IMMUTABLE, shadowOf(notification.contentIntent).getFlags() & PendingIntent.FLAG_IMMUTABLE);
    }

    @Test
    public void messageWithoutAUrlOpensTheApp() {
        Intent intent = shadowOf(receive(null).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void dataOnlyMessageShowsNothing() {
        Bundle message = new Bundle();
        message.putString("url", "https://lectures.example/new");
        // Only the url data key is set and no gcm.notification keys, so the message has no
        // notification part.
        service.onMessageReceived(new RemoteMessage(message));
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    @Test
    public void newTokenIsLogged() {
        service.onNewToken("t0k3n");
        assertTrue(ShadowLog.getLogsForTag("shmuzapp").stream().anyMatch(l -> l.msg.equals("Refreshed token: t0k3n")));
    }

    private Notification receive(String url) {
        Bundle message = new Bundle();
        // These gcm.notification keys give the RemoteMessage a notification payload with the title
        // New lecture and the body On patience; the url key is added only when a url is given.
        message.putString("gcm.notification.e", "1");
        message.putString("gcm.notification.title", "New lecture");
        message.putString("gcm.notification.body", "On patience");
        if (url != null) {
            message.putString("url", url);
        }
        service.onMessageReceived(new RemoteMessage(message));
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertEquals("RALDANIX", manager.getNotificationChannel("RALDANIX").getId());
        // Takes the first posted notification; each test that calls this receives a single
        // message, so only one is expected.
        return shadowOf(manager).getAllNotifications().get(0);
    }
}
