/*
 * Drives the pet and sweetness-ranking screens end to end: TestSupport signs couples in, CoupleApi
 * calls made with blockingFirst and StubServer calls set or read server state, and the activities
 * are opened on a tall xhdpi screen. open pauses the Choreographer, so frames and the screens'
 * endless animations run only when a test idles the main looper; the local waitUntil and tap idle
 * it before each check or touch, and latestDialog idles it before reading a dialog. shows and row
 * search a view tree for text, and care uses up the starting prop stock in a fixed order. API
 * calls act for whoever TestSupport signed in last, so tests switch users before calling them.
 */
package zone.gardazo.gardazo.ranking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import api.ApiService;
import api.CoupleApi;
import app.core.UserSession;
import com.pusher.client.Pusher;
import server.StubServer;
import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.TestSupport;
import zone.gardazo.gardazo.common.ui.AddressManageActivity;
import zone.gardazo.gardazo.entity.AddAddressBody;
import zone.gardazo.gardazo.entity.BuySyviNexBody;
import zone.gardazo.gardazo.entity.PetPropBean;
import zone.gardazo.gardazo.entity.RankingEntity;
import zone.gardazo.gardazo.entity.UsePetPropBody;
import zone.gardazo.gardazo.main.ui.MainActivity;
import zone.gardazo.gardazo.pet.ui.PetDeadActivity;
import zone.gardazo.gardazo.pet.ui.PetGiftActivity;
import zone.gardazo.gardazo.pet.ui.PetInfoActivity;
import zone.gardazo.gardazo.pet.ui.PetPropDropActivity;
import zone.gardazo.gardazo.pusher.PusherService;
import zone.gardazo.gardazo.ranking.ui.RankingListActivity;
import zone.gardazo.gardazo.ranking.ui.RankingReceivedGiftActivity;
import zone.gardazo.gardazo.ranking.ui.RankingRecordActivity;

/** The pet and sweetness-ranking jobs (G1-G9) against the backend stand-in; each test signs in its own couple. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp-xhdpi")
public class PetJobsTest {
    /**
     * Used as the Context for Intent.setClass and as the place whose shadow records activities and
     * services started through it.
     */
    private static final Application APP = RuntimeEnvironment.getApplication();

    /**
     * Fetched on each call rather than cached; tests switch the signed-in user with TestSupport
     * between calls.
     */
    private static CoupleApi api() {
        return ApiService.getInstance().getApi();
    }

    /** Cares for the pet n times with the stock's props (3 of each at the start), as the bag does. */
    private static void care(int n) {
        // Each row is the pair of arguments for UsePetPropBody; i / 3 moves to the next row every
        // third use because each prop starts with a stock of 3. With n = 5, uses 0 to 2 take row 0
        // and uses 3 and 4 take row 1; n above 12 runs past the table.
        int[][] props = {{2, 1}, {2, 2}, {1, 3}, {1, 4}};
        for (int i = 0; i < n; i++) api().usePetProp(new UsePetPropBody(props[i / 3][0], props[i / 3][1])).blockingFirst();
    }

    /**
     * Searches only the food list and returns -1 when no food has that sample id.
     */
    private static int stock(int sampleId) {
        for (PetPropBean p : api().getPetProps().blockingFirst().getData().getPet_prop_foods()) {
            if (p.getPet_prop_sample_id() == sampleId) return p.getCount();
        }
        return -1;
    }

    /**
     * The pet screens animate without end (intimacy icons every 800 ms): once one opens, frames run only as a test lets
     * time pass. Not before: a sign-in waits without letting time pass, and a frame held back holds back its result.
     */
    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // Paused before the activity is built, so its first frames are held until the test lets
        // time pass.
        ShadowChoreographer.setPaused(true);
        return Robolectric.buildActivity(cls, intent.setClass(APP, cls)).setup().get();
    }

    private static Dialog latestDialog() {
        // Lets 100 ms pass so that a dialog shown from a posted step exists before the latest one
        // is read.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Depth-first search for any TextView under v whose text contains s; v itself is checked
     * first.
     */
    private static boolean shows(View v, String s) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(s)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), s)) return true;
        }
        return false;
    }

    /** Waits as TestSupport does, letting 50 ms pass each round so that frames run. */
    private static void waitUntil(BooleanSupplier condition) {
        TestSupport.waitUntil(() -> {
            // Time passes before each check, so a result that needs a frame can appear between
            // rounds.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    /**
     * Taps through the window once a frame has laid out what the code set (frames run only as time passes), the view
     * scrolled into the window as a finger would (a window out of touch mode scrolls to its focus).
     */
    private static void tap(View v) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The rectangle covers the whole view and immediate is true, so any scrolling parent
        // brings it into the window before the touch is sent.
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        TestSupport.tap(v);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void renamesThePet() {
        TestSupport.signInPaired("13920000001", "13920000002");
        PetInfoActivity a = open(PetInfoActivity.class, new Intent());
        // Waits for the loaded nickname, so the rename starts from the server's pet and the later
        // wait can only succeed after the change.
        waitUntil(() -> text(a, R.id.nicknameText).equals("小甜心"));
        a.findViewById(R.id.nicknameBtn).performClick();
        Dialog input = latestDialog();
        ((EditText) input.findViewById(R.id.input_et)).setText("团子");
        input.findViewById(R.id.confirm_text).performClick();
        waitUntil(() -> text(a, R.id.nicknameText).equals("团子"));
        assertEquals("团子", api().getPetInfo().blockingFirst().getData().getPet().getName());
    }

    /** After only the partner cared, the pet's info shows my intimacy 0 and my partner's 2. */
    @Test
    public void petInfoShowsOwnAndPartnersIntimacy() {
        TestSupport.signInPaired("13920000028", "13920000029");
        // Signing in as the partner makes the two cares count for the partner, leaving the first
        // user's intimacy at 0.
        TestSupport.signIn("13920000029");
        care(2);
        TestSupport.signIn("13920000028");
        PetInfoActivity a = open(PetInfoActivity.class, new Intent());
        waitUntil(() -> text(a, R.id.coupleIntimacyText).equals("2"));
        assertEquals("0", text(a, R.id.selfIntimacyText));
    }

    @Test
    public void revivesADeadPetOnceCoinsAreEnough() {
        StubServer.signIn("13920000003");
        StubServer.signIn("13920000004");
        StubServer.pair("13920000003", "13920000004");
        // The pet is left unattended on the server before any screen opens, so PetDeadActivity has
        // a dead pet to revive.
        StubServer.leavePetAlone("13920000003", 48);
        TestSupport.signIn("13920000003");
        PetDeadActivity a = open(PetDeadActivity.class, new Intent());
        a.findViewById(R.id.revive_text).performClick();
        // The first revive fails because the account has no coins; the test waits for the dialog
        // that says so.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Not enough coins"));
        latestDialog().dismiss();
        // Creating a recharge order and marking it paid on the server gives the account coins
        // before the second try.
        StubServer.markOrderPaid(api().createRechargeOrder(1).blockingFirst().getData().getOrder_lb_no());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);   // past the repeat-tap guard
        a.findViewById(R.id.revive_text).performClick();
        waitUntil(a::isFinishing);
        assertTrue(api().getPetInfo().blockingFirst().getData().getPet().getState() != 6);   // 6: dead
    }

    @Test
    public void receivesThePetsGift() {
        TestSupport.signInPaired("13920000005", "13920000006");
        care(10);                                           // the pet grows a level and brings a gift
        TestSupport.signIn("13920000005");
        // Read after signing in as this user, because stock is kept per signed-in account.
        int before = stock(2);
        PetGiftActivity a = open(PetGiftActivity.class, new Intent());
        assertEquals("Lv.2 礼物", text(a, R.id.title_text));
        a.findViewById(R.id.receive_gift_btn).performClick();
        // Receiving the gift adds one of food sample 2, and the screen then closes itself.
        waitUntil(() -> stock(2) == before + 1);
        waitUntil(a::isFinishing);
    }

    @Test
    public void rankingShowsOwnSweetnessAndTheStrategies() {
        TestSupport.signInPaired("13920000007", "13920000008");
        care(1);
        RankingListActivity a = open(RankingListActivity.class, new Intent());
        waitUntil(() -> text(a, R.id.oursSweetNumText).equals("1"));
        assertFalse(a.findViewById(R.id.blurLayout).isShown());
        RankingEntity ranks = api().getRankings(1).blockingFirst().getData();
        // With 20 couples and rank 5, the expected percentage is (20 - 5) * 100.0 / 20 = 75.0.
        int total = ranks.sweetnesses.size(), rank = ranks.sweetness.rank.rank;
        assertEquals(String.valueOf(rank), text(a, R.id.rankingPositionText));
        assertEquals((total - rank) * 100.0 / total,                          // ahead of the couples behind, in percent
                Double.parseDouble(text(a, R.id.rankingPercentageText).replaceAll("[^0-9.]", "")), 0.01);
        assertFalse(a.findViewById(R.id.weekGiftText).isShown());              // the prize preview opens when asked for
        // The first tap opens the prize preview; the second tap, after the guard, closes it again.
        tap(a.findViewById(R.id.openGiftTrailerBoxBtn));
        waitUntil(() -> a.findViewById(R.id.weekGiftText).isShown() && text(a, R.id.monthGiftText).equals("情侣对戒"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);   // past the repeat-tap guard
        tap(a.findViewById(R.id.openGiftTrailerBoxBtn));
        waitUntil(() -> !a.findViewById(R.id.giftTrailerLayout).isShown());
        a.findViewById(R.id.strategyBtn).performClick();
        // Waits for any shown dialog containing the strategy text, because other dialogs may also
        // be open.
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> shows(d.getWindow().getDecorView(), "照顾宠物")));
    }

    @Test
    public void unpairedUserSeesTheRankingBlurred() {
        TestSupport.signIn("13920000009");
        RankingListActivity a = open(RankingListActivity.class, new Intent());
        assertTrue(a.findViewById(R.id.blurLayout).isShown());
        assertEquals("与Ta配对后即可参与排名", text(a, R.id.blurText));
        waitUntil(() -> text(a, R.id.oursSweetNumText).equals("-"));          // no own rank: no placeholder words
        assertEquals("", text(a, R.id.rankingPositionText) + text(a, R.id.rankingPercentageText));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void ownRankButtonBringsOurRowIntoTheWindow() {
        // The numbers are built from 10 + 2i and 11 + 2i, giving 19 distinct couples; the first 11
        // care twice and the other 8 not at all, so the test couple, which cares once, ranks below
        // those 11 on the shorter screen.
        for (int i = 0; i < 19; i++) {                                         // eleven sweeter couples, eight less sweet
            TestSupport.signInPaired("139201000" + (10 + 2 * i), "139201000" + (11 + 2 * i));
            care(i < 11 ? 2 : 0);
        }
        TestSupport.signInPaired("13920100050", "13920100051");
        care(1);
        RankingListActivity a = open(RankingListActivity.class, new Intent());
        waitUntil(() -> text(a, R.id.oursSweetNumText).equals("1"));
        // Position 0 of the list holds the top three, so rank 12 maps to adapter position 9.
        int row = api().getRankings(1).blockingFirst().getData().sweetness.rank.rank - 3;   // after the top-three row
        RecyclerView.LayoutManager rows = ((RecyclerView) a.findViewById(R.id.rankingRv)).getLayoutManager();
        Rect seen = new Rect();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);            // a frame lays the list out
        // Before the tap the row is either not laid out at all or lies outside the window.
        assertFalse(rows.findViewByPosition(row) != null && rows.findViewByPosition(row).getGlobalVisibleRect(seen));
        TestSupport.tap(a.findViewById(R.id.locationRankingBtn));            // the own-rank bar lies in the window as it is
        // Done only when the whole row is visible: the visible rectangle's height must equal the
        // row's height.
        waitUntil(() -> rows.findViewByPosition(row) != null && rows.findViewByPosition(row).getGlobalVisibleRect(seen)
                && seen.height() == rows.findViewByPosition(row).getHeight());
    }

    @Test
    public void likesAnotherCouplesRecordAndGoesAnonymous() {
        TestSupport.signInPaired("13920000010", "13920000011");
        care(1);
        // The first couple's own entry is captured before switching couples, so the second couple
        // can open it as another couple's record.
        RankingEntity.SweetnessesEntity theirs = api().getRankings(1).blockingFirst().getData().sweetness;
        TestSupport.signInPaired("13920000012", "13920000013");
        RankingListActivity list = open(RankingListActivity.class, new Intent());
        // Starts the record screen from the list; the started Intent is read back from the
        // application's shadow and opened.
        RankingRecordActivity.Companion.start(list, theirs, false, 1);
        RankingRecordActivity a = open(RankingRecordActivity.class, shadowOf(APP).getNextStartedActivity());
        waitUntil(() -> text(a, R.id.likesCountText).equals("0"));
        assertFalse(a.findViewById(R.id.notDataText).isShown());             // ranked this week
        // Switches to the last record to check the prize button, then back to the current record
        // before liking.
        tap(a.findViewById(R.id.lastRecordBtn));
        assertFalse(a.findViewById(R.id.receiveGiftBtn).isShown());          // no prize to take on another couple's record
        tap(a.findViewById(R.id.nowRecordBtn));
        tap(a.findViewById(R.id.likesBtn));
        waitUntil(() -> text(a, R.id.likesCountText).equals("1"));
        assertTrue(api().getRankingRecord(theirs.id).blockingFirst().getData().sweetness.has_been_like);

        // This couple cares once so it has its own ranking entry to open as its own record.
        care(1);
        RankingEntity.SweetnessesEntity own = api().getRankings(1).blockingFirst().getData().sweetness;
        RankingRecordActivity.Companion.start(list, own, true, 1);
        RankingRecordActivity ours = open(RankingRecordActivity.class, shadowOf(APP).getNextStartedActivity());
        TestSupport.settle();
        ours.findViewById(R.id.moreBtn).performClick();
        latestDialog().findViewById(R.id.anonymousDisplaySw)
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));   // the switch acts on touch
        waitUntil(() -> api().getRankingRecord(own.id).blockingFirst().getData().sweetness.is_anonymous);
    }
    @Test
    public void claimsAPrizeAndSetsItsShippingAddress() {
        TestSupport.signInPaired("13920000014", "13920000015");
        // Twelve cares use all stock in care's table.
        care(12);
        TestSupport.startRealtime();                                           // among the three sweetest couples
        AddAddressBody address = new AddAddressBody();
        address.realname = "李雷";
        address.phone = "13920000014";
        address.location = "北京市东城区";
        address.location_detail = "一号";
        api().addAddress(address).blockingFirst();
        // The entry for ranking type 2 is captured before that period is ended, since the record
        // screen is opened with it.
        RankingEntity.SweetnessesEntity own = api().getRankings(2).blockingFirst().getData().sweetness;
        // Ending the period on the server awards the prize and pushes the notice the list then
        // shows.
        StubServer.endRankingPeriod(2);
        RankingListActivity list = open(RankingListActivity.class, new Intent());
        waitUntil(() -> list.findViewById(R.id.unreadView).isShown());       // the prize's notice, pushed
        RankingRecordActivity.Companion.start(list, own, true, 2);
        RankingRecordActivity record = open(RankingRecordActivity.class, shadowOf(APP).getNextStartedActivity());
        waitUntil(() -> text(record, R.id.likesCountText).equals("0"));
        assertFalse(record.findViewById(R.id.receiveGiftBtn).isShown());     // this month's: nothing to take yet
        tap(record.findViewById(R.id.lastRecordBtn));
        // Viewing the last record, which holds the prize, clears the unread mark on the still-open
        // list.
        waitUntil(() -> !list.findViewById(R.id.unreadView).isShown());      // seen: cleared
        tap(record.findViewById(R.id.receiveGiftBtn));
        // The receive dialog is found by its receiveText view, since other dialogs can be shown at
        // the same time.
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(R.id.receiveText) != null));
        ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.receiveText) != null).findFirst().get()
                .findViewById(R.id.receiveText).performClick();
        waitUntil(() -> shadowOf(APP).peekNextStartedActivity() != null);
        RankingReceivedGiftActivity gift = open(RankingReceivedGiftActivity.class, shadowOf(APP).getNextStartedActivity());
        waitUntil(() -> !gift.findViewById(R.id.consigneeText).isShown());       // no address yet
        // The period is read from the server using the gift id the screen was started with; -1 is
        // used if the extra is absent.
        String period = api().getRankGiftReceiveRecordDetail(gift.getIntent().getIntExtra("GIFT_ID", -1))
                .blockingFirst().getData().sweetness_gift_reception.phase;
        assertFalse(period.isEmpty());
        assertEquals(period, text(gift, R.id.periodText));                   // the prize's period, as the server gives it
        tap(gift.findViewById(R.id.addAddressText));
        Intent pick = shadowOf(APP).getNextStartedActivity();
        AddressManageActivity addresses = open(AddressManageActivity.class, pick);
        waitUntil(() -> addresses.findViewById(R.id.set_gift_address_text) != null && addresses.findViewById(R.id.set_gift_address_text).isShown());
        addresses.findViewById(R.id.set_gift_address_text).performClick();
        latestDialog().findViewById(R.id.confirm_text).performClick();
        waitUntil(addresses::isFinishing);
        // The address screen's result is passed back by hand under the Intent that started it, as
        // the system would on return.
        shadowOf(gift).receiveResult(pick, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        waitUntil(() -> text(gift, R.id.consigneeText).equals("李雷") && gift.findViewById(R.id.consigneeText).isShown());
        assertFalse(gift.findViewById(R.id.addAddressText).isShown());
    }
    /** The row (a RecyclerView's child) under v showing a text that contains s, or null. */
    private static View row(View v, String s) {
        // On a match, climbs the parents until the one whose parent is a RecyclerView; a match
        // with no RecyclerView above it gives null here and the search moves on to siblings.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(s)) {
            while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
            return v.getParent() instanceof RecyclerView ? v : null;
        }
        if (!(v instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View hit = row(((ViewGroup) v).getChildAt(i), s);
            if (hit != null) return hit;
        }
        return null;
    }

    /** Home's dress-up store as a paired user, the 60-coin outfit picked and saved: the order dialog it opens. */
    private static Dialog orderOutfit(String phone, String partner) {
        TestSupport.signInPaired(phone, partner);
        MainActivity home = open(MainActivity.class, new Intent());
        View store = home.findViewById(R.id.dress_up_store_layout);
        home.findViewById(R.id.dress_img).performClick();
        // Waits until the store has loaded and lists a row with the 60-coin price.
        waitUntil(() -> row(store, "60L币") != null);
        row(store, "60L币").performClick();
        store.findViewById(R.id.saveBtn).performClick();
        Dialog order = latestDialog();
        return order;
    }

    @Test
    public void buysAnOutfitAfterTheRechargeOffer() {
        Dialog order = orderOutfit("13920000018", "13920000019");
        order.findViewById(R.id.pay_btn).performClick();
        // The first payment fails for lack of balance; the test dismisses that notice before
        // adding coins.
        waitUntil(() -> shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Not enough balance"));
        latestDialog().dismiss();
        StubServer.markOrderPaid(api().createRechargeOrder(1).blockingFirst().getData().getOrder_lb_no());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);   // past the repeat-tap guard
        order.findViewById(R.id.pay_btn).performClick();
        // Done when the store's first goods group marks item 112 as owned by this account.
        waitUntil(() -> api().getSyviNexStore(2, 1).blockingFirst().getData().fashion_good_groups.get(0).fashion_goods
                .stream().anyMatch(g -> g.id == 112 && g.is_possessed));
    }

    @Test
    public void reportsAPriceChangeForAnOutfitOwnedMeanwhile() {
        Dialog order = orderOutfit("13920000020", "13920000021");
        // Coins are added before paying, so the only cause of failure left is the outfit bought
        // meanwhile.
        StubServer.markOrderPaid(api().createRechargeOrder(1).blockingFirst().getData().getOrder_lb_no());
        BuySyviNexBody other = new BuySyviNexBody();
        other.fashion_good_ids = List.of(112);
        api().buySyviNex(other).blockingFirst();            // bought meanwhile from another phone of the couple
        order.findViewById(R.id.pay_btn).performClick();
        waitUntil(() -> shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Some prices have changed"));
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        // After confirming, the order dialog closes and the outfit shows among the equipped items.
        waitUntil(() -> !order.isShowing() && api().getSyviNexDetail(4, null).toObservable().blockingFirst().getData()
                .getFashion_equipment().stream().anyMatch(e -> e.getFashion_good_id() == 112));
    }

    @Test
    public void feedsThePetFromTheBagAndCleansThePoop() {
        TestSupport.signInPaired("13920000024", "13920000025");
        MainActivity home = open(MainActivity.class, new Intent());
        waitUntil(() -> home.findViewById(R.id.pet_click_view) != null && home.findViewById(R.id.pet_click_view).isShown());
        assertFalse(home.findViewById(R.id.pet_bag_view).isShown());   // the bag opens when asked for
        home.findViewById(R.id.pet_click_view).performClick();
        // Tapping the pet starts PetInfoActivity, which is opened from the recorded Intent; its
        // food button then opens the bag on Home.
        PetInfoActivity info = open(PetInfoActivity.class, shadowOf(home).getNextStartedActivity());
        info.findViewById(R.id.foodLayout).performClick();
        RecyclerView props = home.findViewById(R.id.recycler_view);
        View sheet = ((ViewGroup) home.findViewById(R.id.pet_bag_view)).getChildAt(0);
        waitUntil(() -> props.isShown() && shows(props, "小饼干") && sheet.getAnimation() == null);   // slid in: taps count
        home.findViewById(R.id.toy_btn).performClick();
        waitUntil(() -> shows(props, "毛线球"));
        home.findViewById(R.id.food_btn).performClick();
        // The first food row shows a stock of 3 before one is used.
        waitUntil(() -> shows(props, "x3") && props.getChildAt(0) != null);
        props.getChildAt(0).performClick();
        // Using the food lowers it to 2 and leaves one poop, which the server also counts.
        waitUntil(() -> shows(props, "x2") && home.findViewById(R.id.shit_2_img).isShown());
        assertEquals(1, api().getPetInfo().blockingFirst().getData().getPet().getShits_count());
        ((View) home.findViewById(R.id.shit_2_img).getParent().getParent().getParent()).performClick();   // the poop on Home
        waitUntil(() -> !home.findViewById(R.id.shit_2_img).isShown());
        assertEquals(0, api().getPetInfo().blockingFirst().getData().getPet().getShits_count());
    }

    @Test
    public void aPushedPropDropIsShownAndStocked() {
        TestSupport.signInPaired("13920000026", "13920000027");
        open(MainActivity.class, new Intent());
        // Builds the PusherService that opening Home started, from the Intent recorded by the
        // application.
        PusherService service = Robolectric.buildService(PusherService.class, shadowOf(APP).getNextStartedService()).create().get();
        // Caring starts only once the private channel is subscribed, so the pushed drop is not
        // sent before the service listens.
        waitUntil(() -> ReflectionHelpers.<Pusher>getField(service, "pusher")
                .getPrivateChannel(UserSession.getPusherChannelName()).isSubscribed());
        care(5);                                            // every fifth care finds a prop, pushed to the carer
        Intent[] next = new Intent[1];
        // Skips any other started activities until the drop screen's Intent is found, keeping it
        // in the one-slot array.
        waitUntil(() -> (next[0] = shadowOf(APP).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(PetPropDropActivity.class.getName()));
        PetPropDropActivity drop = open(PetPropDropActivity.class, next[0]);
        assertTrue(shows(drop.getWindow().getDecorView(), " x1"));
        // A drop of category 2 shows the advanced card and button, any other category the ordinary
        // text.
        boolean advanced = drop.drop.getCategory() == 2;                       // one card per drop
        assertEquals(advanced, drop.findViewById(R.id.advancedPropText).isShown());
        assertEquals(advanced, drop.findViewById(R.id.advancedPetBtn).isShown());
        assertEquals(!advanced, drop.findViewById(R.id.ordinaryPropText).isShown());
        // Sums the counts over the food, toy and medicine lists held in the session.
        int stock = 0;
        for (List<PetPropBean> props : List.of(UserSession.getPetFoods(), UserSession.getPetToys(), UserSession.getPetMedicines())) {
            for (PetPropBean prop : props) stock += prop.getCount();
        }
        assertEquals(3 * 5 - 5 + 1, stock);                 // three of each of five props, five used, one dropped
    }
}
