/*
 * Drives the app's first screens under Robolectric. Each launch test first sets the session state
 * (cleared, or a signed-in couple), then builds LaunchActivity from the launcher intent. It then
 * checks which views are shown, moves on by advancing the main looper's clock or tapping skip, and
 * reads the activity that was started next. The guide test sends raw touches through the window to
 * the intro's pager.
 */
package zone.gardazo.gardazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.core.UserSession;
import zone.gardazo.gardazo.login.ui.GuideActivity;
import zone.gardazo.gardazo.login.ui.LoginActivity;

/** The app's start: the launcher screen shows the day's love talk, then moves on to login or Home. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * Asks the package manager for the app's launch intent, so the activity starts with the same
     * intent the home screen would send.
     */
    private static Intent launcher() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    @Test
    public void withoutSessionShowsLoveTalkThenLogin() {
        // UserSession's static cache outlives earlier tests, so it is emptied to reach the
        // no-session branch.
        UserSession.clearSession(); // as in a new process: no user's info
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class, launcher()).setup().get();
        assertFalse(((TextView) activity.findViewById(R.id.currentDateText)).getText().toString().isEmpty());
        assertFalse(((TextView) activity.findViewById(R.id.contentText)).getText().toString().isEmpty());
        // With no user info there is no couple, so the unbind text replaces the day count.
        assertTrue(activity.findViewById(R.id.unbindText).isShown()); // single: no love days
        assertFalse(activity.findViewById(R.id.loveEachOtherDaysText).isShown());
        // Runs everything posted for the next 7 seconds of looper time; the screen's own delay
        // must fit inside that window for the next activity to start.
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        assertTrue(activity.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pairedSeesTheirDaysAndSkipGoesHome() {
        // Each test uses its own phone numbers, so couples from other tests in this JVM do not mix
        // in.
        TestSupport.signInPaired("13800000001", "13800000002");
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class, launcher()).setup().get();
        assertTrue(activity.findViewById(R.id.loveEachOtherDaysText).isShown());
        assertFalse(activity.findViewById(R.id.unbindText).isShown());
        // The skip tap starts Home at once, so no clock advance is needed before reading the
        // started activity.
        TestSupport.tap(activity.findViewById(R.id.skipBtn));
        assertEquals(zone.gardazo.gardazo.main.ui.MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** A later launch the same day skips the love talk: none of its words show, and Home opens after a second. */
    @Test
    public void laterLaunchSameDayShowsNoLoveTalk() {
        TestSupport.signInPaired("13800000003", "13800000004");
        // The first launch is discarded; it only marks today's love talk as seen.
        Robolectric.buildActivity(LaunchActivity.class, launcher()).setup();
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class, launcher()).setup().get();
        // The skip button is in the list too, so a hidden skip proves the short path was taken.
        for (int id : new int[]{R.id.authorText, R.id.contentText, R.id.currentDateText, R.id.loveEachOtherDaysText, R.id.unbindText, R.id.skipBtn}) {
            assertFalse(activity.findViewById(id).isShown());
        }
        // One second of looper time is enough here, against seven for the full love-talk path.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(zone.gardazo.gardazo.main.ui.MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The intro's last page: a swipe left past a third of its width opens the next screen once, however many moves it takes. */
    @Test
    public void guideSwipeOnLastPageOpensNextScreenOnce() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.viewPager);
        // Index 2 is jumped to with no smooth scroll, so the pager is already on that page when
        // the touches arrive.
        pager.setCurrentItem(2, false);
        View window = pager.getRootView();
        int[] at = new int[2];
        pager.getLocationInWindow(at);
        // Touches go through the root view, so coordinates are the pager's window location plus
        // offsets within it.
        float y = at[1] + pager.getHeight() / 2f;
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + pager.getWidth() * 0.9f, y, 0));
        // 0.9 to 0.5 of the width is a 40% pull, already past a third; the move to 0.4 then checks
        // that going further starts nothing more.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, at[0] + pager.getWidth() * 0.5f, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_MOVE, at[0] + pager.getWidth() * 0.4f, y, 0));
        assertNotNull(shadowOf(guide).getNextStartedActivity());
        // getNextStartedActivity removes what it returns, so null on the second read means exactly
        // one start.
        assertNull(shadowOf(guide).getNextStartedActivity());
    }
}
