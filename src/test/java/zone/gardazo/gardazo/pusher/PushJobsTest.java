/*
 * Tests the app's push paths under Robolectric: local notifications posted by NotificationPusher
 * and what their taps open, realtime events sent from the partner's session through StubServer, a
 * deep link relayed by WebCallActivity, and push tokens handed to the vendor push services. Each
 * test signs in through TestSupport first, because routing and reporting depend on the current
 * account and on whether it is paired. notificationTap turns a posted notification into the Intent
 * its tap would deliver, and startedBy reads which activity a relay screen then started. Realtime
 * results arrive asynchronously, so those tests poll with TestSupport.waitUntil instead of
 * asserting at once.
 */
package zone.gardazo.gardazo.pusher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.UserSession;
import app.notification.NotificationPusher;
import com.gardazo.push.HmsPushMessageService;
import com.gardazo.push.HonorPushMessageService;
import server.StubServer;
import zone.gardazo.gardazo.TestSupport;
import zone.gardazo.gardazo.chat.ui.ChatActivity;
import zone.gardazo.gardazo.common.ui.WebCallActivity;
import zone.gardazo.gardazo.entity.NotificationPushBean;
import zone.gardazo.gardazo.jpush.NotificationClickActivity;
import zone.gardazo.gardazo.setting.ui.SettingsActivity;
import zone.gardazo.gardazo.wish.ui.WishActivity;

/** Push tokens (Q2), local notifications and their taps (Q6, Q3), deep links (Q4), a realtime notice (Q1). */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    /**
     * Posts a notification carrying the given extra, then returns the Intent saved inside the
     * content PendingIntent of the newest notification, which the test feeds to
     * NotificationClickActivity as a tap would.
     */
    private static Intent notificationTap(String messageExtra) {
        NotificationPusher.show(new NotificationPushBean("你有一条新消息", messageExtra));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // The shadow manager keeps every notification posted during the test, so the last one is
        // taken; the second call in notificationTapOpensItsScreenForItsAccount therefore returns
        // the second notice, not the first.
        return shadowOf(shown.get(shown.size() - 1).contentIntent).getSavedIntent();
    }

    private static String startedBy(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // A null result means the relay started nothing, which the tests assert with assertNull.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void notificationTapOpensItsScreenForItsAccount() {
        TestSupport.signIn("13800001703");
        // The receiver_id in the JSON is built from this id, so me matches the signed-in account
        // and me + 1 names a different one.
        int me = UserSession.getUserDetail().getUser_id();
        Robolectric.buildActivity(SettingsActivity.class).setup();
        // The JSON is left open here; the receiver id and the closing brace are appended at each
        // use.
        String wish = "{\"module\":\"wish_bottle\",\"receiver_id\":";
        NotificationClickActivity tap = Robolectric.buildActivity(NotificationClickActivity.class,
                notificationTap(wish + me + "}")).setup().get();
        assertEquals(WishActivity.class.getName(), startedBy(tap));
        assertTrue(tap.isFinishing());
        // a notice for another account that was signed in on this device opens nothing
        tap = Robolectric.buildActivity(NotificationClickActivity.class, notificationTap(wish + (me + 1) + "}")).setup().get();
        assertNull(startedBy(tap));
    }

    /** Q1 and Q6: the partner's new wish, made on their phone, is notified live; its tap opens the wishes. */
    @Test
    public void partnersWishIsNotifiedLive() {
        TestSupport.signInPaired("13800001708", "13800001709");
        Robolectric.buildActivity(SettingsActivity.class).setup();
        TestSupport.startRealtime();
        TestSupport.call(StubServer.signIn("13800001709"), "POST", "v1/couple/wish-bottle", "{\"content\":\"一起去看海\"}");
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The partner's wish travels through the realtime connection on another thread, so this
        // polls until the first notification is posted.
        TestSupport.waitUntil(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("对方许了一个心愿：一起去看海", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        NotificationClickActivity tap = Robolectric.buildActivity(NotificationClickActivity.class,
                shadowOf(shown.contentIntent).getSavedIntent()).setup().get();
        assertEquals(WishActivity.class.getName(), startedBy(tap));
    }

    /** Q1: a realtime event reaches the app's own receiver by a broadcast no other app can read. */
    @Test
    public void realtimeEventIsBroadcastOnlyToThisApp() {
        TestSupport.signInPaired("13958000031", "13958000032");
        TestSupport.startRealtime();
        TestSupport.call(StubServer.signIn("13958000032"), "POST", "v1/couple/wish-bottle", "{\"content\":\"去爬山\"}");
        Intent[] sent = new Intent[1];
        // The one-slot array lets the lambda store the broadcast it found, since a lambda can only
        // capture effectively final locals; the assignment happens inside the condition that ends
        // the wait.
        TestSupport.waitUntil(() -> (sent[0] = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "pusher_message_action".equals(i.getAction())).findFirst().orElse(null)) != null);
        // A package set on the Intent limits delivery to that package, so only this app receives
        // the event.
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), sent[0].getPackage());
    }

    @Test
    public void chatLinkOpensChatOnlyWhenPaired() {
        TestSupport.signIn("13800001704");
        Robolectric.buildActivity(SettingsActivity.class).setup();
        // The same link is reused unchanged, so the only difference between the two relays is the
        // pairing state of the session.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("gardazo://launch/chat"));
        WebCallActivity relay = Robolectric.buildActivity(WebCallActivity.class, link).setup().get();
        assertNull(startedBy(relay));
        assertTrue(relay.isFinishing());
        // Signing in a paired couple replaces the unpaired session before the link is relayed
        // again.
        TestSupport.signInPaired("13800001705", "13800001706");
        relay = Robolectric.buildActivity(WebCallActivity.class, link).setup().get();
        assertEquals(ChatActivity.class.getName(), startedBy(relay));
    }

    @Test
    public void vendorPushTokenIsReported() {
        TestSupport.signIn("13800001707");
        // the Huawei push SDK hands its service a new token
        Robolectric.buildService(HmsPushMessageService.class).create().get().onNewToken("hms-1707", null);
        // The server records the device type and the token joined by a space.
        TestSupport.waitUntil(() -> "huawei hms-1707".equals(StubServer.pushDeviceOf("13800001707")));
        // on an Honor phone the app sends no device type: the token is kept all the same
        Robolectric.buildService(HonorPushMessageService.class).create().get().onNewToken("honor-1707");
        // The leading space is the empty device type followed by the token.
        TestSupport.waitUntil(() -> " honor-1707".equals(StubServer.pushDeviceOf("13800001707")));
    }
}
