/*
 * Drives the small-goal screens under Robolectric against a stub server. Each test signs in, sets
 * up goals through the app's own ApiService (or, in one test, a raw request made as the partner)
 * and builds the activity under test. It then acts by clicks or by simulated finger drags, waits
 * for the asynchronous UI to change, and finally reads the goal back from the service to check
 * what was stored. Helpers create or check in goals, reload details, click dialog items by exact
 * text, turn WheelView pickers with real MotionEvents and make a small JPEG, which the web tests
 * reuse. Each test signs in before its first service call, and one test switches accounts midway,
 * so service calls depend on which account TestSupport signed in last.
 */
package zone.gardazo.gardazo.target;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import api.ApiService;
import server.StubServer;
import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.TestSupport;
import zone.gardazo.gardazo.entity.CreateTargetBody;
import zone.gardazo.gardazo.entity.CreateTargetDynamicBody;
import zone.gardazo.gardazo.entity.MediaInfoBean;
import zone.gardazo.gardazo.entity.TargetDetailsEntity;
import zone.gardazo.gardazo.entity.TargetRecordBean;
import zone.gardazo.gardazo.target.ui.TargetActivity;
import zone.gardazo.gardazo.target.ui.TargetCreateActivity;
import zone.gardazo.gardazo.target.ui.TargetDetailsActivity;
import zone.gardazo.gardazo.target.ui.TargetDynamicActivity;
import zone.gardazo.gardazo.target.ui.TargetDynamicCreateActivity;
import zone.gardazo.gardazo.target.ui.TargetFrequencyDialog;
import zone.gardazo.gardazo.target.ui.TargetRecordActivity;
import zone.lovebook.lovebook.widget.wheelview.view.WheelView;

/** Small goals: the list with quick check-in (T1), the goal form (T2), the goal's detail and its actions (T3). */
@RunWith(RobolectricTestRunner.class)
public class TargetJobsTest {

    /** A daily goal from today, created through the app's own service; returns its id. */
    static int dailyGoal(String title) {
        // blockingFirst waits for the stub server, so the id is ready on return. The arguments
        // follow the partner's raw request in the deleted-goal test: start date in Unix seconds,
        // an end date (-1 here, a real one in the month-title test), cycle unit 1 (asserted
        // elsewhere as the daily default), no weekdays, remind time 08:00, and an invite flag of 0
        // where the joining test passes 1.
        return ApiService.getInstance().getService().createSmallGoal(new CreateTargetBody(title, System.currentTimeMillis() / 1000,
                -1, 1, new int[0], "08:00", 0)).blockingFirst().getData().getSmall_goal_id();
    }

    static TargetDetailsEntity load(int id) {
        // Reads the goal as the server now stores it, so tests check what the screens sent rather
        // than what they show.
        return ApiService.getInstance().getService().getSmallGoalDetails(3, id).observable().blockingFirst().getData();
    }

    static Intent intent(Class<?> screen) {
        // An explicit intent on the application context, enough for Robolectric.buildActivity to
        // start the screen with extras.
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void listChecksInTodaysGoal() {
        TestSupport.signInPaired("13812000001", "13812000002");
        int id = dailyGoal("早起");
        TargetActivity activity = Robolectric.buildActivity(TargetActivity.class).setup().get();
        // The list loads after setup, so the check-in button exists only once the goals arrive.
        TestSupport.waitUntil(() -> activity.findViewById(R.id.completeBtn) != null);
        TextView check = activity.findViewById(R.id.completeBtn);
        assertEquals("打卡", check.getText().toString());
        check.performClick();
        // The label changes from the check-in text to the photo prompt only after the server
        // accepts; the stored state is then checked separately.
        TestSupport.waitUntil(() -> "拍一张".contentEquals(((TextView) activity.findViewById(R.id.completeBtn)).getText()));
        assertEquals(TargetDetailsEntity.COMPLETE_STATE_COMPLETE, load(id).getSelfCompleteState());
    }

    @Test
    public void checkingInGoalDeletedMeanwhileTellsSo() {
        TestSupport.signInPaired("13812000015", "13812000016");
        int id = dailyGoal("散步");
        TargetActivity activity = Robolectric.buildActivity(TargetActivity.class).setup().get();
        TestSupport.waitUntil(() -> activity.findViewById(R.id.completeBtn) != null);
        // Deletes the goal behind the screen's back, so the still-shown button acts on a goal the
        // server no longer has.
        ApiService.getInstance().getService().deleteSmallGoal(id).blockingFirst();
        activity.findViewById(R.id.completeBtn).performClick();
        // The toast uses a custom view whose text sits in R.id.view_image, the same view
        // WebJobsTest reads.
        TestSupport.waitUntil(() -> ShadowToast.getLatestToast() != null
                && "当前小目标已被删除".contentEquals(((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.view_image)).getText()));
    }

    @Test
    public void joinsPartnersGoalFromNotJoinedFilter() {
        TestSupport.signInPaired("13812000018", "13812000017");
        // Created as the first account with invite 1, so the partner sees it as a goal they have
        // not joined.
        ApiService.getInstance().getService().createSmallGoal(new CreateTargetBody("背单词", System.currentTimeMillis() / 1000,
                -1, 1, new int[0], "08:00", 1)).blockingFirst();
        // From here the partner account is signed in and sees the list.
        TestSupport.signIn("13812000017");
        TargetActivity activity = Robolectric.buildActivity(TargetActivity.class).setup().get();
        // The filter button opens a popup window; its option is found by text, because
        // findViewsWithText matches substrings case-insensitively and the first match is taken.
        TestSupport.tap(activity.findViewById(R.id.state_btn));
        java.util.ArrayList<View> option = new java.util.ArrayList<>();   // the option a user reads as "not joined"
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewsWithText(option, "未加入", View.FIND_VIEWS_WITH_TEXT);
        TestSupport.tap(option.get(0));
        TestSupport.waitUntil(() -> activity.findViewById(R.id.completeBtn) != null);
        TextView join = activity.findViewById(R.id.completeBtn);
        assertEquals("立即加入", join.getText().toString());
        join.performClick();
        // Once joined, the goal leaves the not-joined filter, so its button disappears instead of
        // changing its label.
        TestSupport.waitUntil(() -> activity.findViewById(R.id.completeBtn) == null);
        // The stored invite state of the first goal in the list must be 3 after joining.
        assertEquals(3, ApiService.getInstance().getService().getSmallGoals(3, 7).observable().blockingFirst().getData().getList().get(0).getInvite_state());
    }

    @Test
    public void createsGoalFromForm() {
        TestSupport.signInPaired("13812000003", "13812000004");
        TargetCreateActivity activity = Robolectric.buildActivity(TargetCreateActivity.class, intent(TargetCreateActivity.class)).setup().get();
        ((TextView) activity.findViewById(R.id.target_title_ed)).setText("读书");
        // Only the title is filled in; every other field keeps the form's default.
        activity.findViewById(R.id.save_btn).performClick();
        // The form finishes itself only after the save request succeeds, so waiting for
        // isFinishing also waits for the server.
        TestSupport.waitUntil(activity::isFinishing);
        TargetDetailsEntity goal = ApiService.getInstance().getService().getSmallGoals(3, 7).observable().blockingFirst().getData().getList().get(0);
        assertEquals("读书", goal.getTitle());
        // The form's default frequency is cycle unit 1, the same as dailyGoal sends.
        assertEquals(1, goal.getCycle_unit());
    }

    /** T2 by touch at 360x640: the start date's wheels turn to next month, the end date's a month later; both are saved. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void datesArePickedOnTheWheels() {
        TestSupport.signInPaired("13812000023", "13812000024");
        TargetCreateActivity activity = Robolectric.buildActivity(TargetCreateActivity.class, intent(TargetCreateActivity.class)).setup().get();
        ((TextView) activity.findViewById(R.id.target_title_ed)).setText("存钱");
        // Calendar.add clamps the day to the target month, so on January 31 the start becomes the
        // last day of February and the end March 31.
        Calendar start = Calendar.getInstance(), end = Calendar.getInstance();
        start.add(Calendar.MONTH, 1);
        end.add(Calendar.MONTH, 2);
        // Tapping by touch opens the date dialog; its wheels sit under content_container.
        TestSupport.tap(activity.findViewById(R.id.start_date_btn));
        pick(activity.findViewById(R.id.content_container), start);
        TestSupport.tap(activity.findViewById(R.id.confirm_layout));
        assertEquals(app.core.DateUtil.format("yyyy年MM月dd日", start.getTimeInMillis()),
                ((TextView) activity.findViewById(R.id.start_date_text)).getText().toString());
        TestSupport.tap(activity.findViewById(R.id.end_date_btn));
        // The end-date dialog gets its limit checkbox tapped before its wheels are turned, then is
        // closed with its own sumbit button rather than confirm_layout.
        TestSupport.tap(activity.findViewById(R.id.limit_checkbox));
        pick(activity.findViewById(R.id.content_container), end);
        TestSupport.tap(activity.findViewById(R.id.sumbit));
        assertEquals(app.core.DateUtil.format("yyyy年MM月dd日", end.getTimeInMillis()),
                ((TextView) activity.findViewById(R.id.end_date_text)).getText().toString());
        TestSupport.tap(activity.findViewById(R.id.save_btn));
        TestSupport.waitUntil(activity::isFinishing);
        TargetDetailsEntity goal = ApiService.getInstance().getService().getSmallGoals(3, 1).observable().blockingFirst().getData().getList().get(0);
        // Start and end are stored in seconds and carry another time of day, so both sides are cut
        // to a yyyy-MM-dd day after converting seconds to milliseconds.
        assertEquals(day(start.getTimeInMillis()), day(goal.getStart_date() * 1000));
        assertEquals(day(end.getTimeInMillis()), day(goal.getEnd_date() * 1000));
    }

    static String day(long millis) {
        // Formats milliseconds as a calendar day so that dates with different times of day compare
        // equal.
        return app.core.DateUtil.format("yyyy-MM-dd", millis);
    }

    /** Turns the shown year, month and day wheels under root to the date, in that order, as a finger does. */
    public static void pick(View root, Calendar date) {
        // The wheels are turned in this order, year, month and then day.
        int[] ids = {R.id.year, R.id.month, R.id.day};
        // Calendar.MONTH is zero-based while the month wheel shows 1 to 12, hence the +1.
        int[] values = {date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH)};
        for (int i = 0; i < 3; i++) {
            WheelView wheel = root.findViewById(ids[i]);
            int index = 0;
            while (index < wheel.getItemsCount() - 1 && !Integer.valueOf(values[i]).equals(wheel.getItem(index))) index++;
            // Each drag moves at most three items, and at most 20 drags are made. The loop stops
            // early once the wheel shows the target or is no longer shown. Example: from item 2 to
            // item 10 the drags are 3, 3 and 2 if each lands exactly.
            for (int n = 0; n < 20 && wheel.isShown() && wheel.getCurrentItem() != index; n++) {
                turn(wheel, Math.max(-3, Math.min(3, index - wheel.getCurrentItem())));
            }
        }
    }

    /** A finger drags the wheel from its middle by this many items (to later ones when positive), holds still and lifts. */
    static void turn(View wheel, int items) {
        // Events go to the root view so they reach the wheel through normal dispatch, as a real
        // touch would.
        View window = wheel.getRootView();
        int[] at = new int[2];
        wheel.getLocationInWindow(at);
        // Each item is taken as a seventh of the wheel's height, and a positive count moves the
        // finger upward. Example: a 700 px wheel and items 3 give dy -300, a 300 px drag up.
        float x = at[0] + wheel.getWidth() / 2f, y = at[1] + wheel.getHeight() / 2f, dy = -items * wheel.getHeight() / 7f;
        // Down at time 0, then ten moves 10 ms apart, each covering a tenth of the distance.
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10 * i, android.view.MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        // A last move at the end point, 300 ms after the previous one, followed by the lift at the
        // same time and place. The pause leaves no speed at release, so the wheel should settle
        // rather than fling past the target.
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 400, android.view.MotionEvent.ACTION_MOVE, x, y + dy, 0));
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 400, android.view.MotionEvent.ACTION_UP, x, y + dy, 0));
        // Runs queued main-thread work for a second of simulated time so the wheel's scroll can
        // finish.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // Robolectric draws no frames; the wheel settles on an item as it is drawn, so the window is drawn as a screen would
        window.draw(new android.graphics.Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
        TestSupport.settle();
    }

    @Test
    public void weeklyFrequencyKeepsOneDayAndPutsSundayLast() {
        TestSupport.signInPaired("13812000013", "13812000014");
        TargetCreateActivity activity = Robolectric.buildActivity(TargetCreateActivity.class, intent(TargetCreateActivity.class)).setup().get();
        ((TextView) activity.findViewById(R.id.target_title_ed)).setText("健身");
        activity.findViewById(R.id.frequency_btn).performClick();
        // The dialog is reached through the activity's field and driven by its binding, not by
        // touch.
        TargetFrequencyDialog dialog = activity.frequencyDialog;
        dialog.binding.weeklyBtn.performClick();
        dialog.binding.mondayBtn.performClick(); // the only day picked stays picked
        // Picked days are now Monday and Sunday; the next click drops Monday, leaving Sunday;
        // Wednesday is then added.
        dialog.binding.sundayBtn.performClick();
        dialog.binding.mondayBtn.performClick();
        dialog.binding.wednesdayBtn.performClick();
        dialog.binding.okBtn.performClick();
        // Wednesday is shown before Sunday even though Sunday was picked first: Sunday goes last.
        assertEquals("每周 周三、周日", ((TextView) activity.findViewById(R.id.frequency_text)).getText().toString());
        activity.findViewById(R.id.save_btn).performClick();
        TestSupport.waitUntil(activity::isFinishing);
        TargetDetailsEntity goal = ApiService.getInstance().getService().getSmallGoals(3, 0).observable().blockingFirst().getData().getList().get(0);
        assertEquals(2, goal.getCycle_unit());
        // Cycle unit 2 is weekly, and the days are stored as strings in the displayed order,
        // Wednesday as 3 and Sunday as 0.
        assertEquals(java.util.Arrays.asList("3", "0"), goal.getCycle_particle());
    }

    /** An edit sends only what changed (here the title): the goal keeps its start date and frequency. */
    @Test
    public void editRenamesGoalAndKeepsTheRest() {
        TestSupport.signInPaired("13812000021", "13812000022");
        int id = dailyGoal("早睡");
        TargetDetailsActivity details = Robolectric.buildActivity(TargetDetailsActivity.class,
                intent(TargetDetailsActivity.class).putExtra("targetId", id)).setup().get();
        TestSupport.waitUntil(() -> "早睡".contentEquals(((TextView) details.findViewById(R.id.targetTitleText)).getText()));
        // The more button opens a menu dialog, and the edit item starts the form, which is built
        // from the detail screen's started intent.
        details.findViewById(R.id.moreBtn).performClick();
        clickMenu("编辑");
        TargetCreateActivity edit = Robolectric.buildActivity(TargetCreateActivity.class,
                Shadows.shadowOf(details).getNextStartedActivity()).setup().get();
        // When editing, the invite switch is hidden.
        assertFalse(edit.findViewById(R.id.invite_switch).isShown());
        ((TextView) edit.findViewById(R.id.target_title_ed)).setText("十一点前睡");
        edit.findViewById(R.id.save_btn).performClick();
        TestSupport.waitUntil(edit::isFinishing);
        TargetDetailsEntity goal = load(id);
        assertEquals("十一点前睡", goal.getTitle());
        // Frequency and remind time still match what dailyGoal created, since only the changed
        // title was sent.
        assertEquals(1, goal.getCycle_unit());
        assertEquals("08:00", goal.getRemind_time());
    }

    @Test
    public void detailChecksInThenCancels() {
        TestSupport.signInPaired("13812000005", "13812000006");
        int id = dailyGoal("跑步");
        TargetDetailsActivity activity = Robolectric.buildActivity(TargetDetailsActivity.class,
                intent(TargetDetailsActivity.class).putExtra("targetId", id)).setup().get();
        // The same TextView is kept and its label watched, because this screen changes the button
        // in place.
        TextView complete = activity.findViewById(R.id.completeBtn);
        TestSupport.waitUntil(() -> "打卡".contentEquals(complete.getText()));
        assertEquals("跑步", ((TextView) activity.findViewById(R.id.targetTitleText)).getText().toString());
        complete.performClick();
        TestSupport.waitUntil(() -> "拍一张".contentEquals(complete.getText()));
        activity.findViewById(R.id.moreBtn).performClick();
        // Cancelling the check-in from the menu turns the label back, and the server must record
        // the goal as incomplete again.
        clickMenu("取消打卡");
        TestSupport.waitUntil(() -> "打卡".contentEquals(complete.getText()));
        assertEquals(TargetDetailsEntity.COMPLETE_STATE_INCOMPLETE, load(id).getSelfCompleteState());
    }

    /** T3 by touch at 360x640: the goal's ⋯ menu has no title row. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void moreMenuHasNoTitle() {
        TestSupport.signInPaired("13812000025", "13812000026");
        TargetDetailsActivity activity = Robolectric.buildActivity(TargetDetailsActivity.class,
                intent(TargetDetailsActivity.class).putExtra("targetId", dailyGoal("午睡"))).setup().get();
        TestSupport.waitUntil(() -> "午睡".contentEquals(((TextView) activity.findViewById(R.id.targetTitleText)).getText()));
        TestSupport.tap(activity.findViewById(R.id.moreBtn));
        // The menu is the latest dialog; its titleText view exists but must not be shown.
        android.app.Dialog menu = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing() && !menu.findViewById(R.id.titleText).isShown());
    }

    /** T3 at 360x640: a goal the partner deleted opens (from its chat card or notice) in the deleted state only. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void goalDeletedByPartnerShowsOnlyDeletedState() {
        TestSupport.signInPaired("13812000027", "13812000028");
        // A separate token for the partner lets the test act as the partner through raw requests
        // while the app stays signed in as the other account.
        String partner = StubServer.signIn("13812000028");
        // Created by the partner with invite 1, so the signed-in user first sees the apply-to-join
        // button.
        int id = TestSupport.call(partner, "POST", "v1/couple/small-goals", "{\"title\":\"晨跑\",\"start_date\":"
                + System.currentTimeMillis() / 1000 + ",\"cycle_unit\":1,\"remind_time\":\"08:00\",\"invite\":1}")
                .getAsJsonObject("data").get("small_goal_id").getAsInt();
        TargetDetailsActivity open = Robolectric.buildActivity(TargetDetailsActivity.class,
                intent(TargetDetailsActivity.class).putExtra("targetId", id)).setup().get();
        TestSupport.waitUntil(() -> open.findViewById(R.id.applyJoinBtn).isShown());
        // While the goal exists, the deleted-state view inside deleteLayout stays hidden.
        assertFalse(((ViewGroup) open.findViewById(R.id.deleteLayout)).getChildAt(0).isShown());
        TestSupport.call(partner, "DELETE", "v1/couple/small-goals/" + id, null);
        // A second detail screen on the same id opens after the deletion, as it would from a chat
        // card or a notice.
        TargetDetailsActivity deleted = Robolectric.buildActivity(TargetDetailsActivity.class,
                intent(TargetDetailsActivity.class).putExtra("targetId", id)).setup().get();
        TestSupport.waitUntil(() -> ((ViewGroup) deleted.findViewById(R.id.deleteLayout)).getChildAt(0).isShown());
        // None of the goal's controls may show in the deleted state.
        for (int control : new int[]{R.id.frequencyBtn, R.id.startDateBtn, R.id.endDateBtn, R.id.applyJoinBtn, R.id.completeBtn,
                R.id.moreBtn, R.id.targetRecordBtn}) {
            assertFalse(deleted.findViewById(control).isShown());
        }
    }

    @Test
    public void recordCalendarChecksInToday() {
        TestSupport.signInPaired("13812000007", "13812000008");
        int id = dailyGoal("喝水");
        TargetRecordActivity activity = Robolectric.buildActivity(TargetRecordActivity.class,
                intent(TargetRecordActivity.class).putExtra("targetId", id).putExtra("targetTitle", "喝水")).setup().get();
        TextView self = activity.findViewById(R.id.bottom_self_btn);
        // The bottom button starts hidden and gets its label only after the record data loads, so
        // both are awaited.
        TestSupport.waitUntil(() -> self.getVisibility() == View.VISIBLE && "打卡".contentEquals(self.getText()));
        self.performClick();
        TestSupport.waitUntil(() -> "拍一张".contentEquals(self.getText()));
        // The caption for the user's own state ends with the checked-in wording once the server
        // accepts.
        assertTrue(((TextView) activity.findViewById(R.id.bottom_self_text)).getText().toString().endsWith("已打卡"));
    }

    /** T4 by touch at 360x640, a 30-character goal: the month title shows; its picker turns to next month, whose 1st is not time yet, then past the goal's end (no plan). */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn
    public void recordMonthTitlePicksMonthsAhead() {
        TestSupport.signInPaired("13812000029", "13812000030");
        Calendar next = Calendar.getInstance(), after = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        after.add(Calendar.MONTH, 2);
        String title = "跳绳".repeat(15); // 30 characters: the title ellipsizes, the month title stays in the window
        // The end date is one month ahead, so next month's view still falls within the goal while
        // the month after lies past its end.
        int id = ApiService.getInstance().getService().createSmallGoal(new CreateTargetBody(title, System.currentTimeMillis() / 1000,
                next.getTimeInMillis() / 1000, 1, new int[0], "08:00", 0)).blockingFirst().getData().getSmall_goal_id();
        TargetRecordActivity activity = Robolectric.buildActivity(TargetRecordActivity.class,
                intent(TargetRecordActivity.class).putExtra("targetId", id).putExtra("targetTitle", title)).setup().get();
        View self = activity.findViewById(R.id.bottom_self_btn);
        View notTime = ((ViewGroup) activity.findViewById(R.id.bottom_not_time_layout)).getChildAt(0);
        View noPlan = ((ViewGroup) activity.findViewById(R.id.bottom_no_plan_layout)).getChildAt(0);
        TestSupport.waitUntil(self::isShown);
        // For today's month only the check-in button shows, neither the not-time nor the no-plan
        // state.
        assertFalse(notTime.isShown() || noPlan.isShown());
        View ym = activity.findViewById(R.id.ym_text);
        int[] at = new int[2];
        ym.getLocationInWindow(at);
        // The month title must be laid out with a width and end inside the window, despite the
        // long ellipsized goal title.
        assertTrue(ym.isShown() && ym.getWidth() > 0 && at[0] + ym.getWidth() <= ym.getRootView().getWidth());
        // Next month, whose 1st is not yet due, must show only the not-time state; the month
        // after, past the end date, must show only the no-plan state. The check-in button is
        // hidden in both.
        for (Calendar month : new Calendar[]{next, after}) {
            TestSupport.tap(activity.findViewById(R.id.ym_btn));
            pick(activity.findViewById(R.id.content_container), month);
            TestSupport.tap(activity.findViewById(R.id.confirm_layout));
            assertEquals(month == next, notTime.isShown());
            assertEquals(month == after, noPlan.isShown());
            assertFalse(self.isShown());
        }
    }

    /** A goal checked in today: its id and today's check-in id. */
    static int[] checkedIn(String title) {
        int id = dailyGoal(title);
        // Checks in through the service, then reloads to learn the id of today's check-in record
        // that moment calls need.
        ApiService.getInstance().getService().signSmallGoal(id).blockingFirst();
        return new int[]{id, load(id).getLastSignRecordId()};
    }

    /** A small JPEG as the camera or the album hands it back. */
    public static MediaInfoBean photo() throws java.io.IOException {
        // The file is a real temp file so the upload can read its bytes; it is not deleted here.
        File photo = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 8x8 bitmap compressed to JPEG at quality 90, matching the width and height set
            // below.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        MediaInfoBean media = new MediaInfoBean();
        media.setPath(photo.getPath());
        media.setType(MediaInfoBean.TYPE_IMAGE);
        media.setExtension("jpg");
        media.setMineType("image/jpeg");
        media.setWidth(8);
        media.setHeight(8);
        // The size is read after the stream is closed, so it counts every written byte.
        media.setSize(photo.length());
        return media;
    }

    @Test
    public void postsPhotoMomentFromCamera() throws Exception {
        TestSupport.signInPaired("13812000009", "13812000010");
        int[] goal = checkedIn("画画");
        // With these permissions granted, setup launches an activity for result at once, which the
        // next lines pick up as the camera.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        TargetDynamicCreateActivity activity = Robolectric.buildActivity(TargetDynamicCreateActivity.class,
                intent(TargetDynamicCreateActivity.class).putExtra("targetId", goal[0]).putExtra("targetSignId", goal[1])
                        .putExtra("targetTitle", "画画")).setup().get();
        Intent camera = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        // Before a photo arrives, submit is disabled and there is no photo to delete.
        assertTrue(!activity.findViewById(R.id.submitBtn).isEnabled() && !activity.findViewById(R.id.photoDeleteBtn).isShown());
        MediaInfoBean media = photo();
        // Hands the photo back under the cameraResult extra, as the camera screen's result.
        Shadows.shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("cameraResult", media));
        ((TextView) activity.findViewById(R.id.summaryEd)).setText("今天的画");
        activity.findViewById(R.id.submitBtn).performClick();
        TestSupport.waitUntil(activity::isFinishing);
        TargetRecordBean sign = load(goal[0]).getLast_sign_record();
        assertEquals("今天的画", sign.getSummary());
        // The check-in record now carries the summary and is marked as having a moment.
        assertTrue(sign.isAddedDynamic());
    }

    @Test
    public void momentsListDeletesOwnMoment() {
        TestSupport.signInPaired("13812000011", "13812000012");
        int[] goal = checkedIn("练琴");
        // The moment is created through the service for today's check-in, so the list has one own
        // item to delete.
        ApiService.getInstance().getService().createSmallGoalTrend(goal[0], goal[1], new CreateTargetDynamicBody(0, "练了一小时")).blockingFirst();
        TargetDynamicActivity activity = Robolectric.buildActivity(TargetDynamicActivity.class,
                intent(TargetDynamicActivity.class).putExtra("title", "练琴").putExtra("targetId", goal[0]).putExtra("type", 1)).setup().get();
        TestSupport.waitUntil(() -> activity.findViewById(R.id.summaryText) != null);
        assertEquals("练了一小时", ((TextView) activity.findViewById(R.id.summaryText)).getText().toString());
        activity.findViewById(R.id.moreBtn).performClick();
        clickMenu("删除");
        // Once deleted, the list holds no summary view, and the check-in record is no longer
        // marked as having a moment.
        TestSupport.waitUntil(() -> activity.findViewById(R.id.summaryText) == null);
        assertTrue(!load(goal[0]).getLast_sign_record().isAddedDynamic());
    }

    @Test
    public void leftFormIsOfferedAgainAsDraft() {
        TestSupport.signInPaired("13812000019", "13812000020");
        TargetCreateActivity first = Robolectric.buildActivity(TargetCreateActivity.class, intent(TargetCreateActivity.class)).setup().get();
        ((TextView) first.findViewById(R.id.target_title_ed)).setText("冥想");
        // Back on a filled form opens a dialog instead of leaving; its keep-draft item finishes
        // the screen.
        first.onBackPressed();
        clickMenu("暂存");
        assertTrue(first.isFinishing());
        TargetCreateActivity again = Robolectric.buildActivity(TargetCreateActivity.class, intent(TargetCreateActivity.class)).setup().get();
        // A new form restores the draft title asynchronously, so the test waits for it.
        TestSupport.waitUntil(() -> "冥想".contentEquals(((TextView) again.findViewById(R.id.target_title_ed)).getText()));
    }

    /** Clicks the item with this text (exactly) in the dialog now showing. */
    static void clickMenu(String text) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // findViewsWithText matches substrings case-insensitively, so the matches are filtered
        // below for exact text.
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Each match is cast to TextView; if no exact match exists, get() throws and the test
        // fails.
        found.stream().filter(v -> text.contentEquals(((TextView) v).getText())).findFirst().get().performClick();
    }
}
