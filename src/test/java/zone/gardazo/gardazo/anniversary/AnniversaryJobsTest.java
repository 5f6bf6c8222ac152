/*
 * Exercises the anniversary screens of a freshly paired couple. The screens are built and clicked
 * under Robolectric, and the results are read back from the server through the app's own
 * ApiService with blocking calls. Each test waits on the main looper until asynchronous saves
 * finish the activity or the screen's text updates. The tests that tap through the window, or
 * measure widths, fix a screen size with Config qualifiers. The last two tests call the date and
 * countdown logic directly, with no screen.
 */
package zone.gardazo.gardazo.anniversary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import anniversary.AnniversaryPresenter;
import api.ApiService;
import app.core.MediaFileUtils;
import app.core.PrefKeys;
import app.core.Prefs;
import app.core.UserSession;
import app.lunar.LunarCalendar;
import app.lunar.LunarSolarConverter;
import server.StubServer;
import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.TestSupport;
import zone.gardazo.gardazo.anniversary.ui.AnniversaryActivity;
import zone.gardazo.gardazo.anniversary.ui.AnniversaryCreateActivity;
import zone.gardazo.gardazo.anniversary.ui.AnniversaryDetailActivity;
import zone.gardazo.gardazo.common.ui.GuestLoginDialog;
import zone.gardazo.gardazo.common.ui.PickMediaDialog;
import zone.gardazo.gardazo.entity.AnniversaryCreateBody;
import zone.gardazo.gardazo.entity.AnniversaryEntity;
import zone.lovebook.lovebook.widget.wheelview.view.WheelView;

/** Anniversaries (N1-N3): the list, creating and editing, the detail with its countdown; the date rules and the guest cap. */
@RunWith(RobolectricTestRunner.class)
public class AnniversaryJobsTest {

    /**
     * Milliseconds in a day. 24 * 3600 is int arithmetic (86 400), and the multiply by 1000L makes
     * the result long.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    /** Adds an anniversary on the stand-in through the app's own API; the couple's list from the server. */
    private static List<AnniversaryEntity.AnniversaryDetailsEntity> add(String title, long dateSeconds, int method) {
        // date_type 1 is solar and advance_day [0] is a reminder on the day itself, matching the
        // form's defaults checked in newFormShowsTheDefaults.
        AnniversaryCreateBody body = new AnniversaryCreateBody();
        body.setTitle(title);
        body.setDate(dateSeconds);
        body.setDate_type(1);
        body.setMethod(method);
        body.setAdvance_day(Arrays.asList(0));
        // Blocks the test thread until the server answers, so the saved() read that follows
        // already sees the new anniversary.
        ApiService.getInstance().api().createAnniversary(body).blockingFirst();
        return saved();
    }

    /** The anniversaries the server holds (the love-start day left out). */
    private static List<AnniversaryEntity.AnniversaryDetailsEntity> saved() {
        List<AnniversaryEntity.AnniversaryDetailsEntity> list =
                ApiService.getInstance().api().getAnniversaries(1).observable().blockingFirst().getData().getList();
        // removeIf needs a mutable list; only entries whose type is "default" are kept.
        list.removeIf(a -> !"default".equals(a.type));
        return list;
    }

    /**
     * A RecyclerView binds no rows until it is measured and laid out. The test lays it out by hand
     * at 720x1280, so findViewHolderForAdapterPosition can return a row.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
    }

    /**
     * Writes a real 8x8 PNG to the cache directory, because the picker's result is built from a
     * file path.
     */
    private static File photo() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "background.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void listShowsAnniversariesAndOpensThem() {
        TestSupport.signInPaired("13800002001", "13800002002");
        // Nine days back, in seconds, with method 1 (days so far).
        add("第一次约会", System.currentTimeMillis() / 1000 - 9 * 86400, 1);
        AnniversaryActivity activity = Robolectric.buildActivity(AnniversaryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.anniversary_recycler);
        // The list loads asynchronously, so each poll lays the list out again before looking for
        // the first row.
        TestSupport.waitUntil(() -> {
            layout(list);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
            return holder != null && holder.itemView.findViewById(R.id.title_text) != null
                    && "第一次约会".equals(((TextView) holder.itemView.findViewById(R.id.title_text)).getText().toString());
        });
        // the header counts the days together, from the space's start (today)
        TestSupport.waitUntil(() -> "1".equals(((TextView) activity.findViewById(R.id.love_day_text)).getText().toString()));
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // A date 9 days back shows 10, so the count includes today.
        assertEquals("10", ((TextView) row.findViewById(R.id.day_text)).getText().toString());
        // performClick skips touch geometry, so it works here without a screen qualifier.
        row.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(AnniversaryDetailActivity.class.getName(), opened.getComponent().getClassName());
        // opened with its data: shown at once, neither deleted nor a network error
        AnniversaryDetailActivity detail = Robolectric.buildActivity(AnniversaryDetailActivity.class, opened).setup().get();
        assertEquals("第一次约会", ((TextView) detail.findViewById(R.id.title_text)).getText().toString());
        assertFalse(detail.findViewById(R.id.anniversary_deleted_layout).isShown());
        assertFalse(detail.findViewById(R.id.network_error_view).isShown());
        activity.findViewById(R.id.add_btn).performClick();
        assertEquals(AnniversaryCreateActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void createLunarCountdownThenEdit() {
        TestSupport.signInPaired("13800002003", "13800002004");
        AnniversaryCreateActivity create = Robolectric.buildActivity(AnniversaryCreateActivity.class).setup().get();
        ((EditText) create.findViewById(R.id.title_ed)).setText("她的生日");
        // Choosing lunar before saving is what makes date_type 2 below.
        create.findViewById(R.id.lunar_rb).performClick();
        create.findViewById(R.id.remind_btn).performClick();
        Dialog remind = ShadowDialog.getLatestDialog();
        remind.findViewById(R.id.before_three_day_btn).performClick();
        remind.findViewById(R.id.ok_btn).performClick();
        create.findViewById(R.id.commit).performClick();
        // The save is asynchronous; waiting on isFinishing runs the looper until the server reply
        // closes the form.
        TestSupport.waitUntil(create::isFinishing);
        // The couple is new, so the only anniversary is the one just made.
        AnniversaryEntity.AnniversaryDetailsEntity made = saved().get(0);
        assertEquals("她的生日", made.title);
        assertEquals(2, made.date_type);
        // Method 2 is the yearly countdown, the untouched default.
        assertEquals(2, made.method);
        assertTrue(made.advance_day.contains(3));

        // The edit contract turns the saved entity into the intent that opens the form in edit
        // mode.
        Intent edit = new AnniversaryCreateActivity.EditAnniversaryContract().createIntent(RuntimeEnvironment.getApplication(), made);
        AnniversaryCreateActivity editor = Robolectric.buildActivity(AnniversaryCreateActivity.class, edit).setup().get();
        assertEquals("她的生日", ((EditText) editor.findViewById(R.id.title_ed)).getText().toString());
        ((EditText) editor.findViewById(R.id.title_ed)).setText("她的农历生日");
        // days so far instead of the yearly countdown
        editor.findViewById(R.id.display_type_btn).performClick();
        Dialog display = ShadowDialog.getLatestDialog();
        display.findViewById(R.id.accumulated_days_checked_view).performClick();
        display.findViewById(R.id.ok_btn).performClick();
        assertEquals("累计天数", ((TextView) editor.findViewById(R.id.display_type_text)).getText().toString());
        editor.findViewById(R.id.commit).performClick();
        TestSupport.waitUntil(editor::isFinishing);
        assertEquals("她的农历生日", saved().get(0).title);
        assertEquals(1, saved().get(0).method);
        // Still one entry, so the edit updated the anniversary instead of adding a second one.
        assertEquals(1, saved().size());
    }

    /** The date turned on the picker's wheels is the one saved, not today. */
    @Test
    public void createsWithThePickedDate() {
        TestSupport.signInPaired("13800002008", "13800002009");
        AnniversaryCreateActivity create = Robolectric.buildActivity(AnniversaryCreateActivity.class).setup().get();
        ((EditText) create.findViewById(R.id.title_ed)).setText("相识");
        create.findViewById(R.id.picker_date_btn).performClick();
        WheelView year = create.findViewById(R.id.year);
        // getCurrentItem is an index, so a smaller index after the drag means an earlier year.
        int thisYear = year.getCurrentItem();
        // A 150-pixel pull down over one second flings the year wheel toward earlier items.
        year.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        year.dispatchTouchEvent(MotionEvent.obtain(0, 500, MotionEvent.ACTION_MOVE, 10, 160, 0));
        year.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 10, 160, 0));
        TestSupport.waitUntil(() -> {
            // Each poll moves the looper clock 100 ms, so the wheel's scroller makes progress
            // before computeScroll reads it.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            year.computeScroll();   // as each drawn frame does while the wheel settles
            return year.getCurrentItem() < thisYear;
        });
        create.findViewById(R.id.confirm_btn).performClick();
        create.findViewById(R.id.commit).performClick();
        TestSupport.waitUntil(create::isFinishing);
        // The saved date is in seconds, hence the * 1000. Any earlier year lies at least a year
        // back, and 300 days leaves room for where today falls.
        assertTrue(saved().get(0).date * 1000 < System.currentTimeMillis() - 300 * DAY);
    }

    /** N2 by finger: the picker's own radios turn its wheels lunar or solar; the date is shown and saved so (date_type 2 or 1). */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void pickerRadiosSaveSolarOrLunarDates() {
        TestSupport.signInPaired("13800002010", "13800002011");
        // Expected date_type values: 1 for the solar pick and 2 for the lunar one.
        assertEquals(1, pickAndSave("相识", false));
        assertEquals(2, pickAndSave("她的生日", true));
    }

    /** N2: a new form reads the code's defaults (yearly countdown, on the day, solar checked), and saving it untouched keeps them. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void newFormShowsTheDefaults() {
        TestSupport.signInPaired("13800002012", "13800002013");
        AnniversaryCreateActivity create = Robolectric.buildActivity(AnniversaryCreateActivity.class).setup().get();
        assertEquals("每年倒数", ((TextView) create.findViewById(R.id.display_type_text)).getText().toString());
        assertEquals("当天", ((TextView) create.findViewById(R.id.reminder_text)).getText().toString());
        assertTrue(((RadioButton) create.findViewById(R.id.gregorian_rb)).isChecked());
        ((EditText) create.findViewById(R.id.title_ed)).setText("纪念");
        // tap rather than performClick, so the commit button must really be on screen and not
        // covered.
        TestSupport.tap(create.findViewById(R.id.commit));
        TestSupport.waitUntil(create::isFinishing);
        AnniversaryEntity.AnniversaryDetailsEntity made = saved().get(0);
        // All three values are compared as one list, so a failure shows every default at once:
        // method 2, date_type 1, advance_day [0].
        assertEquals(Arrays.asList(2, 1, Arrays.asList(0)), Arrays.asList(made.method, made.date_type, made.advance_day));
    }

    /** Opens the date picker, taps its lunar radio (then its solar one unless lunar), confirms and saves; the date_type saved. */
    private static int pickAndSave(String title, boolean lunar) {
        // Every call builds its own form and saves a new anniversary, so the result is looked up
        // by title at the end.
        AnniversaryCreateActivity create = Robolectric.buildActivity(AnniversaryCreateActivity.class).setup().get();
        ((EditText) create.findViewById(R.id.title_ed)).setText(title);
        TestSupport.tap(create.findViewById(R.id.picker_date_btn));
        WheelView month = create.findViewById(R.id.month);
        // Lunar is always tapped first, so the solar case also checks that switching back to solar
        // takes effect.
        TestSupport.tap(create.findViewById(R.id.rb_lunar_mode));
        if (!lunar) TestSupport.tap(create.findViewById(R.id.rb_solar_mode));
        // Lunar month items end with the 月 character and solar ones do not.
        assertEquals(lunar, String.valueOf(month.getItem(month.getCurrentItem())).endsWith("月"));
        TestSupport.tap(create.findViewById(R.id.confirm_btn));
        String shown = ((TextView) create.findViewById(R.id.anniversary_date_text)).getText().toString();
        // A solar date is shown as yyyy/MM/dd digits; a lunar date must not match that pattern.
        assertEquals(!lunar, shown.matches("\\d{4}/\\d\\d/\\d\\d"));
        TestSupport.tap(create.findViewById(R.id.commit));
        TestSupport.waitUntil(create::isFinishing);
        return saved().stream().filter(a -> title.equals(a.title)).findFirst().get().date_type;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void detailCountsDownChangesReminderAndDeletes() throws Exception {
        TestSupport.signInPaired("13800002005", "13800002006");
        // Three days ahead with method 2 (yearly countdown), so the detail shows a live countdown;
        // the id comes from the server's list.
        int id = add("见家长", System.currentTimeMillis() / 1000 + 3 * 86400, 2).get(0).id;
        // as a notification opens it: by id
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnniversaryDetailActivity.class).putExtra("mmdId", id);
        AnniversaryDetailActivity detail = Robolectric.buildActivity(AnniversaryDetailActivity.class, intent).setup().get();
        // the live countdown: about three days left
        TestSupport.waitUntil(() -> ((TextView) detail.findViewById(R.id.distance_text)).getText().toString()
                .matches("[23]天\\d+时\\d+分\\d+秒"));
        assertEquals("见家长", ((TextView) detail.findViewById(R.id.title_text)).getText().toString());

        // The reminder change is saved from the detail itself, and then checked both on screen and
        // on the server.
        TestSupport.tap(detail.findViewById(R.id.remind_layout));
        Dialog remind = ShadowDialog.getLatestDialog();
        remind.findViewById(R.id.before_seven_day_btn).performClick();
        remind.findViewById(R.id.ok_btn).performClick();
        TestSupport.waitUntil(() -> ((TextView) detail.findViewById(R.id.remind_content_text)).getText().toString().contains("提前7天"));
        assertTrue(saved().get(0).advance_day.contains(7));

        // a background photo from the album
        detail.findViewById(R.id.more_btn).performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.menuLayout)).getChildAt(0).performClick();
        // The picker fragment is looked up by the activity's simple name as its tag.
        PickMediaDialog picker = (PickMediaDialog) detail.getSupportFragmentManager().findFragmentByTag(AnniversaryDetailActivity.class.getSimpleName());
        // Calls the picker's callback directly with an image built from the test file, so no album
        // UI is needed.
        picker.onMediaSelected(Collections.singletonList(MediaFileUtils.createImageInfo(photo().getPath())));
        TestSupport.waitUntil(() -> saved().get(0).background_image != null);

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        detail.findViewById(R.id.more_btn).performClick();
        ViewGroup menu = ShadowDialog.getLatestDialog().findViewById(R.id.menuLayout);
        // The test assumes delete is the last item of the more menu, as the album item is the
        // first.
        menu.getChildAt(menu.getChildCount() - 1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        TestSupport.waitUntil(detail::isFinishing);
        // None left on the server after the confirmed delete.
        assertEquals(0, saved().size());
    }

    /** N3: an anniversary the partner deleted, opened by id (as its notification does), shows the deleted shape, no network error and no reminder row. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void anniversaryDeletedByThePartnerShowsSo() {
        TestSupport.signInPaired("13800002014", "13800002015");
        int id = add("毕业", System.currentTimeMillis() / 1000 + 86400, 2).get(0).id;
        // The partner signs in on the server again to get a token, and deletes the anniversary as
        // another device would.
        TestSupport.call(StubServer.signIn("13800002015"), "DELETE", "v1/couple/anniversary/" + id, null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnniversaryDetailActivity.class).putExtra("mmdId", id);
        AnniversaryDetailActivity detail = Robolectric.buildActivity(AnniversaryDetailActivity.class, intent).setup().get();
        // Hiding bg_layout is the sign that the load found the anniversary gone.
        TestSupport.waitUntil(() -> !detail.findViewById(R.id.bg_layout).isShown());
        ViewGroup deleted = detail.findViewById(R.id.anniversary_deleted_layout);
        // A width above zero shows the deleted layout really laid out at the configured screen
        // size.
        assertTrue(deleted.isShown() && deleted.getChildAt(0).getWidth() > 0);
        assertFalse(detail.findViewById(R.id.network_error_view).isShown());
        assertFalse(detail.findViewById(R.id.remind_layout).isShown());
    }

    @Test
    public void guestMayAddOneAnniversary() {
        TestSupport.signIn("13800002007");
        // An empty token with GUEST set turns the signed-in user into a guest, which isGuest then
        // confirms.
        Prefs.putString(PrefKeys.AUTHORIZATION, "");
        Prefs.putBoolean(PrefKeys.GUEST, true);
        assertTrue(UserSession.isGuest());
        AnniversaryActivity activity = Robolectric.buildActivity(AnniversaryActivity.class).setup().get();
        activity.findViewById(R.id.add_btn).performClick();
        assertEquals(AnniversaryCreateActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Marks one guest creation as done, so the cap is reached and the next add shows the login
        // dialog and starts nothing.
        Prefs.putInt(PrefKeys.GUEST_CREATE_ANNIVERSARY_TIMES, 1);
        AnniversaryActivity again = Robolectric.buildActivity(AnniversaryActivity.class).setup().get();
        again.findViewById(R.id.add_btn).performClick();
        assertEquals(null, shadowOf(again).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog() instanceof GuestLoginDialog);
    }

    /** Solar dates come round on the same day (29 February only in leap years); lunar ones on the same lunar day. */
    @Test
    public void nextOccurrenceOfSolarAndLunarDates() {
        Calendar leapDay = Calendar.getInstance();
        // set leaves the milliseconds of now in place, which does not matter at day granularity.
        leapDay.set(2020, Calendar.FEBRUARY, 29, 0, 0, 0);
        Calendar next = Calendar.getInstance();
        // The next solar 29 February must fall in a leap year, so it may be up to four years off,
        // hence the 4 * 366-day bound.
        next.setTime(LunarCalendar.resolveDate(1, leapDay.getTimeInMillis()));
        assertEquals(Calendar.FEBRUARY, next.get(Calendar.MONTH));
        assertEquals(29, next.get(Calendar.DAY_OF_MONTH));
        assertTrue(next.getTimeInMillis() >= System.currentTimeMillis() - DAY
                && next.getTimeInMillis() < System.currentTimeMillis() + 4 * 366 * DAY);

        Calendar springFestival = Calendar.getInstance();
        // 25 January 2020 is lunar 1/1, so its next occurrence must also convert to month 1, day
        // 1.
        springFestival.set(2020, Calendar.JANUARY, 25, 0, 0, 0);
        next.setTime(LunarCalendar.resolveDate(2, springFestival.getTimeInMillis()));
        // Calendar months start at 0, hence the + 1; the asserts read indexes 1 and 2 as month and
        // day.
        int[] lunar = LunarSolarConverter.solarToLunar(next.get(Calendar.YEAR), next.get(Calendar.MONTH) + 1, next.get(Calendar.DAY_OF_MONTH));
        assertEquals(1, lunar[1]);
        assertEquals(1, lunar[2]);
        // A lunar year with a leap month runs to about 384 days, so 385 days bounds the next
        // occurrence.
        assertTrue(next.getTimeInMillis() >= System.currentTimeMillis() - DAY
                && next.getTimeInMillis() < System.currentTimeMillis() + 385 * DAY);
    }

    @Test
    public void countdownSplitsIntoUnitsAndStopsAtZero() {
        AnniversaryPresenter presenter = new AnniversaryPresenter();
        // 90 061 000 ms is 86 400 + 3 600 + 60 + 1 seconds, one of each unit.
        assertEquals("1天1时1分1秒", presenter.formatCountdown(90_061_000L, 0));
        // Here the first argument is 5 000 ms behind the second; the negative gap shows as zeros
        // rather than negative numbers.
        assertEquals("0天0时0分0秒", presenter.formatCountdown(0, 5_000L));
    }
}
