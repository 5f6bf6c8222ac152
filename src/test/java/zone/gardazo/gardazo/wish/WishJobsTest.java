/*
 * Drives WishActivity under Robolectric against the API reached through ApiService. Each test
 * signs in a paired couple and may seed or complete wishes directly through CoupleApi. The helpers
 * open the activity and wait for its first load, lay the list out so its rows exist, and write
 * wishes through the "+" dialog, waiting for the open count to reach an expected value. Tests then
 * tap rows, menus and dialogs and check the open count, the completed-count text and the adapter
 * size. Some open a fresh activity at the end to show that the server kept the change.
 */
package zone.gardazo.gardazo.wish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import api.ApiService;
import api.CoupleApi;
import app.core.PrefKeys;
import app.core.Prefs;
import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.TestSupport;
import zone.gardazo.gardazo.common.ui.GuestLoginDialog;
import zone.gardazo.gardazo.entity.CreateWishBody;
import zone.gardazo.gardazo.wish.ui.WishActivity;

/** The wish bottle (W1-W3): the list with its totals, writing and editing, completing, reopening and deleting. */
@RunWith(RobolectricTestRunner.class)
public class WishJobsTest {

    private static WishActivity open(Intent intent) {
        WishActivity activity = Robolectric.buildActivity(WishActivity.class, intent).setup().get();
        // A count text made only of digits is taken as the sign that the first load is done, so
        // callers read counts only after it.
        TestSupport.waitUntil(() -> text(activity, R.id.wish_count_text).matches("\\d+"));
        return activity;
    }

    private static RecyclerView list(WishActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Measuring and laying out at a fixed 720×1280 px makes RecyclerView bind its visible
        // rows. Without a layout, findViewHolderForAdapterPosition returns null, and the callers
        // dereference its result directly.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list;
    }

    private static String firstWish(WishActivity activity) {
        // Position 0 holds the newest wish; the tests expect the last one written or created to
        // appear here.
        return ((TextView) list(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.contentText)).getText().toString();
    }

    private static String text(WishActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Writes a wish in the create dialog, as the "+" button opens it. */
    private static void write(WishActivity activity, String content, String countAfter) {
        TestSupport.tap(activity.findViewById(R.id.create_img));
        // The latest dialog is the editor that the "+" tap has just shown.
        Dialog editor = ShadowDialog.getLatestDialog();
        ((EditText) editor.findViewById(R.id.wish_et)).setText(content);
        TestSupport.tap(editor.findViewById(R.id.confirm_text));
        // countAfter is the running open total as text, for example "1" after the first write and
        // "2" after the second, so the wait ends only once the list has reloaded with the new
        // wish.
        TestSupport.waitUntil(() -> countAfter.equals(text(activity, R.id.wish_count_text)));
    }

    @Test
    public void listShowsOpenWishesAndBothTotals() {
        // Each test signs in its own pair of numbers; the counts asserted below assume the pair's
        // bottle holds only what the test creates.
        TestSupport.signInPaired("13800001005", "13800001006");
        CoupleApi api = ApiService.getInstance().api();
        api.createWishBottle(new CreateWishBody("放风筝")).blockingFirst();
        api.createWishBottle(new CreateWishBody("种一棵树")).blockingFirst();
        // The first entry returned by the list call is completed, which leaves one open wish of
        // the two.
        int first = api.getWishList(1, 0, null).observable().blockingFirst().getData().list.getData().get(0).getId();
        api.finishWishBottle(first).blockingFirst();
        WishActivity activity = open(new Intent());
        // The count text shows open wishes only, so it reads 1 while the completed line reads 1.
        assertEquals("1", text(activity, R.id.wish_count_text));
        assertEquals(activity.getString(R.string.wish_completed_count, 1), text(activity, R.id.completed_text));
        // The completed wish is left out of the list, so one row remains.
        assertEquals(1, list(activity).getAdapter().getItemCount());
    }

    /** Pages of ten: dragged up at its end, the list loads the next page until it holds all 25; pulled down at its top it refreshes. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void listLoadsMoreAtItsEndThenRefreshes() {
        TestSupport.signInPaired("13800001008", "13800001009");
        // Twenty-five wishes make two full pages of ten plus five.
        for (int i = 1; i <= 25; i++) ApiService.getInstance().api().createWishBottle(new CreateWishBody("愿望" + i)).blockingFirst();
        WishActivity activity = open(new Intent());
        // Under the w360dp-h640dp-xhdpi qualifiers the window is 720×1280 px, so the list has a
        // real height to drag by.
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(10, list.getAdapter().getItemCount());
        // Each drag moves half the list's height upward. The loop stops as soon as 25 rows are
        // held, or after 20 tries so that a stuck load cannot spin forever. Reaching 25 takes at
        // least two loads (10 → 20 → 25).
        for (int i = 0; i < 20 && list.getAdapter().getItemCount() < 25; i++) TestSupport.drag(list, -list.getHeight() / 2);
        assertEquals(25, list.getAdapter().getItemCount());
        // This wish is created on the server and not through the screen, so only a refresh can
        // show it.
        ApiService.getInstance().api().createWishBottle(new CreateWishBody("新的愿望")).blockingFirst();
        // Dragging down refreshes the list, and a refresh holds just the first page again, so the
        // loop waits for the count to drop back to 10.
        for (int i = 0; i < 20 && list.getAdapter().getItemCount() > 10; i++) TestSupport.drag(list, list.getHeight() / 2);
        assertEquals("新的愿望", firstWish(activity));
        assertEquals("26", text(activity, R.id.wish_count_text));
    }

    /** An empty list takes a drag up (it doesn't fill the window: nothing to load); the wishes written then show. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void emptyListTakesADragUpThenShowsNewWishes() {
        TestSupport.signInPaired("13800001010", "13800001011");
        WishActivity activity = open(new Intent());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestSupport.drag(list, -list.getHeight() / 2);
        write(activity, "看烟花", "1");
        write(activity, "去旅行", "2");
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(RefreshState.None, ((RefreshLayout) activity.findViewById(R.id.refresh_layout)).getState());
    }

    @Test
    public void writeAndEditWish() {
        TestSupport.signInPaired("13800001001", "13800001002");
        WishActivity activity = open(new Intent());
        write(activity, "看海", "1");
        write(activity, "去露营", "2");
        // The list is laid out again here because the second write added a row.
        RecyclerView list = list(activity);
        // edit the newest from its more menu
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.moreImg).performClick();
        ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.menuLayout)).getChildAt(0).performClick();
        // Menu entry 0 opened the editor filled with the newest wish.
        Dialog editor = ShadowDialog.getLatestDialog();
        ((EditText) editor.findViewById(R.id.wish_et)).setText("去海边露营");
        editor.findViewById(R.id.confirm_text).performClick();
        // The wait for the edited text in row 0 shows that the edit replaced the wish in place,
        // not added one.
        TestSupport.waitUntil(() -> "去海边露营".equals(firstWish(activity)));
        // a fresh list shows what the server holds
        assertEquals("去海边露营", firstWish(open(new Intent())));
    }

    @Test
    public void completeReopenAndDeleteWish() {
        TestSupport.signInPaired("13800001003", "13800001004");
        // The controller is kept so that the activity can be paused, stopped and later restarted
        // as another screen covers it and then leaves.
        ActivityController<WishActivity> opened = Robolectric.buildActivity(WishActivity.class).setup();
        WishActivity activity = opened.get();
        write(activity, "一起看日出", "1");
        write(activity, "学做蛋糕", "2");
        // Completing the newest wish moves the open count from 2 to 1.
        list(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.complete_text).performClick();
        TestSupport.waitUntil(() -> "1".equals(text(activity, R.id.wish_count_text)));
        assertEquals(activity.getString(R.string.wish_completed_count, 1), text(activity, R.id.completed_text));

        activity.findViewById(R.id.completed_text).performClick();
        // Pausing and stopping the first activity imitates the new screen covering it.
        opened.pause().stop();
        WishActivity completed = open(shadowOf(activity).getNextStartedActivity());
        RecyclerView done = list(completed);
        assertEquals(1, done.getAdapter().getItemCount());
        // Tapping a completed row reopens that wish, so the completed list's count drops to 0.
        done.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.completed_layout).performClick();
        TestSupport.waitUntil(() -> "0".equals(text(completed, R.id.wish_count_text)));

        // back in the open list, the reopened wish shows; delete's Cancel closes the confirm and keeps it
        completed.finish();
        // Restarting and resuming the first activity brings it back; the wait below expects it to
        // show both open wishes again.
        opened.restart().resume();
        TestSupport.waitUntil(() -> "2".equals(text(activity, R.id.wish_count_text)));
        assertEquals(2, list(activity).getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.wish_completed_count, 0), text(activity, R.id.completed_text));
        // Menu entry 2 asks for confirmation before deleting. The first pass taps Cancel, the
        // second OK, and each pass checks that the confirm dialog closed. Only the OK pass takes a
        // wish away, which is why the count ends at 1.
        for (int button : new int[] {R.id.cancelBtn, R.id.okBtn}) {
            list(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.moreImg).performClick();
            ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.menuLayout)).getChildAt(2).performClick();
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);   // the confirm's layout
            Dialog confirm = ShadowDialog.getLatestDialog();
            TestSupport.tap(confirm.findViewById(button));
            assertFalse(confirm.isShowing());
        }
        TestSupport.waitUntil(() -> "1".equals(text(activity, R.id.wish_count_text)));
        // A fresh activity reads the count from the server, confirming the delete.
        assertEquals("1", text(open(new Intent()), R.id.wish_count_text));
    }

    @Test
    public void guestMayWriteOneWish() {
        TestSupport.signIn("13800001007");
        // An empty authorization together with the guest flag makes the screen treat the user as a
        // guest.
        Prefs.putString(PrefKeys.AUTHORIZATION, "");
        Prefs.putBoolean(PrefKeys.GUEST, true);
        WishActivity activity = Robolectric.buildActivity(WishActivity.class).setup().get();
        activity.findViewById(R.id.create_img).performClick();
        // A guest who has written no wish yet gets the editor.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.wish_et));
        // Recording one guest-written wish makes the next activity show GuestLoginDialog in place
        // of the editor.
        Prefs.putInt(PrefKeys.GUEST_CREATE_WISH_TIMES, 1);
        WishActivity again = Robolectric.buildActivity(WishActivity.class).setup().get();
        again.findViewById(R.id.create_img).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof GuestLoginDialog);
    }
}
