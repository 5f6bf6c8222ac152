package zone.gardazo.gardazo.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.libpag.PAGView;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import com.google.gson.JsonObject;
import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import server.StubServer;

import api.ApiService;
import app.chat.MessageSender;
import app.core.AppCacheDirs;
import app.core.PrefKeys;
import app.core.Prefs;
import app.core.UserSession;
import app.ui.dialog.DatePickerView;
import chat.presenter.ChatPresenter;
import app.syvinex.ui.SyviNexStoreConsumptionDialog;
import app.ui.view.AdConfig;
import dialogs.GuideDialog;
import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.TestSupport;
import zone.gardazo.gardazo.WidgetHost;
import zone.gardazo.gardazo.pusher.PusherService;
import zone.gardazo.gardazo.anniversary.ui.AnniversaryActivity;
import zone.gardazo.gardazo.chat.ChatJobsTest;
import zone.gardazo.gardazo.chat.ui.ChatActivity;
import zone.gardazo.gardazo.entity.UserInfoBody;
import zone.gardazo.gardazo.entity.HomeConfig;
import zone.gardazo.gardazo.widget.HomeFigureView;
import zone.gardazo.gardazo.desktopImage.ui.DesktopImageActivity;
import zone.gardazo.gardazo.photoAlbum.ui.PhotoAlbumActivity;
import zone.gardazo.gardazo.photoAlbum.ui.PhotoAlbumDetailActivity;
import zone.gardazo.gardazo.talrolin.ui.TalroLinActivity;
import zone.gardazo.gardazo.widget.HomeLoveDaysView;
import zone.gardazo.gardazo.common.ui.GuestLoginDialog;
import zone.gardazo.gardazo.common.ui.QwyWebActivity;
import zone.gardazo.gardazo.common.ui.SimpleMsgDialog;
import zone.gardazo.gardazo.pet.ui.PetInfoActivity;
import zone.gardazo.gardazo.wish.ui.WishActivity;

/** The couple home (launcher flow) as a signed-in, paired user against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Home as a paired user. Its first user-info events may come before its EventBus subscription (a fast local
     * server), so once that first load is over (a load still running makes the next one a no-op), Home is brought to
     * the front once more, which reloads with the subscription in place; that load too is over before a test goes on.
     */
    private static MainActivity home(String phone, String partner) {
        TestSupport.signInPaired(phone, partner);
        return home();
    }

    private static MainActivity home() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        waitForSessionLoad();
        home.newIntent(new Intent());
        waitForSessionLoad();
        return home.get();
    }

    private static void waitForSessionLoad() {
        TestSupport.waitUntil(() -> UserSession.getSettingConfig() != null && ReflectionHelpers.<Disposable>getStaticField(
                UserSession.class, "settingsDisposable").isDisposed());
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return (T) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The figure Home shows for me (mine) or for my partner: its tap area opens the figure menu. */
    static HomeFigureView figure(View view, boolean mine) {
        if (view instanceof HomeFigureView && view.getVisibility() == View.VISIBLE
                && Boolean.valueOf(mine).equals(((HomeFigureView) view).isMatchedSeat())) return (HomeFigureView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            HomeFigureView found = figure(((ViewGroup) view).getChildAt(i), mine);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void homeShowsCountersAndLoadsOutfit() {
        MainActivity activity = home("13800000101", "13800000102");
        assertEquals("0", ((TextView) activity.findViewById(R.id.coin_count_text)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.couple_avatar_img).getVisibility());
        View scene = activity.findViewById(R.id.home_layout);   // the scene lies in the window
        assertTrue(scene.getHeight() > 0 && scene.getTop() < activity.getWindow().getDecorView().getHeight());
        TestSupport.waitUntil(() -> UserSession.getSyviNexDetailCached() != null);
    }

    /** Each of the box's five targets lies inside its window and a tap at its middle (a 0x0 target takes none) opens its screen. */
    @Test
    public void boxOpensItsFeatures() {
        MainActivity activity = home("13800000103", "13800000104");
        int[] targets = {R.id.anniversary_layout, R.id.desktop_image_layout, R.id.love_circle_layout,
                R.id.photo_album_layout, R.id.wish_layout};
        Class<?>[] screens = {AnniversaryActivity.class, DesktopImageActivity.class, TalroLinActivity.class,
                PhotoAlbumActivity.class, WishActivity.class};
        for (int i = 0; i < targets.length; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);   // past the box button's repeat-click guard
            activity.findViewById(R.id.boxImg).performClick();
            ShadowLooper.idleMainLooper();
            View target = ShadowDialog.getLatestDialog().findViewById(targets[i]);
            View window = target.getRootView();
            int[] at = new int[2];
            target.getLocationInWindow(at);
            assertTrue(at[1] + target.getHeight() <= window.getHeight());
            float x = at[0] + target.getWidth() / 2f, y = at[1] + target.getHeight() / 2f;
            window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
            ShadowLooper.idleMainLooper();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** H4: "love" and "miss", tapped in the menu of the partner's figure, reach the partner's phone. */
    @Test
    public void interactionReachesPartner() {
        MainActivity activity = home("13800000105", "13800000106");
        String partner = StubServer.signIn("13800000106");
        TestSupport.tap(figure(activity.getWindow().getDecorView(), false).findViewById(R.id.click_btn));
        TestSupport.waitUntil(() -> ((MotionLayout) activity.findViewById(R.id.menu_layout)).getTargetPosition() == 1f);
        int[] buttons = {R.id.love_btn, R.id.miss_btn};   // no frames run here, so the menu stays open after a send
        for (int i = 0; i < buttons.length; i++) {
            TestSupport.tap(activity.findViewById(buttons[i]));
            String sent = "\"interact_type\":" + (i + 1);
            TestSupport.waitUntil(() -> TestSupport.call(partner, "POST", "v1/spaces/interactions/receptions", "{}").toString().contains(sent));
        }
    }

    /** H4: each of the partner's four interactions puts a bubble on my figure; tapping it replays the interaction. */
    @Test
    public void partnersInteractionsReplayOnTap() {
        MainActivity activity = home("13800000125", "13800000126");
        TestSupport.startRealtime();
        String partner = StubServer.signIn("13800000126");
        View overlay = activity.findViewById(R.id.interactions_view), falling = overlay.findViewById(R.id.fallingContainer);
        View[] replays = {overlay.findViewById(R.id.pagView), falling, overlay.findViewById(R.id.pagBgView), falling};
        int[] dropped = {0};   // each image leaves as its fall ends (at once here, at zero duration), so count them as they come
        ((ViewGroup) falling).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                dropped[0]++;
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        for (int type = 1; type <= 4; type++) {
            TestSupport.call(partner, "POST", "v1/spaces/interactions", "{\"type\":" + type + "}");
            View bubble = figure(activity.getWindow().getDecorView(), true).findViewById(R.id.bubbleBtn);
            TestSupport.waitUntil(bubble::isShown);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);   // past the bubble's repeat-click guard
            TestSupport.tap(bubble);
            TestSupport.settle();
            View replay = replays[type - 1];   // love and angry play their animations, miss and sad drop 31 images each over the scene
            assertTrue(replay instanceof PAGView ? ((PAGView) replay).getComposition() != null
                    : dropped[0] == 31 * type / 2 && replay.getHeight() == overlay.getHeight());
        }
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);   // past the longest wait and fall, 4 + 5.5 s
        assertEquals(0, ((ViewGroup) falling).getChildCount());   // both drops' images have left the scene
    }

    @Test
    public void guestPastThreeInteractionsIsAskedToLogIn() {
        Prefs.putBoolean(PrefKeys.AGREE_AGREEMENT, true);
        Prefs.putBoolean(PrefKeys.GUEST, true);
        Prefs.putInt(PrefKeys.GUEST_SEND_FIGURE_INTERACTION_TIMES, 3);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.love_btn).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof GuestLoginDialog);
    }

    /** The partner's sex change seats a man and a woman: my figure's menu opens the posture picker. */
    @Test
    public void postureIsSavedOnServer() {
        TestSupport.signInPaired("13800000107", "13800000108");
        TestSupport.signIn("13800000108");
        UserInfoBody woman = new UserInfoBody();
        woman.sex = 2;
        ApiService.getInstance().userApi().updateUserInfo(woman).blockingFirst();
        TestSupport.signIn("13800000107");
        MainActivity activity = home();
        TestSupport.tap(figure(activity.getWindow().getDecorView(), true).findViewById(R.id.click_btn));
        drawUntil(activity, () -> ((MotionLayout) activity.findViewById(R.id.menu_layout)).getProgress() == 1f);
        TestSupport.tap(activity.findViewById(R.id.posture_btn));
        drawUntil(activity, () -> !activity.findViewById(R.id.mask_view).isShown());   // the menu has collapsed
        View mark1 = activity.findViewById(R.id.posture_1_selected_layout), mark2 = activity.findViewById(R.id.posture_2_selected_layout);
        assertTrue(mark1.isShown() && mark1.getHeight() > 0 && !mark2.isShown());   // the saved posture (3) is marked
        TestSupport.tap(activity.findViewById(R.id.posture_2_btn));
        assertTrue(mark2.isShown() && mark2.getHeight() > 0 && !mark1.isShown());
        TestSupport.tap(activity.findViewById(R.id.save_btn));
        TestSupport.settle();
        UserSession.clearSession();
        UserSession.fetchUserInfo();
        TestSupport.waitUntil(() -> UserSession.getSpaceInfo() != null);
        assertEquals(4, UserSession.getSpaceInfo().getFigure_type());
    }

    /** Draws Home's frames until the condition holds: the figure menu's MotionLayout moves only as it is drawn. */
    private static void drawUntil(MainActivity activity, BooleanSupplier done) {
        Canvas frame = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        TestSupport.waitUntil(() -> {
            activity.getWindow().getDecorView().draw(frame);
            return done.getAsBoolean();
        });
    }

    /** H7 and the scene's entries: the love sign, the wish jar and the desktop-image item each open their page at a tap. */
    @Test
    public void loveSignWishJarAndDesktopItemOpenTheirPages() {
        MainActivity activity = home("13800000127", "13800000128");
        TestSupport.tap(activity.findViewById(R.id.love_sign_pag_view));
        assertEquals(AdConfig.LOVE_SIGN, shadowOf(activity).getNextStartedActivity().getStringExtra("route"));
        TestSupport.tap(item(activity.findViewById(R.id.home_layout), 6));
        assertEquals(WishActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        TestSupport.tap(item(activity.findViewById(R.id.home_layout), 8));
        assertEquals(DesktopImageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The scene's item of this type (HomeLayout tags each item's view with its config). */
    private static View item(View view, int type) {
        if (view.getTag() instanceof HomeConfig.Item && ((HomeConfig.Item) view.getTag()).type == type) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = item(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The shown text view that reads s. */
    private static View text(View view, String s) {
        if (view instanceof TextView && view.isShown() && s.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = text(((ViewGroup) view).getChildAt(i), s);
            if (found != null) return found;
        }
        return null;
    }

    /** H3 by touch: the open store hides Home's controls; owned, a tab, for me, reset and save each do their own job, nothing behind opens. */
    @Test
    public void storeControlsTakeTheirOwnTaps() {
        MainActivity activity = home("13800000136", "13800000137");
        View store = activity.findViewById(R.id.dress_up_store_layout);
        TestSupport.tap(activity.findViewById(R.id.dress_img));
        TestSupport.waitUntil(() -> text(store, "60L币") != null);
        assertFalse(activity.findViewById(R.id.self_avatar_img).isShown());
        TestSupport.tap(store.findViewById(R.id.ownedBtn));           // owned only: the 60-coin outfit leaves the list
        TestSupport.waitUntil(() -> text(store, "60L币") == null);
        TestSupport.tap(store.findViewById(R.id.ownedBtn));
        ViewPager2 pager = store.findViewById(R.id.viewPager);
        TestSupport.tap(text(store, "上衣"));
        assertEquals(1, pager.getCurrentItem());
        TestSupport.tap(text(store, "全部"));
        assertEquals(0, pager.getCurrentItem());
        TestSupport.tap(store.findViewById(R.id.syviNexForTaBtn));
        TestSupport.tap(store.findViewById(R.id.syviNexForMeBtn));
        assertTrue(store.findViewById(R.id.syviNexForMeBg).isShown());
        TestSupport.tap(store.findViewById(R.id.resetBtn));
        assertTrue(ShadowDialog.getLatestDialog() instanceof SimpleMsgDialog && ShadowDialog.getLatestDialog().isShowing());
        TestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.cancelBtn));
        TestSupport.waitUntil(() -> text(store, "60L币") != null);
        TestSupport.tap(text(store, "60L币"));
        TestSupport.tap(store.findViewById(R.id.saveBtn));
        assertTrue(ShadowDialog.getLatestDialog() instanceof SyviNexStoreConsumptionDialog && ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** G1, H8 by touch: the open bag's tabs switch it and its free clock-in close ends that event on the server; nothing behind opens. */
    @Test
    public void bagTabsAndFreeClockInCloseTakeTheirOwnTaps() {
        StubServer.ensureStarted();
        StubServer.signIn("13800000138");
        StubServer.startEvent("13800000138", 7, "event_1690190092");
        MainActivity activity = home("13800000138", "13800000139");
        TestSupport.waitUntil(() -> activity.findViewById(R.id.pet_click_view) != null && activity.findViewById(R.id.pet_click_view).isShown());
        TestSupport.tap(activity.findViewById(R.id.pet_click_view));
        PetInfoActivity info = Robolectric.buildActivity(PetInfoActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        TestSupport.tap(info.findViewById(R.id.foodLayout));
        TestSupport.waitUntil(() -> activity.findViewById(R.id.pet_bag_view).isShown());   // once its props are in
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);             // the bag has slid in: its taps count
        for (int tab : new int[]{R.id.drug_btn, R.id.toy_btn, R.id.food_btn}) {
            TestSupport.tap(activity.findViewById(tab));
            assertTrue(((android.widget.Checkable) activity.findViewById(tab)).isChecked());
        }
        TestSupport.tap(activity.findViewById(R.id.free_clock_in_close_btn));
        assertFalse(activity.findViewById(R.id.free_clock_in_layout).isShown());
        TestSupport.waitUntil(() -> UserSession.getUserInfo().complex_events.isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** The partner's like of my love-circle post lights Home's box dot (the others stay off); the box shows the count. */
    @Test
    public void partnersLikeShowsOnTheBoxDotAndItsLoveCircleBadge() {
        String me = TestSupport.signInPaired("13800000140", "13800000141");
        MainActivity activity = home();
        TestSupport.startRealtime();
        View dot = activity.findViewById(R.id.box_un_read_view);
        assertFalse(dot.isShown());
        String post = TestSupport.call(me, "POST", "v1/tweets", "{\"type\":1}").getAsJsonObject("data")
                .getAsJsonObject("tweet").get("id").getAsString();
        TestSupport.call(StubServer.signIn("13800000141"), "POST", "v1/tweets/" + post + "/likes", "{\"type\":1}");
        TestSupport.waitUntil(dot::isShown);
        assertTrue(dot.getBackground() != null && dot.getWidth() > 0);
        assertFalse(activity.findViewById(R.id.daily_un_read_view).isShown() || activity.findViewById(R.id.settings_un_read_view).isShown());
        TestSupport.tap(activity.findViewById(R.id.boxImg));
        TextView badge = ShadowDialog.getLatestDialog().findViewById(R.id.love_circle_unread_view);
        assertTrue(badge.isShown() && "1".contentEquals(badge.getText()));
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.photo_album_unread_view).isShown());
    }

    /** A single user's Home loads its outfit and the dress-up store like a couple's, with no error toast. */
    @Test
    public void singleUsersHomeOpensWithoutErrorToast() {
        TestSupport.signIn("13800000129");
        home();
        TestSupport.settle();
        assertNotEquals("空间未绑定", TestSupport.lastToast());   // an earlier test's late result may toast meanwhile
    }

    /** The partner's new album photo lights the box's photo-album dot; opening that album clears it. */
    @Test
    public void partnersAlbumPhotoShowsOnTheBoxUntilTheAlbumIsOpened() throws Exception {
        TestSupport.signInPaired("13800000142", "13800000143");
        MainActivity activity = home();
        TestSupport.startRealtime();
        partnersAlbumPhoto(StubServer.signIn("13800000143"));
        TestSupport.waitUntil(activity.findViewById(R.id.box_un_read_view)::isShown);
        TestSupport.tap(activity.findViewById(R.id.boxImg));
        View albumTile = ShadowDialog.getLatestDialog().findViewById(R.id.photo_album_layout);
        assertTrue(albumTile.findViewById(R.id.photo_album_unread_view).isShown());
        TestSupport.tap(albumTile);
        PhotoAlbumActivity albums = Robolectric.buildActivity(PhotoAlbumActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView list = albums.findViewById(R.id.album_recycler);
        TestSupport.waitUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        TestSupport.tap(list.findViewHolderForAdapterPosition(1).itemView);
        Robolectric.buildActivity(PhotoAlbumDetailActivity.class, shadowOf(albums).getNextStartedActivity()).setup();
        TestSupport.waitUntil(() -> !activity.findViewById(R.id.box_un_read_view).isShown());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);   // past the box button's repeat-click guard
        TestSupport.tap(activity.findViewById(R.id.boxImg));
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.photo_album_unread_view).isShown());
    }

    /** H1 → C1: the partner's two texts show 2 on Home's chat badge; read in the chat, it is gone; a third shows 1. */
    @Test
    public void chatBadgeCountsTextsUntilTheChatIsRead() {
        // chats earlier tests in this JVM left open (resumed) would read the partner's texts: they stop listening
        ReflectionHelpers.<List<?>>getStaticField(MessageSender.class, "listObservers")
                .removeIf(o -> o.getClass().getName().startsWith(ChatPresenter.class.getName() + "$"));
        ChatJobsTest.signInChat("13800000176", "13800000177");   // the IM started, as after the agreement
        MainActivity activity = home();
        TextView badge = activity.findViewById(R.id.chat_un_read_view);
        ChatJobsTest.partnerSays("13800000177", "在吗");
        ChatJobsTest.partnerSays("13800000177", "想你了");
        TestSupport.waitUntil(() -> badge.isShown() && "2".contentEquals(badge.getText()));
        TestSupport.tap(activity.findViewById(R.id.chat_img));
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        TestSupport.waitUntil(() -> !badge.isShown());
        chat.pause().stop().destroy();
        ChatJobsTest.partnerSays("13800000177", "晚安");
        TestSupport.waitUntil(() -> badge.isShown() && "1".contentEquals(badge.getText()));
    }

    /** The partner's phone makes an album and puts a photo in it as the app uploads one: credential, object, callback. */
    private static void partnersAlbumPhoto(String partner) throws Exception {
        String album = TestSupport.call(partner, "POST", "v1/couple/album", "{\"title\":\"旅行\"}").getAsJsonObject("data").get("id").getAsString();
        JsonObject oss = TestSupport.call(partner, "POST", "v1/resources/uploads/photo_album_images", "{\"album_id\":" + album + "}")
                .getAsJsonObject("data").getAsJsonObject("oss");
        JsonObject sts = oss.getAsJsonObject("sts_credential");
        String key = oss.get("object").getAsString() + ".jpg", base = StubServer.ensureStarted();
        new OkHttpClient().newCall(new Request.Builder().url(base + "uploads/" + key)
                .header("Authorization", "OSS " + sts.get("access_key_id").getAsString() + ":-")
                .header("x-oss-security-token", sts.get("security_token").getAsString())
                .put(RequestBody.create(new byte[]{1}, MediaType.get("image/jpeg"))).build()).execute().close();
        TestSupport.call(partner, "POST", oss.getAsJsonObject("callback").get("url").getAsString().substring(base.length()),
                "object=" + key + "&size=1&mimeType=image/jpeg");
    }

    /** The partner's pet care raises the couple's sweetness, shown on Home live. */
    @Test
    public void partnersPetCareRaisesSweetnessLive() {
        MainActivity activity = home("13800000134", "13800000135");
        TestSupport.startRealtime();
        TextView sweet = activity.findViewById(R.id.sweet_count_text);
        String raised = String.valueOf(Integer.parseInt(sweet.getText().toString()) + 1);
        TestSupport.call(StubServer.signIn("13800000135"), "POST", "v1/pets/interactions", "{\"type\":1,\"pet_prop_sample_id\":3}");
        TestSupport.waitUntil(() -> raised.equals(sweet.getText().toString()));
    }

    @Test
    public void coinCounterOpensRechargePage() {
        MainActivity activity = home("13800000109", "13800000110");
        activity.findViewById(R.id.coin_layout).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(QwyWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(AdConfig.RECHARGE, next.getStringExtra("route"));
    }

    @Test
    public void loveDaysCardShowsDaysAndOpensAnniversaries() {
        MainActivity activity = home("13800000111", "13800000112");
        find(activity.getWindow().getDecorView(), HomeLoveDaysView.class).performClick();
        TestSupport.settle();
        View card = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LoveTalkDialogFragment).findFirst().get().getView();
        assertTrue(((TextView) card.findViewById(R.id.love_each_other_days_text)).getText().toString().matches("\\d+"));
        card.findViewById(R.id.anniversary_layout).performClick();
        assertEquals(AnniversaryActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The card's start date goes to the server through the date picker and comes back as the day count; the card saves to the gallery. */
    @Test
    public void loveDaysCardChangesStartDateAndSavesToGallery() {
        MainActivity activity = home("13800000123", "13800000124");
        find(activity.getWindow().getDecorView(), HomeLoveDaysView.class).performClick();
        TestSupport.settle();
        LoveTalkDialogFragment card = (LoveTalkDialogFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LoveTalkDialogFragment).findFirst().get();
        // the card's own user-info load is over first: while it runs, the reload after the change would be a no-op
        TestSupport.waitUntil(() -> ReflectionHelpers.<Disposable>getStaticField(UserSession.class, "userInfoDisposable").isDisposed());
        card.getBinding().updateDateLayout.performClick();
        DatePickerView picker = ReflectionHelpers.getField(card, "resultCallback");
        assertTrue(picker.pickerView.isShowing());
        picker.setSelectedTime(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(10));
        picker.confirmView.performClick();
        TestSupport.waitUntil(() -> "11".contentEquals(card.getBinding().loveEachOtherDaysText.getText()));
        card.getBinding().saveLayout.performClick();
        assertTrue(shadowOf(activity.getContentResolver()).getInsertStatements().stream()
                .anyMatch(i -> "image/jpeg".equals(i.getContentValues().getAsString(MediaStore.MediaColumns.MIME_TYPE))));
        assertTrue(new File(AppCacheDirs.getImageDir(activity)).listFiles()[0].length() > 0);
    }

    @Test
    public void deviceInfoIsReportedWhenAsked() {
        home("13800000113", "13800000114");
        TestSupport.settle();
        UserSession.clearSession();
        UserSession.fetchUserInfo();
        TestSupport.waitUntil(() -> UserSession.getUserInfo() != null);
        assertFalse(UserSession.getUserInfo().isNeed_device_info());
    }

    @Test
    public void launchHandsOnJumpTarget() {
        TestSupport.signInPaired("13800000115", "13800000116");
        Intent jump = new Intent(RuntimeEnvironment.getApplication(), WishActivity.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("jumpIntent", jump)).setup().get();
        assertEquals(WishActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The partner's interaction reaches Home live: stand-in server, realtime service, receiver, Home's listener. */
    @Test
    public void partnersInteractionArrivesLive() throws Exception {
        home("13800000117", "13800000118");
        Robolectric.buildService(PusherService.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create();
        OkHttpClient http = new OkHttpClient();
        Request interact = new Request.Builder().url(StubServer.ensureStarted() + "v1/spaces/interactions")
                .header("Authorization", StubServer.signIn("13800000118"))
                .post(RequestBody.create("{\"type\":2}", MediaType.get("application/json"))).build();
        for (int i = 0; i < 40 && MainActivity.Companion.getInteractType() != 2; i++) {
            http.newCall(interact).execute().close();
            TestSupport.settle();
        }
        assertEquals(2, MainActivity.Companion.getInteractType());
    }

    /** H10: this user's paid order shows its coins on Home live; the partner's new sex asks to restart. */
    @Test
    public void paidOrderAndPartnersSexChangeArriveLive() {
        MainActivity activity = home("13800000130", "13800000131");
        TestSupport.startRealtime();
        StubServer.markOrderPaid(ApiService.getInstance().getApi().createRechargeOrder(1).blockingFirst().getData().getOrder_lb_no());
        TestSupport.waitUntil(() -> "100".equals(((TextView) activity.findViewById(R.id.coin_count_text)).getText().toString()));
        TestSupport.call(StubServer.signIn("13800000131"), "POST", "v1/user/info", "{\"sex\":2}");
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && activity.getString(R.string.gender_change_tip)
                .equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.msgText)).getText().toString()));
        waitForSessionLoad();           // the reload the change asked for is over before the next test
        TestSupport.settle();
    }

    /** H10: pairing, unpairing and a paid space recovery, each done on the partner's phone, reach Home live. */
    @Test
    public void pairingUnpairingAndRecoveryArriveLive() {
        zone.gardazo.gardazo.login.ui.LoginJobsTest.closeEarlierScreens();   // they stop watching the single user
        String token = TestSupport.signIn("13800000132");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForSessionLoad();
        TestSupport.startRealtime();
        String partner = StubServer.signIn("13800000133");
        String code = TestSupport.call(token, "GET", "v1/couple/invite", null).getAsJsonObject("data").get("code").getAsString();
        TestSupport.call(partner, "POST", "v1/couple/join", "{\"invite_code\":\"" + code + "\"}");
        TestSupport.waitUntil(() -> UserSession.isAffectionZero() && shadowOf(activity).getNextStartedActivity() != null);
        waitForSessionLoad();           // each reload is over before the next change: a second one meanwhile is a no-op
        TestSupport.call(partner, "POST", "v1/couple/unbind", "{}");
        TestSupport.waitUntil(() -> UserSession.getSpaceInfo() == null && shadowOf(activity).getNextStartedActivity() != null);
        waitForSessionLoad();
        String order = TestSupport.call(partner, "POST", "v1/spaces/recoveries", "{\"payment_type\":1}")
                .getAsJsonObject("data").get("order_lb_no").getAsString();
        StubServer.markOrderPaid(order);
        TestSupport.waitUntil(UserSession::isAffectionZero);
        waitForSessionLoad();
        TestSupport.settle();
    }

    /** The love widget, refreshed by Home once the user info is in, shows the couple's days (paired today: day 1). */
    @Test
    @Config(shadows = WidgetHost.class)
    public void loveWidgetShowsDaysTogether() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        int id = widgets.createWidget(LoveWidget.class, R.layout.love_wid);
        home("13800000119", "13800000120");
        TestSupport.waitUntil(() -> "1".equals(((TextView) widgets.getViewFor(id)
                .findViewById(R.id.love_wid_days_counter)).getText().toString()));
    }

    /** A running guide event pops the guide up; closing it reports feedback, which ends the event on the server. */
    @Test
    public void guideEventShowsAndClosingItEndsTheEvent() {
        StubServer.ensureStarted();
        StubServer.signIn("13800000121");
        StubServer.startEvent("13800000121", 6, "event_1690190091");
        MainActivity home = home("13800000121", "13800000122");
        // the guide shows 2 s after Home has the user's info, which may come late on a loaded machine
        TestSupport.waitUntil(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return ShadowDialog.getLatestDialog() instanceof GuideDialog && ShadowDialog.getLatestDialog().isShowing();
        });
        ShadowDialog.getLatestDialog().onBackPressed();
        TestSupport.waitUntil(() -> UserSession.getUserInfo().complex_events.isEmpty());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(home.isFinishing());
    }
}
