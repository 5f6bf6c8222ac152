package zone.gardazo.gardazo.wish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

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
        TestSupport.waitUntil(() -> text(activity, R.id.wish_count_text).matches("\\d+"));
        return activity;
    }

    private static RecyclerView list(WishActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list;
    }

    private static String firstWish(WishActivity activity) {
        return ((TextView) list(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.contentText)).getText().toString();
    }

    private static String text(WishActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Writes a wish in the create dialog, as the "+" button opens it. */
    private static void write(WishActivity activity, String content, String countAfter) {
        activity.findViewById(R.id.create_img).performClick();
        Dialog editor = ShadowDialog.getLatestDialog();
        ((EditText) editor.findViewById(R.id.wish_et)).setText(content);
        editor.findViewById(R.id.confirm_text).performClick();
        TestSupport.waitUntil(() -> countAfter.equals(text(activity, R.id.wish_count_text)));
    }

    @Test
    public void listShowsOpenWishesAndBothTotals() {
        TestSupport.signInPaired("13800001005", "13800001006");
        CoupleApi api = ApiService.getInstance().api();
        api.createWishBottle(new CreateWishBody("放风筝")).blockingFirst();
        api.createWishBottle(new CreateWishBody("种一棵树")).blockingFirst();
        int first = api.getWishList(1, 0, null).observable().blockingFirst().getData().list.getData().get(0).getId();
        api.finishWishBottle(first).blockingFirst();
        WishActivity activity = open(new Intent());
        assertEquals("1", text(activity, R.id.wish_count_text));
        assertEquals(activity.getString(R.string.wish_completed_count, 1), text(activity, R.id.completed_text));
        assertEquals(1, list(activity).getAdapter().getItemCount());
    }

    /** Pages of ten: dragged up at its end, the list loads the next page until it holds all 25; pulled down at its top it refreshes. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void listLoadsMoreAtItsEndThenRefreshes() {
        TestSupport.signInPaired("13800001008", "13800001009");
        for (int i = 1; i <= 25; i++) ApiService.getInstance().api().createWishBottle(new CreateWishBody("愿望" + i)).blockingFirst();
        WishActivity activity = open(new Intent());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(10, list.getAdapter().getItemCount());
        for (int i = 0; i < 20 && list.getAdapter().getItemCount() < 25; i++) TestSupport.drag(list, -list.getHeight() / 2);
        assertEquals(25, list.getAdapter().getItemCount());
        ApiService.getInstance().api().createWishBottle(new CreateWishBody("新的愿望")).blockingFirst();
        for (int i = 0; i < 20 && list.getAdapter().getItemCount() > 10; i++) TestSupport.drag(list, list.getHeight() / 2);
        assertEquals("新的愿望", firstWish(activity));
        assertEquals("26", text(activity, R.id.wish_count_text));
    }

    @Test
    public void writeAndEditWish() {
        TestSupport.signInPaired("13800001001", "13800001002");
        WishActivity activity = open(new Intent());
        write(activity, "看海", "1");
        write(activity, "去露营", "2");
        RecyclerView list = list(activity);
        // edit the newest from its more menu
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.moreImg).performClick();
        ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.menuLayout)).getChildAt(0).performClick();
        Dialog editor = ShadowDialog.getLatestDialog();
        ((EditText) editor.findViewById(R.id.wish_et)).setText("去海边露营");
        editor.findViewById(R.id.confirm_text).performClick();
        TestSupport.waitUntil(() -> "去海边露营".equals(firstWish(activity)));
        // a fresh list shows what the server holds
        assertEquals("去海边露营", firstWish(open(new Intent())));
    }

    @Test
    public void completeReopenAndDeleteWish() {
        TestSupport.signInPaired("13800001003", "13800001004");
        WishActivity activity = open(new Intent());
        write(activity, "一起看日出", "1");
        write(activity, "学做蛋糕", "2");
        list(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.complete_text).performClick();
        TestSupport.waitUntil(() -> "1".equals(text(activity, R.id.wish_count_text)));
        assertEquals(activity.getString(R.string.wish_completed_count, 1), text(activity, R.id.completed_text));

        activity.findViewById(R.id.completed_text).performClick();
        WishActivity completed = open(shadowOf(activity).getNextStartedActivity());
        RecyclerView done = list(completed);
        assertEquals(1, done.getAdapter().getItemCount());
        done.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.completed_layout).performClick();
        TestSupport.waitUntil(() -> "0".equals(text(completed, R.id.wish_count_text)));

        WishActivity reopened = open(new Intent());
        assertEquals("2", text(reopened, R.id.wish_count_text));
        list(reopened).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.moreImg).performClick();
        ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.menuLayout)).getChildAt(2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        TestSupport.waitUntil(() -> "1".equals(text(reopened, R.id.wish_count_text)));
        assertEquals("1", text(open(new Intent()), R.id.wish_count_text));
    }

    @Test
    public void guestMayWriteOneWish() {
        TestSupport.signIn("13800001007");
        Prefs.putString(PrefKeys.AUTHORIZATION, "");
        Prefs.putBoolean(PrefKeys.GUEST, true);
        WishActivity activity = Robolectric.buildActivity(WishActivity.class).setup().get();
        activity.findViewById(R.id.create_img).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.wish_et));
        Prefs.putInt(PrefKeys.GUEST_CREATE_WISH_TIMES, 1);
        WishActivity again = Robolectric.buildActivity(WishActivity.class).setup().get();
        again.findViewById(R.id.create_img).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof GuestLoginDialog);
    }
}
