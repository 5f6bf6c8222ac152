package zone.gardazo.gardazo.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Parcel;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import androidx.constraintlayout.motion.widget.MotionLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.chat.OpenImLoginManager;
import app.core.UserSession;
import app.ui.view.SdkInitializer;
import ui.dialogs.MarkDialog;
import ui.dialogs.OpinionDialog;
import zone.gardazo.gardazo.R;
import server.StubServer;
import zone.gardazo.gardazo.TestSupport;
import zone.gardazo.gardazo.backlog.ui.BacklogActivity;
import zone.gardazo.gardazo.chat.ui.ChatActivity;
import zone.gardazo.gardazo.entity.PusherMessage;
import zone.gardazo.gardazo.main.ui.LoveTalkDialogFragment;
import zone.gardazo.gardazo.ranking.ui.RankingListActivity;
import zone.gardazo.gardazo.widget.HomeBacklogView;
import zone.gardazo.gardazo.widget.HomeFigureView;
import zone.gardazo.gardazo.widget.HomeLoveDaysView;
import zone.gardazo.gardazo.wish.ui.WishActivity;

/** The legacy tabbed home (opened after a scanned invite) and the rating prompt only it shows. */
@RunWith(RobolectricTestRunner.class)
public class LegacyHomeJobsTest {

    private static MainActivity legacyHome(String phone, String partner, Intent intent) {
        TestSupport.signInPaired(phone, partner);
        SdkInitializer.init(RuntimeEnvironment.getApplication());   // as a start with consent given: the IM SDK set up,
        OpenImLoginManager.INSTANCE.logout2();                      // not yet logged in
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        TestSupport.settle();
        return activity;
    }

    /** A realtime event as the push receiver hands it on. */
    static PusherMessage push(String event, String data) {
        Parcel parcel = Parcel.obtain();
        parcel.writeString(String.valueOf(UserSession.getUserId()));
        parcel.writeString(UserSession.getPusherChannelName());
        parcel.writeString(event);
        parcel.writeString(data);
        parcel.setDataPosition(0);
        return new PusherMessage(parcel);
    }

    /** This home's rating prompt (homes of earlier tests stay subscribed to the app's events). */
    private static Dialog ratingDialog(MainActivity activity) {
        return ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof MarkDialog && hostOf(d.getContext()) == activity).reduce((a, b) -> b).get();
    }

    private static Context hostOf(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c;
    }

    @Test
    public void legacyHomeShowsCountsAndForwardsJumpIntent() {
        Intent jump = new Intent().setClassName("zone.gardazo.gardazo", WishActivity.class.getName());
        MainActivity activity = legacyHome("13800000201", "13800000202", new Intent().putExtra("jumpIntent", jump));
        assertEquals("0", ((TextView) activity.findViewById(R.id.lb_count_text)).getText().toString());
        assertEquals(WishActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * An unpaired user's legacy home shows no tabs and no chat (a touch where a tab lies switches none); with the store
     * open, Home's hidden controls take no touch either (the ranking entry opens nothing).
     */
    @Test
    public void unboundHomeAndItsOpenStoreHideTheirControls() {
        TestSupport.signIn("13800000207");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        TestSupport.settle();
        assertEquals(MainActivity.Tab.UNBIND, activity.currentTab);
        assertFalse(activity.findViewById(R.id.chat_btn).isShown());
        touch(activity.findViewById(R.id.notes_btn));
        assertEquals(MainActivity.Tab.UNBIND, activity.currentTab);
        TestSupport.tap(activity.findViewById(R.id.dress_btn));
        TestSupport.waitUntil(activity.findViewById(R.id.dress_up_store_layout)::isShown);
        assertFalse(activity.findViewById(R.id.self_avatar_img).isShown());
        touch(activity.findViewById(R.id.ranking_count_layout));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** A user whose couple has ended (single) opens the legacy home: it shows the single state, no tabs. */
    @Test
    public void singleUsersHomeOpens() {
        String token = TestSupport.signInPaired("13956000001", "13956000002");
        TestSupport.call(token, "POST", "v1/couple/unbind", "{}");
        TestSupport.signIn("13956000001");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        TestSupport.settle();
        assertEquals(MainActivity.Tab.SINGLE, activity.currentTab);
        assertFalse(activity.findViewById(R.id.tab_layout).isShown());
    }

    /**
     * The bound home by touch (H11): no pet-revive bar shows; the scene's love sign and backlog, ranking, chat, the
     * tabs and Dress each take their own tap.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void boundHomeTakesEachTapOnItsOwn() {
        MainActivity activity = legacyHome("13800000240", "13800000241", new Intent());
        assertFalse(activity.findViewById(R.id.pet_dead_view).isShown());
        View scene = activity.findViewById(R.id.home_layout);
        TestSupport.tap(find(scene, v -> v instanceof HomeLoveDaysView));
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof LoveTalkDialogFragment));
        TestSupport.waitUntil(OpenImLoginManager.INSTANCE::isLoggedIn);   // chat opens once the IM is in
        View[] targets = {find(scene, v -> v instanceof HomeBacklogView), activity.findViewById(R.id.ranking_count_layout),
                activity.findViewById(R.id.chat_btn)};
        Class<?>[] screens = {BacklogActivity.class, RankingListActivity.class, ChatActivity.class};
        for (int i = 0; i < targets.length; i++) {
            TestSupport.tap(targets[i]);
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        int[] tabs = {R.id.me_btn, R.id.notes_btn, R.id.home_btn};
        MainActivity.Tab[] tabbed = {MainActivity.Tab.ME, MainActivity.Tab.NOTES, MainActivity.Tab.HOME};
        for (int i = 0; i < tabs.length; i++) {
            TestSupport.tap(activity.findViewById(tabs[i]));
            assertEquals(tabbed[i], activity.currentTab);
        }
        TestSupport.tap(activity.findViewById(R.id.dress_btn));
        TestSupport.waitUntil(activity.findViewById(R.id.dress_up_store_layout)::isShown);
    }

    /** H11: a tap on the partner's figure opens its menu. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void partnersFigureOpensItsMenu() {
        MainActivity activity = legacyHome("13800000242", "13800000243", new Intent());
        View figure = find(activity.findViewById(R.id.home_layout), v -> v instanceof HomeFigureView && v.isShown() && !((HomeFigureView) v).isMatchedSeat());
        TestSupport.tap(figure.findViewById(R.id.click_btn));
        TestSupport.waitUntil(() -> ((MotionLayout) activity.findViewById(R.id.menu_layout)).getTargetPosition() == 1f);
        String partner = StubServer.signIn("13800000243");
        TestSupport.tap(activity.findViewById(R.id.sad_btn));   // the menu's far end lies in the window
        TestSupport.waitUntil(() -> TestSupport.call(partner, "POST", "v1/spaces/interactions/receptions", "{}").toString().contains("\"interact_type\":4"));
    }

    /** The first view under this one (itself included) that matches. */
    private static View find(View view, Predicate<View> match) {
        if (match.test(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) return found;
        }
        return null;
    }

    /** A touch at the view's middle through its window, whether the view shows or not. */
    private static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        TestSupport.settle();
    }

    /** The app.grading push prompts for a rating; a rating under 5 thanks the user and takes written feedback. */
    @Test
    public void lowRatingLeadsToFeedback() {
        MainActivity activity = legacyHome("13800000203", "13800000204", new Intent());
        activity.onPusherMessage(push("app.grading", "{\"touch_type\":1,\"message\":\"喜欢我们吗\"}"));
        ratingDialog(activity).findViewById(R.id.star_3_img).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Dialog opinion = ShadowDialog.getLatestDialog();
        assertTrue(opinion instanceof OpinionDialog);
        ((EditText) opinion.findViewById(R.id.opinion_content_et)).setText("多一些互动");
        opinion.findViewById(R.id.submit_btn).performClick();
        TestSupport.waitUntil(() -> "感谢您的反馈哦，我们会好好加油哒～".equals(TestSupport.lastToast()));
    }

    /** Five stars open the app's page in the market (a market app is installed). */
    @Test
    public void fiveStarsOpenMarket() {
        MainActivity activity = legacyHome("13800000205", "13800000206", new Intent());
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.AssetBrowserActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("market");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(store);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(store, filter);
        activity.onPusherMessage(push("app.grading", "{\"touch_type\":1,\"message\":\"喜欢我们吗\"}"));
        ratingDialog(activity).findViewById(R.id.star_5_img).performClick();
        TestSupport.waitUntil(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(activity).getNextStartedActivity();
            return next != null && Uri.parse("market://details?id=zone.gardazo.gardazo").equals(next.getData());
        });
    }
}
