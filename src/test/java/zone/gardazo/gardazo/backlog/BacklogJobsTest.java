package zone.gardazo.gardazo.backlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;


import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import api.ApiService;
import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.TestSupport;
import zone.gardazo.gardazo.backlog.ui.BacklogActivity;
import zone.gardazo.gardazo.backlog.ui.BacklogCreateActivity;
import zone.gardazo.gardazo.backlog.ui.BacklogUpdateActivity;
import zone.gardazo.gardazo.common.ui.SimpleMsgDialog;
import zone.gardazo.gardazo.entity.BacklogListEntity;
import zone.gardazo.gardazo.entity.BacklogCreateBody;
import zone.gardazo.gardazo.entity.BacklogItemBean;
import zone.gardazo.gardazo.target.TargetJobsTest;
import zone.lovebook.lovebook.widget.wheelview.view.WheelView;

/** Todos: the calendar with self and partner lists (B1), creating (B2) and editing (B3) a time slot's items. */
@RunWith(RobolectricTestRunner.class)
public class BacklogJobsTest {

    private static BacklogItemBean item(String description) {
        BacklogItemBean item = new BacklogItemBean();
        item.setDescription(description);
        return item;
    }

    /** Today at noon, in millis. */
    private static long noon() {
        // Only the hour is set, so minutes, seconds and millis stay as they are now: run at
        // 09:37:15 it gives 12:37:15 today. Callers divide by 1000 where the API takes seconds.
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(java.util.Calendar.HOUR_OF_DAY, 12);
        return c.getTimeInMillis();
    }

    /** The first task row (check box, text) on the current list of the calendar screen, once the month has loaded. */
    private static View firstRow(BacklogActivity activity) {
        // The item list is filled in after the month loads, so the lookup waits for itemLayout to
        // appear; child 0 is the first row.
        TestSupport.waitUntil(() -> activity.findViewById(R.id.itemLayout) != null);
        return ((ViewGroup) activity.findViewById(R.id.itemLayout)).getChildAt(0);
    }

    @Test
    public void calendarShowsTodayTodosAndTicksOneDone() {
        // Each test signs in with phone numbers that no other test in either class uses, so what
        // it reads back at index 0 is its own data.
        TestSupport.signInPaired("13811000001", "13811000002");
        ApiService.getInstance().service().createBacklogTask(new BacklogCreateBody("#FF0000", noon() / 1000, 1,
                Collections.singletonList(item("买花")))).blockingFirst();

        BacklogActivity activity = Robolectric.buildActivity(BacklogActivity.class).setup().get();
        View row = firstRow(activity);
        // Child 1 of the row holds the item text; child 0 is the check box.
        assertEquals("买花", ((TextView) ((ViewGroup) row).getChildAt(1)).getText().toString());
        CheckedTextView check = row.findViewWithTag("checkBtn");
        check.performClick();
        // The check box is looked up again from the activity on each poll, so the wait reads
        // whatever row the list shows after the tick rather than only the clicked view.
        TestSupport.waitUntil(() -> ((CheckedTextView) activity.findViewById(R.id.itemLayout).findViewWithTag("checkBtn")).isChecked());
    }

    /** B1: after the screen is recreated (a rotation) today's todo still shows on the list. */
    @Test
    public void calendarStillShowsTodosAfterRecreate() {
        TestSupport.signInPaired("13954000003", "13954000004");
        ApiService.getInstance().service().createBacklogTask(new BacklogCreateBody("#FF0000", noon() / 1000, 1,
                Collections.singletonList(item("浇花")))).blockingFirst();
        org.robolectric.android.controller.ActivityController<BacklogActivity> controller = Robolectric.buildActivity(BacklogActivity.class).setup();
        // Waiting for the first row makes sure the first load has finished before the screen is
        // torn down.
        firstRow(controller.get());
        // recreate() destroys the activity and builds a new instance, as a rotation does; get()
        // returns that instance, which must load its rows again.
        BacklogActivity again = controller.recreate().get();
        assertEquals("浇花", ((TextView) ((ViewGroup) firstRow(again)).getChildAt(1)).getText().toString());
    }

    /** B1 by finger: a todo's three items lie one under the other, each as wide as the todo; the third ticks done. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void threeItemsAreStacked() {
        TestSupport.signInPaired("13811000011", "13811000012");
        ApiService.getInstance().service().createBacklogTask(new BacklogCreateBody("#FF0000", noon() / 1000, 1,
                Arrays.asList(item("买花"), item("订餐厅"), item("写贺卡")))).blockingFirst();
        BacklogActivity activity = Robolectric.buildActivity(BacklogActivity.class).setup().get();
        ViewGroup items = (ViewGroup) firstRow(activity).getParent();
        // Widths and heights are nonzero only because the qualifiers give the screen 360 by 640 dp
        // (720 by 1280 px at xhdpi); the wait holds until all three rows exist and the last has
        // been laid out.
        TestSupport.waitUntil(() -> items.getChildCount() == 3 && items.getChildAt(2).getHeight() > 0);
        // itemLayout must fill the width of its own parent.
        assertEquals(((View) items.getParent()).getWidth(), items.getWidth());
        for (int i = 0; i < 3; i++) {
            assertEquals(items.getWidth(), items.getChildAt(i).getWidth());
            // Row 0 has no row above it; every later row must start at or below the bottom of the
            // one before, which rules out rows placed side by side.
            assertTrue(i == 0 || items.getChildAt(i).getTop() >= items.getChildAt(i - 1).getBottom());
        }
        TestSupport.tap(items.getChildAt(2).findViewWithTag("checkBtn"));
        // Done is checked on the server: the third task of today's first self group must leave
        // status 0.
        TestSupport.waitUntil(() -> today().getSelf().get(0).getCalendar_tasks().get(2).getStatus() != 0);
    }

    /** B1 by touch at 360x640: the title's wheels turn the calendar to next month, whose first day's todo then shows. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void titleTurnsToNextMonth() {
        TestSupport.signInPaired("13811000013", "13811000014");
        java.util.Calendar next = java.util.Calendar.getInstance();
        // add clamps the day when needed and day 1 is set afterwards: on 31 January this gives 28
        // or 29 February, then 1 February. The time of day stays the current one.
        next.add(java.util.Calendar.MONTH, 1);
        next.set(java.util.Calendar.DAY_OF_MONTH, 1);   // a month picked opens on its first day
        ApiService.getInstance().service().createBacklogTask(new BacklogCreateBody("#FF0000", next.getTimeInMillis() / 1000, 1,
                Collections.singletonList(item("去旅行")))).blockingFirst();
        BacklogActivity activity = Robolectric.buildActivity(BacklogActivity.class).setup().get();
        TestSupport.tap(activity.findViewById(R.id.titleBtn));
        // TargetJobsTest.pick is handed the picker's wheels and the target date; confirm_layout
        // then applies the choice.
        TargetJobsTest.pick(activity.findViewById(R.id.content_container), next);
        TestSupport.tap(activity.findViewById(R.id.confirm_layout));
        // Calendar.MONTH counts from 0, so one is added: for March, MONTH is 2 and the title reads
        // the year, 年, 3, 月.
        assertEquals(next.get(java.util.Calendar.YEAR) + "年" + (next.get(java.util.Calendar.MONTH) + 1) + "月",
                ((TextView) activity.findViewById(R.id.titleText)).getText().toString());
        assertEquals("去旅行", ((TextView) ((ViewGroup) firstRow(activity)).getChildAt(1)).getText().toString());
    }

    /** Today's groups of the signed-in user's month as the calendar loads it. */
    private static BacklogListEntity.CalendarTasksGroup today() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        // The API takes the month counting from 1, hence MONTH + 1.
        BacklogListEntity month = ApiService.getInstance().service().getBacklogList(1, now.get(java.util.Calendar.YEAR),
                now.get(java.util.Calendar.MONTH) + 1).toObservable().blockingFirst().getData();
        return month.getCalendar_tasks_group().get(month.getCalendar_tasks_group().size() - 1);
    }

    @Test
    public void createsTodoForBothFromPlusButton() {
        TestSupport.signInPaired("13811000003", "13811000004");
        // "date" carries noon() in millis, unlike the seconds sent in BacklogCreateBody; setClass
        // below gives the Intent its target component.
        Intent intent = new Intent().putExtra("date", noon()).putExtra("targetType", 3);
        BacklogCreateActivity activity = Robolectric.buildActivity(BacklogCreateActivity.class,
                intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), BacklogCreateActivity.class)).setup().get();
        ((TextView) activity.findViewById(R.id.descriptionText)).setText("看电影");
        activity.findViewById(R.id.confirmBtn).performClick();
        // The wait on isFinishing lets the server be read afterwards; the asserts below fail if
        // the screen closed without saving.
        TestSupport.waitUntil(activity::isFinishing);
        BacklogListEntity.CalendarTasksGroup today = today();
        assertEquals("看电影", today.getSelf().get(0).getCalendar_tasks().get(0).getDescription());
        assertEquals("看电影", today.getCouple().get(0).getCalendar_tasks().get(0).getDescription());
    }

    /** B3: left unchanged by its back arrow the edit closes at once; once an item is renamed it asks first. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void editsTodoOpenedFromCalendar() {
        TestSupport.signInPaired("13811000005", "13811000006");
        ApiService.getInstance().service().createBacklogTask(new BacklogCreateBody("#FF0000", noon() / 1000, 1,
                Collections.singletonList(item("散步")))).blockingFirst();
        BacklogActivity calendar = Robolectric.buildActivity(BacklogActivity.class).setup().get();
        firstRow(calendar);
        // Tapping the list on the calendar records an Intent for the edit screen rather than
        // showing it.
        TestSupport.tap(calendar.findViewById(R.id.itemLayout));
        // getNextStartedActivity takes that recorded Intent; it is reused for both edit screens
        // below.
        Intent next = Shadows.shadowOf(calendar).getNextStartedActivity();
        BacklogUpdateActivity unchanged = Robolectric.buildActivity(BacklogUpdateActivity.class, next).setup().get();
        TestSupport.tap(unchanged.findViewById(R.id.backBtn));
        assertTrue(unchanged.isFinishing());
        // Passes when no dialog was shown or the latest one is not showing, so no confirm dialog
        // may be up after an unchanged back.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        BacklogUpdateActivity activity = Robolectric.buildActivity(BacklogUpdateActivity.class, next).setup().get();
        ((TextView) activity.findViewById(R.id.descriptionText)).setText("跑步");
        TestSupport.tap(activity.findViewById(R.id.backBtn));
        // The renamed item makes the back arrow raise a SimpleMsgDialog instead of closing.
        SimpleMsgDialog ask = (SimpleMsgDialog) ShadowDialog.getLatestDialog();
        assertEquals("已编辑内容暂未保存，是否直接退出？", ask.getMsgText().getText().toString());
        // okBtn must dismiss the dialog and leave the edit screen open, so the save below still
        // runs.
        TestSupport.tap(ask.binding.okBtn);
        assertTrue(!ask.isShowing() && !activity.isFinishing());
        activity.findViewById(R.id.confirmBtn).performClick();
        TestSupport.waitUntil(activity::isFinishing);
        assertEquals("跑步", today().getSelf().get(0).getCalendar_tasks().get(0).getDescription());
    }

    /** B2: the reminder time is picked on the hour and minute wheels and saved with the todo. */
    @Test
    public void reminderTimeIsPickedOnTheWheels() {
        TestSupport.signInPaired("13811000009", "13811000010");
        BacklogCreateActivity activity = openCreate();
        ((TextView) activity.findViewById(R.id.descriptionText)).setText("睡觉");
        TestSupport.tap(activity.findViewById(R.id.remindTimeBtn));
        ((WheelView) activity.findViewById(R.id.options1)).setCurrentItem(21);
        ((WheelView) activity.findViewById(R.id.options2)).setCurrentItem(30);
        TextView ok = activity.findViewById(R.id.cancel);
        assertEquals("确定", ok.getText().toString());
        TestSupport.tap(ok);
        // Wheel index 21 on options1 and 30 on options2 must show as 21:30, so each index equals
        // its hour or minute.
        assertEquals("21:30", ((TextView) activity.findViewById(R.id.remindTimeText)).getText().toString());
        activity.findViewById(R.id.confirmBtn).performClick();
        TestSupport.waitUntil(activity::isFinishing);
        // reminded_at is in seconds; times 1000 gives the millis that format2 takes.
        assertEquals("21:30", app.core.DateUtil.format2("HH:mm", today().getSelf().get(0).getReminded_at() * 1000));
    }

    /**
     * Each call builds a fresh create screen for today at noon with targetType 1, which lets the
     * draft test open the screen twice.
     */
    private static BacklogCreateActivity openCreate() {
        return Robolectric.buildActivity(BacklogCreateActivity.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                BacklogCreateActivity.class).putExtra("date", noon()).putExtra("targetType", 1)).setup().get();
    }

    /**
     * B2: leaving the create screen with text and picking 暂存 keeps the text, and the next create
     * screen for the same day restores it.
     */
    @Test
    public void leavingWithTextKeepsDraftForThatDay() {
        TestSupport.signIn("13811000007");
        BacklogCreateActivity first = openCreate();
        ((TextView) first.findViewById(R.id.descriptionText)).setText("买菜");
        first.onBackPressed();
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // findViewsWithText matches any view whose text contains the string, ignoring case, so the
        // next step keeps only the exact label; get() fails the test if none is found.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, "暂存", View.FIND_VIEWS_WITH_TEXT);
        found.stream().filter(v -> "暂存".contentEquals(((TextView) v).getText())).findFirst().get().performClick();
        assertTrue(first.isFinishing());
        // The second screen opens on the same noon() day and must come up with the draft text.
        assertEquals("买菜", ((TextView) openCreate().findViewById(R.id.descriptionText)).getText().toString());
    }

    /** B3 by touch at 360x640: a row added in the edit and left with only spaces is not saved with the todo. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void editDropsBlankAddedItem() {
        TestSupport.signInPaired("13954000005", "13954000006");
        ApiService.getInstance().service().createBacklogTask(new BacklogCreateBody("#FF0000", noon() / 1000, 1,
                Collections.singletonList(item("散步")))).blockingFirst();
        BacklogActivity calendar = Robolectric.buildActivity(BacklogActivity.class).setup().get();
        firstRow(calendar);
        TestSupport.tap(calendar.findViewById(R.id.itemLayout));
        BacklogUpdateActivity activity = Robolectric.buildActivity(BacklogUpdateActivity.class,
                Shadows.shadowOf(calendar).getNextStartedActivity()).setup().get();
        // addBtn adds an item row after the seeded one.
        TestSupport.tap(activity.findViewById(R.id.addBtn));
        // The new row sits at adapter position 1, after the seeded item at 0;
        // findViewHolderForAdapterPosition finds only rows that have been laid out, which the
        // fixed screen size allows.
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.recyclerView);
        ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.descriptionText)).setText("  ");
        TestSupport.tap(activity.findViewById(R.id.confirmBtn));
        TestSupport.waitUntil(activity::isFinishing);
        // Only the seeded item may remain on the server: the row holding two spaces must not be
        // saved as an item.
        assertEquals(1, today().getSelf().get(0).getCalendar_tasks().size());
    }
}
