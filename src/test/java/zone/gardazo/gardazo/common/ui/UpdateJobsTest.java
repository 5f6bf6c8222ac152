package zone.gardazo.gardazo.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.arialyy.aria.core.manager.ThreadTaskManager;
import com.xuexiang.xupdate.entity.UpdateEntity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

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
     * The package downloads each time the user asks for it (removed in between, as an install does). Only this test
     * downloads its URL: Aria's record of it outlives the test's app, so another test would resume it at this path.
     */
    @Test
    public void unsupportedTaskOffersUpdateAndDownloadsIt() {
        TestSupport.signIn("13800001601");
        ActivityController<SettingsActivity> host = Robolectric.buildActivity(SettingsActivity.class).setup();
        RankingStrategyEntity.StrategiesTaskEntity task = new RankingStrategyEntity.StrategiesTaskEntity();
        task.type = 99;
        File cache = host.get().getExternalCacheDir() != null ? host.get().getExternalCacheDir() : host.get().getCacheDir();
        ShadowStatFs.registerStats(cache, 1000, 1000, 1000); // the device has room for the package
        File apk = new File(cache, "xupdate/gardazo-1.0.1.apk");
        String url = StubServer.ensureStarted() + "downloads/gardazo-1.0.1.apk";
        for (int i = 1; i <= 10; i++) {
            new RankingStrategyDialog(host.get()).handleStrategy(task);
            TestSupport.settle();
            TestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.okBtn));
            TestSupport.waitUntil(() -> shadowOf(host.get()).peekNextStartedActivity() != null);
            ActivityController<AppUpdateActivity> prompt = Robolectric.buildActivity(AppUpdateActivity.class,
                    shadowOf(host.get()).getNextStartedActivity()).setup();
            assertEquals("版本号:V1.0.1", ((TextView) prompt.get().findViewById(R.id.update_version_name_text)).getText().toString());
            apk.delete();
            TestSupport.tap(prompt.get().findViewById(R.id.update_btn));
            // not forced: the prompt closes and the package downloads on, till the prompt's install or retry button shows
            View install = prompt.get().findViewById(R.id.update_install_btn), retry = prompt.get().findViewById(R.id.update_retry_btn);
            TestSupport.waitUntil(() -> prompt.get().isFinishing() && install.getVisibility() != retry.getVisibility());
            assertEquals("download " + i + " failed", View.VISIBLE, install.getVisibility());
            assertEquals(64 * 1024, apk.length());
            // Aria lets go of a finished task's threads on its timer, up to a second after its start, and so stops a
            // download of the same URL begun before then (quicker than a user)
            TestSupport.waitUntil(() -> !ThreadTaskManager.getInstance().taskIsRunning(url));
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
