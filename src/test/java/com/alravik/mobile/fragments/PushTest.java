/*
 * Hands data messages straight to the app's messaging service, as the messaging host would, and
 * follows each posted notification's tap intent to the screen it opens. deliver counts the
 * notifications before sending, waits for exactly one more, picks it by title and returns the
 * intent its content PendingIntent holds, after checking the is_notification extra. Video pushes
 * lead to the play screen, story pushes to the notification detail screen, and a message without a
 * data part posts nothing.
 */
package com.alravik.mobile.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.alravik.mobile.R;
import com.alravik.mobile.Running;
import com.alravik.mobile.activity.DetailActivityNotification;
import com.alravik.mobile.activity.PlayActivity;
import com.alravik.mobile.fcm.MyFirebaseMessagingService;
import com.alravik.mobile.utility.Globals;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push message becomes a notification whose tap opens its video or story. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @After
    public void leaveTheApp() {
        Running.end();
    }


    NotificationManager notifications;

    @Before
    public void server() throws Exception {
        // The icon URLs and the stories the screens load come from this server, so it must be up
        // before any message.
        Running.server();
        notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The FCM host's part: hands the message to the app's service; returns the tap's intent. */
    private Intent deliver(String id, String type, String title) throws Exception {
        // Counting first lets one test deliver more than once and still wait for exactly one new
        // notification.
        int posted = shadowOf(notifications).size();
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage.Builder("alravik@fcm")
                .addData("id", id).addData("type", type).addData("title", title).addData("body", title)
                .addData("icon", Globals.BASE_URL + "img/push-" + id + ".png").build());
        Running.until(() -> shadowOf(notifications).size() == posted + 1);
        // Picks by title rather than by position, since earlier notifications of the same test
        // stay posted.
        Notification notification = shadowOf(notifications).getAllNotifications().stream()
                .filter(each -> title.equals(each.extras.getString(Notification.EXTRA_TITLE))).findFirst().get();
        // getSavedIntent gives the intent the PendingIntent wraps, so the test can open that
        // screen itself.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("yes", tap.getStringExtra("is_notification"));
        return tap;
    }

    @Test
    public void aVideoPushOpensThePlayScreenWithItsVideo() throws Exception {
        Intent tap = deliver("v2", "videos", "بارش کے بعد شہر کا منظر");
        assertEquals(PlayActivity.class.getName(), tap.getComponent().getClassName());
        // The screen is opened with the very intent the notification carries.
        PlayActivity play = Running.open(PlayActivity.class, tap);
        // Waits until VideosTest.cued reports AlravikVid2 as the video given to the player for
        // push v2.
        Running.until(() -> "AlravikVid2".equals(VideosTest.cued(play)));
    }

    @Test
    public void aStoryPushOpensItsStoryAndTheNextOneReloadsIt() throws Exception {
        Intent tap = deliver("n3", "news", "اسٹاک مارکیٹ میں تیزی");
        assertEquals(DetailActivityNotification.class.getName(), tap.getComponent().getClassName());
        // Besides posting, the service broadcasts PUSH_KEY with the story id, which is how an
        // already open detail screen learns of a new story.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(sent -> DetailActivityNotification.PUSH_KEY.equals(sent.getAction()) && "n3".equals(sent.getStringExtra("id"))));
        DetailActivityNotification screen = Running.open(DetailActivityNotification.class, tap);
        TextView headline = screen.findViewById(R.id.detail_headline);
        // The headline arrives only after the screen has loaded story n3, hence the wait.
        Running.until(() -> headline.getText().toString().equals("اسٹاک مارکیٹ میں تیزی"));

        // the next story push reaches the open screen through the PUSH_KEY broadcast
        deliver("n2", "news", "ملک بھر میں بارش کا امکان");
        // The same screen object shows the new story; no second screen is opened.
        Running.until(() -> headline.getText().toString().equals("ملک بھر میں بارش کا امکان"));
    }

    @Test
    public void aPushWithoutDataPostsNothing() throws Exception {
        // One service instance takes both messages, so any state it keeps carries from the first
        // to the second.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("alravik@fcm")
                .addData("id", "n2").addData("type", "news").addData("title", "n2").addData("body", "n2")
                .addData("icon", Globals.BASE_URL + "img/push-n2.png").build());
        // The data message posts one notification, the baseline for the final check.
        Running.until(() -> shadowOf(notifications).size() == 1);

        // a message with only a notification part, as the console sends
        Bundle consoleMessage = new Bundle();
        // The gcm.n. keys form only the message's notification part, which getData leaves out, so
        // the message has no data.
        consoleMessage.putString("gcm.n.e", "1");
        consoleMessage.putString("gcm.n.title", "console");
        consoleMessage.putString("gcm.n.body", "console");
        service.onMessageReceived(new RemoteMessage(consoleMessage));
        // The check is that nothing happens, so the test keeps turning the looper for a full
        // second before counting.
        long later = System.currentTimeMillis() + 1000;
        Running.until(() -> System.currentTimeMillis() > later);
        assertEquals(1, shadowOf(notifications).size());
    }
}
