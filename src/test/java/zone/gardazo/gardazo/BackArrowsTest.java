/*
 * Signs in a paired couple and completes the chat login before any screen opens. Then, for each
 * row of the table, it runs the activity through Robolectric's lifecycle, taps the given view and
 * checks that the activity is finishing. All screens run in one test, so the first screen that
 * stays open fails the run and later rows are not reached.
 */
package zone.gardazo.gardazo;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.chat.OpenImLoginManager;
import app.ui.view.SdkInitializer;
import zone.gardazo.gardazo.backlog.ui.BacklogActivity;
import zone.gardazo.gardazo.challenge.ui.ChallengeCompletedListActivity;
import zone.gardazo.gardazo.chat.ui.ChatBackupActivity;
import zone.gardazo.gardazo.chat.ui.ChatBackupRecordActivity;
import zone.gardazo.gardazo.chat.ui.ChatDetailsActivity;
import zone.gardazo.gardazo.chat.ui.ChatMediaRecordActivity;
import zone.gardazo.gardazo.chat.ui.ChatNotificationActivity;
import zone.gardazo.gardazo.chat.ui.ChatRecordActivity;
import zone.gardazo.gardazo.common.ui.AddAddressActivity;
import zone.gardazo.gardazo.login.ui.VerifyLoginActivity;
import zone.gardazo.gardazo.photoAlbum.ui.PhotoAlbumCoverSelectActivity;
import zone.gardazo.gardazo.ranking.ui.RankingReceivedGiftActivity;
import zone.gardazo.gardazo.ranking.ui.RankingReceivedGiftRecordActivity;
import zone.gardazo.gardazo.setting.ui.ChangePhoneActivity;
import zone.gardazo.gardazo.setting.ui.SettingsActivity;
import zone.gardazo.gardazo.setting.ui.UserInfoActivity;

/** The on-screen back arrows (and the searches' Cancel) close their screens by touch (C8, C9, C11, C12, A5, A10, A12, B1, X5, G9, G10, V1, P4). */
@RunWith(RobolectricTestRunner.class)
public class BackArrowsTest {

    @Test
    public void backArrowsCloseTheirScreens() {
        TestSupport.signInPaired("13800043001", "13800043002");
        SdkInitializer.init(RuntimeEnvironment.getApplication());                  // the IM logged in, as the chat tests do
        OpenImLoginManager.INSTANCE.login2();
        // Blocks until the login manager reports logged in, so no screen starts before that
        // session exists.
        TestSupport.waitUntil(OpenImLoginManager.INSTANCE::isLoggedIn);
        // Each row pairs an activity class with the id of the view that should close it; the ids
        // differ by screen: back_btn, backBtn, cancelBtn and cancel_btn.
        Object[][] screens = {
                {AddAddressActivity.class, R.id.back_btn}, {BacklogActivity.class, R.id.backBtn},
                {ChallengeCompletedListActivity.class, R.id.backBtn}, {ChangePhoneActivity.class, R.id.backBtn},
                {ChatBackupActivity.class, R.id.backBtn}, {ChatBackupRecordActivity.class, R.id.backBtn},
                {ChatDetailsActivity.class, R.id.backBtn}, {ChatNotificationActivity.class, R.id.backBtn},
                {ChatRecordActivity.class, R.id.cancelBtn}, {ChatMediaRecordActivity.class, R.id.cancelBtn},
                {RankingReceivedGiftActivity.class, R.id.backBtn}, {RankingReceivedGiftRecordActivity.class, R.id.backBtn},
                {SettingsActivity.class, R.id.back_btn}, {UserInfoActivity.class, R.id.back_btn},
                {VerifyLoginActivity.class, R.id.back_btn}, {PhotoAlbumCoverSelectActivity.class, R.id.cancel_btn}};
        for (Object[] screen : screens) {
            Class<? extends Activity> cls = (Class<? extends Activity>) screen[0];
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("GIFT_ID", 1); // G9's: a prize not found
            // setup() takes the activity through create, start and resume and makes it visible, so
            // its views and click listeners exist before the tap.
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            TestSupport.settle();
            TestSupport.tap(activity.findViewById((int) screen[1]));
            // isFinishing turns true as soon as finish() is called; the message names the screen
            // that stayed open.
            assertTrue(cls.getSimpleName() + " stays open", activity.isFinishing());
        }
    }
}
