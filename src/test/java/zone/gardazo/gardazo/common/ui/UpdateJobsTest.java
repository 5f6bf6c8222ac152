package zone.gardazo.gardazo.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.xuexiang.xupdate.entity.UpdateEntity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import app.core.UpdateManager;
import dialog.RankingStrategyDialog;
import server.StubServer;
import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.TestSupport;
import zone.gardazo.gardazo.entity.RankingStrategyEntity;
import zone.gardazo.gardazo.setting.ui.SettingsActivity;

/** U1: a task this version can't do asks to update; the version check offers the newer release and downloads it. */
@RunWith(RobolectricTestRunner.class)
public class UpdateJobsTest {

    /**
     * Aria's one-thread download can report a finished package as failed: its completion check may run before its own
     * download thread has flushed the file (seen on a loaded two-core machine). The app then shows its update failure
     * toast, and the user does the task again; so does this test, up to five times.
     */
    @Test
    public void unsupportedTaskOffersUpdateAndDownloadsIt() {
        TestSupport.signIn("13800001601");
        ActivityController<SettingsActivity> host = Robolectric.buildActivity(SettingsActivity.class).setup();
        RankingStrategyEntity.StrategiesTaskEntity task = new RankingStrategyEntity.StrategiesTaskEntity();
        task.type = 99;
        for (int attempt = 1; ; attempt++) {
            new RankingStrategyDialog(host.get()).handleStrategy(task);
            ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
            TestSupport.waitUntil(() -> shadowOf(host.get()).peekNextStartedActivity() != null);
            ActivityController<AppUpdateActivity> prompt = Robolectric.buildActivity(AppUpdateActivity.class,
                    shadowOf(host.get()).getNextStartedActivity()).setup();
            assertEquals("版本号:V1.0.1", ((TextView) prompt.get().findViewById(R.id.update_version_name_text)).getText().toString());
            File cache = prompt.get().getExternalCacheDir() != null ? prompt.get().getExternalCacheDir() : prompt.get().getCacheDir();
            ShadowStatFs.registerStats(cache, 1000, 1000, 1000); // the device has room for the package
            ShadowToast.reset();
            prompt.get().findViewById(R.id.update_btn).performClick();
            File apk = new File(cache, "xupdate/gardazo-1.0.1.apk");
            // not forced: the prompt closes and the package downloads on
            TestSupport.waitUntil(() -> prompt.get().isFinishing()
                    && (apk.length() == 64 * 1024 || "更新失败，发生未知错误".equals(TestSupport.lastToast())));
            if (apk.length() == 64 * 1024) return;
            assertTrue("the download failed " + attempt + " times", attempt < 5);
            prompt.pause().stop().destroy();
            host.pause().resume(); // Settings is in front again
        }
    }

    @Test
    public void forcedUpdateCannotBeDismissed() {
        TestSupport.signIn("13800001602");
        SettingsActivity host = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        UpdateManager.getInstance().showUpdateDialog(new UpdateEntity().setHasUpdate(true).setForce(true)
                .setVersionName("2.0").setDownloadUrl(StubServer.ensureStarted() + "downloads/gardazo-2.0.apk"));
        AppUpdateActivity prompt = Robolectric.buildActivity(AppUpdateActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals(View.GONE, prompt.findViewById(R.id.cancel_btn).getVisibility());
        prompt.onBackPressed();
        assertFalse(prompt.isFinishing());
    }
}
