/*
 * Presents an available app update, passed in as an UpdateEntity extra, as a full-screen dialog
 * with cancel, update, install and retry buttons. Pressing update first tries to open an app-store
 * page. If that fails, it installs an APK that is already downloaded, or else asks the static
 * UpdateController to download one. Download events reach the screen through a DownloadCallback
 * that holds the activity only weakly, and these events switch the dialog between content,
 * progress, install and retry states. Forced updates hide cancel and stay open through the
 * download. Other updates close once the download starts. onDestroy recycles the static controller
 * and clears it.
 */
package zone.gardazo.gardazo.common.ui;

import app.core.PrefKeys;
import app.core.Prefs;
import app.core.ProcessNames;
import app.core.UpdateManager;
import app.update.UpdateController;

import org.greenrobot.eventbus.EventBus;

import app.ui.listener.ClickListener;

import install.ApkInstaller;

import download.DownloadCallback;

import files.UpdateFileUtils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.xuexiang.xupdate.entity.UpdateEntity;

import java.io.File;
import java.lang.ref.WeakReference;

import zone.gardazo.gardazo.base.BaseActivity;
import zone.gardazo.gardazo.base.BasePresenter;
import zone.lovebook.lovebook.databinding.DialogUpdateBinding;
import zone.gardazo.gardazo.entity.NewVersionEvent;

public class AppUpdateActivity extends BaseActivity implements View.OnClickListener {

    private DialogUpdateBinding binding;

    private File apkFile;

    private UpdateEntity updateEntity;

    /**
     * Shared by every instance through a static field. start sets it, and onDestroy recycles it
     * and sets it to null, so a later screen has no controller until start runs again.
     */
    public static UpdateController updateCallback;

    /**
     * The entity travels as a Parcelable extra, while the controller cannot go in the intent and
     * is stored in the static field instead.
     */
    public static void start(Context context, UpdateController updateCallback, UpdateEntity entity) {
        Intent intent = new Intent(context, AppUpdateActivity.class);
        intent.putExtra("UpdateEntity", entity);
        context.startActivity(intent);
        AppUpdateActivity.updateCallback = updateCallback;
    }

    @Override
    public BasePresenter createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogUpdateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (updateCallback != null) {
            updateCallback.recycle();
            updateCallback = null;
        }
    }

    private void initView() {
        // When this returns null, the screen finishes below.
        updateEntity = getIntent().getParcelableExtra("UpdateEntity");

        if (updateEntity != null) {
            if (updateEntity.getUpdateContent() != null)
                binding.updateContentText.setText(updateEntity.getUpdateContent().replace("\\n", "\n"));
            binding.updateVersionNameText.setText("版本号:V" + updateEntity.getVersionName());

            // A forced update hides cancel, so the user can only go forward.
            if (updateEntity.isForce()) {
                binding.cancelBtn.setVisibility(View.GONE);
            } else {
                binding.cancelBtn.setVisibility(View.VISIBLE);
            }
        } else {
            // finish does not end this method, so the listeners below are still set; the click
            // handlers guard against a null entity.
            finish();
        }

        binding.cancelBtn.setOnClickListener(new ClickListener(this));
        binding.updateBtn.setOnClickListener(new ClickListener(this));
        binding.updateInstallBtn.setOnClickListener(new ClickListener(this));
        binding.updateRetryBtn.setOnClickListener(new ClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // Back navigation is swallowed; the dialog is closed only through its buttons
        updateEntity.isForce();
    }

    @Override
    public void onClick(View view) {
        if (view == binding.cancelBtn) {
            if (updateEntity != null) {
                // Stores the declined version name under the ignore-version key and posts an event
                // before closing.
                Prefs.put(PrefKeys.IGNORE_VERSION, updateEntity.getVersionName());
                EventBus.getDefault().post(NewVersionEvent.class);
            }
            finish();
        } else if (view == binding.updateBtn) {
            if (updateEntity == null) return;
            startUpdate();
        } else if (view == binding.updateInstallBtn) {
            // apkFile is only set by showDownloadComplete, so install does nothing until a
            // download or a cached APK has been shown as complete.
            if (apkFile != null) {
                ApkInstaller.install(activity, apkFile);
            }
        } else if (view == binding.updateRetryBtn) {
            if (AppUpdateActivity.updateCallback != null && updateEntity != null) {
                // Each retry starts a fresh download through the controller, with a new callback
                // holder for this activity.
                AppUpdateActivity.updateCallback.showUpdate(updateEntity, new UpdateCallbackHolder(this, updateEntity).getCallback());
            }
        }
    }

    /**
     * Holds the activity through a WeakReference, so a running download does not keep a closed
     * screen reachable; each event does nothing once the activity is gone.
     */
    private static class UpdateCallbackHolder {
        private WeakReference<AppUpdateActivity> activityRef;
        private UpdateEntity entity;

        public UpdateCallbackHolder(AppUpdateActivity activity, UpdateEntity entity) {
            this.activityRef = new WeakReference<>(activity);
            this.entity = entity;
        }

        private DownloadCallback callback = new DownloadCallback() {
            @Override
            public void onStart() {
                AppUpdateActivity activity = activityRef.get();
                if (activity != null) {
                    activity.showDownloadStarted();
                }
            }

            @Override
            public boolean onComplete(File file) {
                AppUpdateActivity activity = activityRef.get();
                if (activity != null) {
                    activity.showDownloadComplete(file);
                }
                // Reports true to the downloader whether or not the activity still exists.
                return true;
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                AppUpdateActivity activity = activityRef.get();
                if (activity != null) {
                    activity.showDownloadError(throwable);
                }
            }

            @Override
            public void onProgress(float progress, long total) {
                AppUpdateActivity activity = activityRef.get();
                if (activity != null) {
                    activity.showDownloadProgress(progress, total);
                }
            }
        };

        public DownloadCallback getCallback() {
            return callback;
        }
    }

    private void showDownloadStarted() {
        // A non-forced update lets the controller prepare and closes the dialog. A forced one
        // switches to a progress view starting at 0% with no buttons.
        if (!updateEntity.isForce()) {
            if (AppUpdateActivity.updateCallback != null) {
                AppUpdateActivity.updateCallback.prepare();
            }
            finish();
        } else {
            binding.updateContentLayout.setVisibility(View.GONE);
            binding.updateProgressLayout.setVisibility(View.VISIBLE);
            binding.updateProgressBar.setProgress(0);
            binding.updateProgressText.setText(String.format("文件下载中…%s%%", 0));
            binding.updateInstallBtn.setVisibility(View.GONE);
            binding.updateRetryBtn.setVisibility(View.GONE);
        }
    }

    /**
     * The bar uses total as its maximum and progress, a fraction, times total as its value. For
     * example, progress 0.25 with total 8000000 gives bar 2000000 of 8000000 and text 25%.
     */
    private void showDownloadProgress(float progress, long total) {
        binding.updateContentLayout.setVisibility(View.GONE);
        binding.updateProgressLayout.setVisibility(View.VISIBLE);
        binding.updateProgressBar.setMax((int) total);
        binding.updateProgressBar.setProgress((int) (progress * total));
        binding.updateProgressText.setText(String.format("文件下载中…%s%%", (int) (progress * 100)));
        binding.updateInstallBtn.setVisibility(View.GONE);
        binding.updateRetryBtn.setVisibility(View.GONE);
    }

    private void showDownloadComplete(File file) {
        binding.updateContentLayout.setVisibility(View.GONE);
        binding.updateProgressLayout.setVisibility(View.VISIBLE);
        binding.updateProgressText.setText(String.format("文件下载中…%s%%", 100));
        // The bar is set to its current maximum, so it shows full even if no progress event
        // arrived.
        binding.updateProgressBar.setProgress(binding.updateProgressBar.getMax());
        // Kept for the install button.
        apkFile = file;
        binding.updateInstallBtn.setVisibility(View.VISIBLE);
        binding.updateRetryBtn.setVisibility(View.GONE);
    }

    private void showDownloadError(Throwable throwable) {
        // Only the text and buttons change; the progress layout and bar keep their last state.
        binding.updateProgressText.setText("更新失败，发生未知错误");
        binding.updateInstallBtn.setVisibility(View.GONE);
        binding.updateRetryBtn.setVisibility(View.VISIBLE);
    }

    private boolean openMarketInStore() {
        boolean success = false;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=zone.gardazo.gardazo"));
            if (ProcessNames.canResolveIntent(activity, intent)) {
                activity.startActivity(intent);
                success = true;
            }
        } catch (final Exception any) {
            any.printStackTrace();
        }
        return success;
    }

    private boolean openMarketForPackage(String packageName) {
        // An empty package name returns false without building an intent.
        if (packageName.isEmpty()) return false;
        boolean success = false;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=zone.gardazo.gardazo"));
            // Limits the same market link to the given store app.
            intent.setPackage(packageName);
            if (ProcessNames.canResolveIntent(activity, intent)) {
                activity.startActivity(intent);
                success = true;
            }
        } catch (final Exception any) {
            any.printStackTrace();
        }
        return success;
    }

    /**
     * Tries the general store link first, and only when UpdateManager reports this version as the
     * latest in the store.
     */
    private void startUpdate() {
        if (UpdateManager.getInstance().isLatestInStore(null, updateEntity.getVersionName())) {
            if (openMarketInStore()) {
                return;
            }
        }
        // Next come two specific store apps. Each is tried only when it is installed and
        // UpdateManager reports the version there under its key.
        if (ProcessNames.isPackageInstalled(this, "com.tencent.android.qqdownloader")) {
            if (UpdateManager.getInstance().isLatestInStore("qq", updateEntity.getVersionName())) {
                if (openMarketForPackage("com.tencent.android.qqdownloader")) {
                    return;
                }
            }
        }
        if (ProcessNames.isPackageInstalled(this, "com.baidu.appsearch")) {
            if (UpdateManager.getInstance().isLatestInStore("baidu", updateEntity.getVersionName())) {
                if (openMarketForPackage("com.baidu.appsearch")) {
                    return;
                }
            }
        }
        // When no store opened, an APK already downloaded for this entity is installed directly.
        if (UpdateFileUtils.isDownloaded(updateEntity)) {
            File apkFile = UpdateFileUtils.getApkFile(updateEntity);
            ApkInstaller.install(activity, apkFile);
            // A non-forced update closes. A forced one shows the complete state, so the install
            // button stays available if the install is left.
            if (!updateEntity.isForce()) {
                finish();
            } else {
                showDownloadComplete(apkFile);
            }
        } else {
            // Without a controller, nothing happens and the dialog stays as it is.
            if (AppUpdateActivity.updateCallback != null) {
                AppUpdateActivity.updateCallback.showUpdate(updateEntity, new UpdateCallbackHolder(this, updateEntity).getCallback());
            }
        }
    }
}
