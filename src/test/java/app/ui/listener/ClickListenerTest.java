/*
 * Wraps a counting lambda in ClickListener on a plain View and clicks with performClick while
 * moving Robolectric's clock by hand.
 */
package app.ui.listener;

import android.app.Application;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import static org.junit.Assert.assertEquals;

/** A double tap opens a screen once: repeat clicks within 500 ms are dropped, later ones go through. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClickListenerTest {

    @Test
    public void repeatClicksWithinIntervalAreIgnored() {
        int[] clicks = {0};
        View button = new View(RuntimeEnvironment.getApplication());
        button.setOnClickListener(new ClickListener(v -> clicks[0]++));

        // Both clicks happen at the same clock time, so the second falls inside the interval and
        // is dropped.
        button.performClick();
        button.performClick();
        assertEquals(1, clicks[0]);

        // Advancing by exactly MIN_INTERVAL shows that a gap equal to the interval is already
        // accepted.
        ShadowSystemClock.advanceBy(Duration.ofMillis(ClickListener.MIN_INTERVAL));
        button.performClick();
        assertEquals(2, clicks[0]);
    }
}
