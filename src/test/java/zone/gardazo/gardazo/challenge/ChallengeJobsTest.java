/*
 * Robolectric tests of the challenge screens: the board, picking a case, the custom-case form,
 * completing a challenge and the completion history. Data is seeded through the API service with
 * blocking calls: ownCase creates a case and finds its id by title, taken joins that case and
 * finds the running challenge by title, and completeChallenge records a completion. Tests then
 * drive a screen, answer dialogs through clickDialogButton, and check views or read back
 * current(), cases() or completions(year). Started screens are only recorded, so tests build the
 * next screen from the recorded Intent or feed its result back themselves.
 */
package zone.gardazo.gardazo.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import api.ApiService;
import app.core.PrefKeys;
import app.core.Prefs;
import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.TestSupport;
import zone.gardazo.gardazo.challenge.ui.ChallengeActivity;
import zone.gardazo.gardazo.challenge.ui.ChallengeCompleteActivity;
import zone.gardazo.gardazo.challenge.ui.ChallengeCompletedActivity;
import zone.gardazo.gardazo.challenge.ui.ChallengeCompletedListActivity;
import zone.gardazo.gardazo.challenge.ui.ChallengeCreateActivity;
import zone.gardazo.gardazo.challenge.ui.RecevieChallengeActivity;
import zone.gardazo.gardazo.common.ui.PickMediaDialog;
import zone.gardazo.gardazo.entity.ChallengeCompleteListEntity;
import zone.gardazo.gardazo.entity.ChallengeListEntity;
import zone.gardazo.gardazo.entity.CompleteChallengeBody;
import zone.gardazo.gardazo.challenge.ui.ChallengeWelcomeActivity;
import zone.gardazo.gardazo.entity.CreateChallengeBody;
import zone.gardazo.gardazo.entity.CurrentChallengeEntity;
import zone.gardazo.gardazo.entity.GetChallengeBody;
import zone.gardazo.gardazo.target.TargetJobsTest;

/** Challenges: the board (X1), picking one (X2), a custom one (X3), completing (X4) and the history (X5). */
@RunWith(RobolectricTestRunner.class)
public class ChallengeJobsTest {

    /** The couple's own case with this title, as the custom-challenge form writes it; returns its id. */
    static int ownCase(String title) {
        // The create reply is not used; the case's id is found afterwards by title in the case
        // list.
        ApiService.getInstance().getService().createChallengeCase(new CreateChallengeBody(title, "一起")).blockingFirst();
        // findFirst().get() throws NoSuchElementException when no case has this title, failing the
        // test at the seeding step.
        return ApiService.getInstance().getService().getChallengeList(3, 20, null).observable().blockingFirst().getData()
                .getChallenge_cases().stream().filter(c -> title.equals(c.getTitle())).findFirst().get().getId();
    }

    /** A challenge in progress taken up from a case of this title; returns its id. */
    static int taken(String title) {
        // Joins through a freshly created case, so each call also adds one case to the couple's
        // list.
        ApiService.getInstance().getService().joinChallenge(new GetChallengeBody(ownCase(title))).blockingFirst();
        // The id returned belongs to the running challenge taken from current() by title, not to
        // the case passed to joinChallenge.
        return current().getChallenges().stream().filter(c -> title.equals(c.getTitle())).findFirst().get().getId();
    }

    static CurrentChallengeEntity current() {
        return ApiService.getInstance().getService().getCurrentChallenge().observable().blockingFirst().getData();
    }

    /**
     * Clicks a button in whichever dialog was shown last, matching its text exactly.
     */
    static void clickDialogButton(String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // findViewsWithText matches substrings and ignores case, so it can also return longer
        // labels.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // The filter keeps the exact label; get() throws when the latest dialog has none, and with
        // no dialog at all getLatestDialog().getWindow() fails first.
        found.stream().filter(v -> text.contentEquals(((TextView) v).getText())).findFirst().get().performClick();
    }

    /**
     * X1: the first board visit starts the welcome screen for a result, and a running challenge is
     * abandoned through the clear button.
     */
    @Test
    public void boardShowsWelcomeOnceThenAbandonsChallenge() {
        TestSupport.signInPaired("13813000001", "13813000002");
        taken("一起看日出");
        ChallengeActivity board = Robolectric.buildActivity(ChallengeActivity.class).setup().get();
        // The welcome screen is only recorded as started for a result; the test builds it from
        // that Intent.
        ShadowActivity.IntentForResult welcome = Shadows.shadowOf(board).getNextStartedActivityForResult();
        assertEquals(ChallengeWelcomeActivity.class.getName(), welcome.intent.getComponent().getClassName());
        ChallengeWelcomeActivity welcomeScreen = Robolectric.buildActivity(ChallengeWelcomeActivity.class, welcome.intent).setup().get();
        welcomeScreen.findViewById(R.id.startBtn).performClick();
        ShadowActivity shadowWelcome = Shadows.shadowOf(welcomeScreen);
        // The welcome screen's result code and data are read from its shadow and delivered to the
        // board, as returning from that screen would.
        Shadows.shadowOf(board).receiveResult(welcome.intent, shadowWelcome.getResultCode(), shadowWelcome.getResultIntent());
        assertTrue(!board.isFinishing());
        // A value must now be stored under CHALLENGE_WELCOME; the last check of this test relies
        // on it to skip the welcome screen.
        assertNotNull(Prefs.get(PrefKeys.CHALLENGE_WELCOME, null));

        // The wait allows the board to load the current challenge before its title is read.
        TestSupport.waitUntil(() -> board.findViewById(R.id.challengeTitleText) != null);
        assertEquals("一起看日出", ((TextView) board.findViewById(R.id.challengeTitleText)).getText().toString());
        // Child 0 of empty_shadow_layout is the placeholder, hidden while a challenge is running.
        View empty = ((ViewGroup) board.findViewById(R.id.empty_shadow_layout)).getChildAt(0);
        assertFalse(empty.isShown());
        board.findViewById(R.id.clearChallengeBtn).performClick();
        clickDialogButton("确认");
        TestSupport.waitUntil(empty::isShown);
        // The abandon must reach the server: no challenge is left in progress.
        assertTrue(current().getChallenges().isEmpty());
        // once welcomed, the board opens without the welcome screen
        assertEquals(null, Shadows.shadowOf(Robolectric.buildActivity(ChallengeActivity.class).setup().get()).getNextStartedActivityForResult());
    }

    /**
     * X2: the first case is shown, taking it starts a challenge and moves the card on, and the
     * delete button removes the case shown.
     */
    @Test
    public void picksChallengeAndDeletesOwnCase() {
        TestSupport.signInPaired("13813000003", "13813000004");
        ownCase("一起爬山");
        // Only the second case's id is kept, for the delete check at the end.
        int other = ownCase("一起做饭");
        RecevieChallengeActivity activity = Robolectric.buildActivity(RecevieChallengeActivity.class).setup().get();
        TestSupport.waitUntil(() -> activity.findViewById(R.id.getChallengeBtn) != null);
        assertEquals("一起爬山", ((TextView) activity.findViewById(R.id.titleText)).getText().toString());
        // The blank-list placeholder stays hidden while cases exist.
        assertFalse(((ViewGroup) activity.findViewById(R.id.blankListLayout)).getChildAt(0).isShown());
        activity.findViewById(R.id.getChallengeBtn).performClick();
        // After taking a case the card moves on to the other one.
        TestSupport.waitUntil(() -> "一起做饭".contentEquals(((TextView) activity.findViewById(R.id.titleText)).getText()));
        // The taken case is now the first challenge in progress.
        assertEquals("一起爬山", current().getChallenges().get(0).getTitle());
        activity.findViewById(R.id.deleteChallengeBtn).performClick();
        // Deleting acts on the case on the card, so the case with the kept id must leave the list.
        TestSupport.waitUntil(() -> cases().stream().noneMatch(c -> c.getId() == other));
    }

    /** X2: a couple without cases sees the empty list's placeholder. */
    @Test
    public void noCasesShowsBlankList() {
        TestSupport.signInPaired("13813000015", "13813000016");
        RecevieChallengeActivity activity = Robolectric.buildActivity(RecevieChallengeActivity.class).setup().get();
        View blank = ((ViewGroup) activity.findViewById(R.id.blankListLayout)).getChildAt(0);
        // The placeholder is waited for, since the list loads after setup.
        TestSupport.waitUntil(blank::isShown);
    }

    static java.util.List<ChallengeListEntity.ChallengeCase> cases() {
        return ApiService.getInstance().getService().getChallengeList(3, 20, null).observable().blockingFirst().getData().getChallenge_cases();
    }

    /**
     * X3: a custom challenge saved from the form is added to the couple's cases.
     */
    @Test
    public void createsCustomChallenge() {
        TestSupport.signInPaired("13813000005", "13813000006");
        ChallengeCreateActivity activity = Robolectric.buildActivity(ChallengeCreateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChallengeCreateActivity.class)).setup().get();
        ((TextView) activity.findViewById(R.id.titleEd)).setText("一起露营");
        ((TextView) activity.findViewById(R.id.descriptionEd)).setText("带上帐篷");
        activity.findViewById(R.id.saveBtn).performClick();
        TestSupport.waitUntil(activity::isFinishing);
        // With a fresh couple the only case is the new one, at index 0.
        assertEquals("带上帐篷", cases().get(0).getDescription());
    }

    /**
     * X3: a title left by back and 暂存 is restored when the form opens again.
     */
    @Test
    public void leftCustomChallengeIsRestoredAsDraft() {
        TestSupport.signInPaired("13813000011", "13813000012");
        // The same Intent opens the form both times.
        Intent create = new Intent(RuntimeEnvironment.getApplication(), ChallengeCreateActivity.class);
        ChallengeCreateActivity first = Robolectric.buildActivity(ChallengeCreateActivity.class, create).setup().get();
        ((TextView) first.findViewById(R.id.titleEd)).setText("一起学跳舞");
        first.onBackPressed();
        clickDialogButton("暂存");
        assertTrue(first.isFinishing());
        ChallengeCreateActivity again = Robolectric.buildActivity(ChallengeCreateActivity.class, create).setup().get();
        // The draft is waited for, not asserted at once, which allows it to be filled in after
        // setup.
        TestSupport.waitUntil(() -> "一起学跳舞".contentEquals(((TextView) again.findViewById(R.id.titleEd)).getText()));
    }

    /** X4 by touch at 360x640: submit stays off until a date (yesterday, on the wheels) and a photo are set. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void completesChallengeWithDateNoteAndPhoto() throws Exception {
        TestSupport.signInPaired("13813000007", "13813000008");
        // Completing needs a running challenge; its id goes to the screen with its title.
        int id = taken("一起跑马拉松");
        ChallengeCompleteActivity activity = Robolectric.buildActivity(ChallengeCompleteActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChallengeCompleteActivity.class).putExtra("challengeId", id)
                        .putExtra("challengeTitle", "一起跑马拉松")).setup().get();
        View submit = activity.findViewById(R.id.submit_btn);
        assertFalse(submit.isEnabled());
        Calendar yesterday = Calendar.getInstance();
        // add moves back across month and year ends: on 1 January it gives 31 December of the
        // previous year.
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        TestSupport.tap(activity.findViewById(R.id.picker_date_btn));
        TargetJobsTest.pick(activity.findViewById(R.id.content_container), yesterday);
        TestSupport.tap(activity.findViewById(R.id.confirm_layout));
        // A date alone must not enable submit.
        assertFalse(submit.isEnabled());
        // The photo button adds a PickMediaDialog tagged with the activity's simple class name;
        // the test calls onMediaSelected on it with TargetJobsTest.photo() instead of going
        // through a picker.
        TestSupport.tap(activity.findViewById(R.id.pick_photo_btn));
        ((PickMediaDialog) activity.getSupportFragmentManager().findFragmentByTag(ChallengeCompleteActivity.class.getSimpleName()))
                .onMediaSelected(java.util.Collections.singletonList(TargetJobsTest.photo()));
        ((TextView) activity.findViewById(R.id.description_ed)).setText("跑完了");
        TestSupport.tap(submit);
        TestSupport.waitUntil(activity::isFinishing);
        // The history is read for yesterday's year, which differs from the current year when the
        // test runs on 1 January.
        ChallengeCompleteListEntity.Challenge done = completions(yesterday.get(Calendar.YEAR)).get(0);
        assertEquals("跑完了", done.getDescription());
        // A cover must exist, so the photo was sent with the completion.
        assertNotNull(done.getCover());
        // completed_at is in seconds, hence times 1000; only the day is compared, not the time.
        assertEquals(app.core.DateUtil.format("yyyy-MM-dd", yesterday.getTimeInMillis()), app.core.DateUtil.format("yyyy-MM-dd", done.getCompleted_at() * 1000));
    }

    static java.util.List<ChallengeCompleteListEntity.Challenge> completions(int year) {
        return ApiService.getInstance().getService().getChallengeCompletions(3, year, 20, null)
                .observable().blockingFirst().getData().getChallenges();
    }

    /** X5 by touch at 360x640: the year wheel turns the history to last year's completions. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void historyTurnsToLastYear() {
        // X5: a completion dated a year back is reached by turning the history's year wheel.
        TestSupport.signInPaired("13813000013", "13813000014");
        Calendar lastYear = Calendar.getInstance();
        // One year back from now keeps the day and the time.
        lastYear.add(Calendar.YEAR, -1);
        CompleteChallengeBody body = new CompleteChallengeBody();
        body.setCompleted_at(lastYear.getTimeInMillis() / 1000);
        // The completion is recorded straight through the API with only completed_at set.
        ApiService.getInstance().getService().completeChallenge(taken("一起去海边"), body).blockingFirst();
        ChallengeCompletedListActivity activity = Robolectric.buildActivity(ChallengeCompletedListActivity.class).setup().get();
        // The year is changed only after the activity's listTimestamp field has become nonzero.
        TestSupport.waitUntil(() -> activity.listTimestamp != 0);
        TestSupport.tap(activity.findViewById(R.id.yearLayout));
        TargetJobsTest.pick(activity.findViewById(R.id.content_container), lastYear);
        TestSupport.tap(activity.findViewById(R.id.confirm_layout));
        assertEquals(lastYear.get(Calendar.YEAR) + "年", ((TextView) activity.findViewById(R.id.yearText)).getText().toString());
        // Last year's completion title must then show in the list.
        TestSupport.waitUntil(() -> activity.findViewById(R.id.title) != null
                && "一起去海边".contentEquals(((TextView) activity.findViewById(R.id.title)).getText()));
    }

    /**
     * X5: a completion opens in its record screen, shows in the history, and is deleted from its
     * menu there.
     */
    @Test
    public void historyShowsCompletedAndDeletesIt() {
        TestSupport.signInPaired("13813000009", "13813000010");
        int id = taken("一起看展");
        CompleteChallengeBody body = new CompleteChallengeBody();
        body.setCompleted_at(System.currentTimeMillis() / 1000);
        ApiService.getInstance().getService().completeChallenge(id, body).blockingFirst();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // The record screen receives the completion entity itself, taken from this year's history,
        // as extra challengeDetailsEntity.
        ChallengeCompletedActivity record = Robolectric.buildActivity(ChallengeCompletedActivity.class, new Intent(RuntimeEnvironment
                .getApplication(), ChallengeCompletedActivity.class).putExtra("challengeDetailsEntity", completions(year).get(0))).setup().get();
        assertEquals("一起看展", ((TextView) record.findViewById(R.id.title)).getText().toString());
        // The network error view must stay hidden on the record screen.
        assertFalse(record.findViewById(R.id.networkErrorView).isShown());
        ChallengeCompletedListActivity activity = Robolectric.buildActivity(ChallengeCompletedListActivity.class).setup().get();
        // The menu icon appears once the list has loaded its row.
        TestSupport.waitUntil(() -> activity.findViewById(R.id.front_icon_more) != null);
        assertEquals("一起看展", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        activity.findViewById(R.id.front_icon_more).performClick();
        // clickDialogButton reads the latest dialog anew on each call, so the second 删除 lands on
        // whatever dialog the first one opened, or the same one if none opened.
        clickDialogButton("删除");
        clickDialogButton("删除");
        // The deletion is checked on the server.
        TestSupport.waitUntil(() -> completions(year).isEmpty());
    }

    /** X5 by touch at 360x640: the record a completion opens has its ⋯ menu, whose 删除 deletes it and closes the screen. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void completedRecordDeletesFromItsMenu() {
        TestSupport.signInPaired("13954000001", "13954000002");
        CompleteChallengeBody body = new CompleteChallengeBody();
        body.setCompleted_at(System.currentTimeMillis() / 1000);
        ApiService.getInstance().getService().completeChallenge(taken("一起露营"), body).blockingFirst();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        ChallengeCompletedActivity record = Robolectric.buildActivity(ChallengeCompletedActivity.class, new Intent(RuntimeEnvironment
                .getApplication(), ChallengeCompletedActivity.class).putExtra("challengeDetailsEntity", completions(year).get(0))).setup().get();
        TestSupport.tap(record.findViewById(R.id.front_icon_more));
        clickDialogButton("删除");
        clickDialogButton("删除");
        // The record screen must close and the year's history must be empty.
        TestSupport.waitUntil(() -> record.isFinishing() && completions(year).isEmpty());
    }
}
