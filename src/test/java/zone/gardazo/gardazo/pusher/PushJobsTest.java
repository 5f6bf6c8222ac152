package zone.gardazo.gardazo.pusher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.UserSession;
import app.notification.NotificationPusher;
import server.StubServer;
import zone.gardazo.gardazo.TestSupport;
import zone.gardazo.gardazo.chat.ui.ChatActivity;
import zone.gardazo.gardazo.common.ui.WebCallActivity;
import zone.gardazo.gardazo.entity.NotificationPushBean;
import zone.gardazo.gardazo.jpush.NotificationClickActivity;
import zone.gardazo.gardazo.main.ui.MainActivity;
import zone.gardazo.gardazo.setting.ui.SettingsActivity;
import zone.gardazo.gardazo.wish.ui.WishActivity;

/** The realtime channel (Q1), local notifications and their taps (Q6, Q3) and deep links (Q4). */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    /** What the partner's app sends: a POST with the partner's session. */
    private static void postAs(String token, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StubServer.ensureStarted() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", token);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    @Test
    public void partnerInteractionReachesHome() throws Exception {
        TestSupport.signInPaired("13800001701", "13800001702");
        String partner = StubServer.signIn("13800001702");
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Home starts the realtime service; the system creates it
        Robolectric.buildService(PusherService.class, shadowOf(app).getNextStartedService()).create();
        long end = System.currentTimeMillis() + 8000;
        while (MainActivity.Companion.getInteractType() != 3 && System.currentTimeMillis() < end) {
            postAs(partner, "v1/spaces/interactions", "{\"type\":3}");
            TestSupport.settle();
        }
        assertEquals(3, MainActivity.Companion.getInteractType());
    }

    private static Intent notificationTap(String messageExtra) {
        NotificationPusher.show(new NotificationPushBean("你有一条新消息", messageExtra));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        return shadowOf(shown.get(shown.size() - 1).contentIntent).getSavedIntent();
    }

    private static String startedBy(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void notificationTapOpensItsScreenForItsAccount() {
        TestSupport.signIn("13800001703");
        int me = UserSession.getUserDetail().getUser_id();
        Robolectric.buildActivity(SettingsActivity.class).setup();
        String wish = "{\"module\":\"wish_bottle\",\"receiver_id\":";
        NotificationClickActivity tap = Robolectric.buildActivity(NotificationClickActivity.class,
                notificationTap(wish + me + "}")).setup().get();
        assertEquals(WishActivity.class.getName(), startedBy(tap));
        assertTrue(tap.isFinishing());
        // a notice for another account that was signed in on this device opens nothing
        tap = Robolectric.buildActivity(NotificationClickActivity.class, notificationTap(wish + (me + 1) + "}")).setup().get();
        assertNull(startedBy(tap));
    }

    @Test
    public void chatLinkOpensChatOnlyWhenPaired() {
        TestSupport.signIn("13800001704");
        Robolectric.buildActivity(SettingsActivity.class).setup();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("gardazo://launch/chat"));
        WebCallActivity relay = Robolectric.buildActivity(WebCallActivity.class, link).setup().get();
        assertNull(startedBy(relay));
        assertTrue(relay.isFinishing());
        TestSupport.signInPaired("13800001705", "13800001706");
        relay = Robolectric.buildActivity(WebCallActivity.class, link).setup().get();
        assertEquals(ChatActivity.class.getName(), startedBy(relay));
    }
}
