/*
 * Shows an update prompt for the UpdateEntity passed in the arguments. Cancel stores that version
 * as ignored. Update either installs an APK that is already downloaded or asks the shared static
 * UpdateController to download it. Download events come back through UpdateCallbackHolder, whose
 * weak reference lets the dialog go away mid-download. For a non-forced update the dialog closes
 * as soon as the download starts. For a forced update it switches to a progress panel, which ends
 * with an install button on success or a retry button on error. The static updater must be set
 * before the update or retry buttons do anything, and dismissAndRecycle releases and clears it.
 */
package zone.gardazo.gardazo.common.ui;

import app.core.PrefKeys;
import app.core.Prefs;

import download.DownloadCallback;
import files.UpdateFileUtils;
import install.ApkInstaller;
import app.update.UpdateController;

import app.ui.listener.ClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xuexiang.xupdate.entity.UpdateEntity;

import java.io.File;
import java.lang.ref.WeakReference;

import zone.gardazo.gardazo.base.BaseDialogFragment;
import zone.gardazo.gardazo.base.BasePresenter;
import zone.lovebook.lovebook.databinding.DialogUpdateBinding;

/**
 * 应用升级弹窗
 */
public class AppUpdateDialogFragment extends BaseDialogFragment<BasePresenter> implements View.OnClickListener {

    /**
     * Argument key that onCreate reads the UpdateEntity parcelable from, so whoever creates the
     * fragment must put the entity under this key.
     */
    private static final String KEY_ENTITY = "UpdateEntity";

    /**
     * Shared by every instance and cleared in dismissAndRecycle, so it serves one dialog session;
     * while it is null, the update and retry taps do nothing.
     */
    public static UpdateController updater;
    public UpdateEntity updateEntity;
    /**
     * Set only when a download succeeds and read by the install button, so that button does
     * nothing before then.
     */
    public File apkFile;

    public DialogUpdateBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments there is no entity to show, so the dialog closes at once and releases
        // the updater.
        if (getArguments() == null) {
            dismissAndRecycle();
            return;
        }
        updateEntity = getArguments().getParcelable(KEY_ENTITY);
        // A forced update cannot be dismissed by back or an outside touch; the cancel button is
        // also hidden in onViewCreated.
        setCancelable(!updateEntity.isForce());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogUpdateBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            // Replaces the default window background with transparent and sizes the window to its
            // content rather than a fixed dialog width.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (updateEntity != null) {
            // The update text may hold literal backslash-n pairs; each is turned into a real line
            // break, so "fix A\nfix B" shows as two lines.
            binding.updateContentText.setText(updateEntity.getUpdateContent().replace("\\n", "\n"));
            binding.updateVersionNameText.setText("版本号:V" + updateEntity.getVersionName());
            if (updateEntity.isForce()) {
                binding.cancelBtn.setVisibility(View.GONE);
            } else {
                binding.cancelBtn.setVisibility(View.VISIBLE);
            }
        }

        binding.cancelBtn.setOnClickListener(new ClickListener(this));
        binding.updateBtn.setOnClickListener(new ClickListener(this));
        binding.updateInstallBtn.setOnClickListener(new ClickListener(this));
        binding.updateRetryBtn.setOnClickListener(new ClickListener(this));
    }

    @Override
    public void onClick(View v) {
        if (v == binding.cancelBtn) {
            if (updateEntity != null) {
                // The skipped version name is saved under IGNORE_VERSION before the dialog closes.
                Prefs.put(PrefKeys.IGNORE_VERSION, updateEntity.getVersionName());
            }
            dismissAndRecycle();
        } else if (v == binding.updateBtn) {
            if (updateEntity == null) return;
            // An APK already on disk is installed without downloading again; a forced update keeps
            // the dialog open in its finished state so the user can install again.
            if (UpdateFileUtils.isDownloaded(updateEntity)) {
                File file = UpdateFileUtils.getApkFile(updateEntity);
                ApkInstaller.install(getContext(), file);
                if (!updateEntity.isForce()) {
                    dismissAndRecycle();
                } else {
                    showDownloadSuccess(file);
                }
            } else {
                if (updater == null) return;
                // Each download gets a new holder, so its callbacks report to this dialog only
                // while it is still reachable.
                updater.showUpdate(updateEntity, new UpdateCallbackHolder(AppUpdateDialogFragment.this, updateEntity).getCallback());
            }
        } else if (v == binding.updateInstallBtn) {
            if (apkFile == null) return;
            ApkInstaller.install(getContext(), apkFile);
        } else if (v == binding.updateRetryBtn) {
            if (updater == null || updateEntity == null) return;
            updater.showUpdate(updateEntity, new UpdateCallbackHolder(AppUpdateDialogFragment.this, updateEntity).getCallback());
        }
    }

    /**
     * Recycles and clears the shared updater, so later taps in any instance do nothing until it is
     * set again; dismissAllowingStateLoss also works after the state has been saved.
     */
    private void dismissAndRecycle() {
        if (updater != null) {
            updater.recycle();
            updater = null;
        }
        dismissAllowingStateLoss();
    }

    public static void notifyDownloadStart(AppUpdateDialogFragment fragment) {
        fragment.showDownloadStart();
    }

    private void showDownloadStart() {
        // Non-forced: the updater is prepared and the dialog closes once the download begins.
        // Forced: the progress panel replaces the content, starting at 0%.
        if (!updateEntity.isForce()) {
            if (updater != null) updater.prepare();
            dismissAndRecycle();
        } else {
            binding.updateContentLayout.setVisibility(View.GONE);
            binding.updateProgressLayout.setVisibility(View.VISIBLE);
            binding.updateProgressBar.setProgress(0);
            binding.updateProgressText.setText(String.format("文件下载中…%s%%", 0));
            binding.updateInstallBtn.setVisibility(View.GONE);
            binding.updateRetryBtn.setVisibility(View.GONE);
        }
    }

    public static void notifyDownloadProgress(AppUpdateDialogFragment fragment, float progress, long total) {
        fragment.showDownloadProgress(progress, total);
    }

    private void showDownloadProgress(float progress, long total) {
        binding.updateContentLayout.setVisibility(View.GONE);
        binding.updateProgressLayout.setVisibility(View.VISIBLE);
        // The bar's max is the total size and its value is total times the fraction, so total
        // 2,000,000 and progress 0.25 gives 500,000 of 2,000,000 and the text "文件下载中…25%"; both
        // values are cast to int.
        binding.updateProgressBar.setMax((int) total);
        binding.updateProgressBar.setProgress((int) (total * progress));
        binding.updateProgressText.setText(String.format("文件下载中…%s%%", (int) (progress * 100)));
        binding.updateInstallBtn.setVisibility(View.GONE);
        binding.updateRetryBtn.setVisibility(View.GONE);
    }

    public static void notifyDownloadSuccess(AppUpdateDialogFragment fragment, File apkFile) {
        fragment.showDownloadSuccess(apkFile);
    }

    private void showDownloadSuccess(File renameFile) {
        binding.updateContentLayout.setVisibility(View.GONE);
        binding.updateProgressLayout.setVisibility(View.VISIBLE);
        binding.updateProgressText.setText(String.format("文件下载中…%s%%", 100));
        // Fills the bar to its current max whatever the last reported progress was, and keeps the
        // file so the install button can use it.
        binding.updateProgressBar.setProgress(binding.updateProgressBar.getMax());
        apkFile = renameFile;
        binding.updateInstallBtn.setVisibility(View.VISIBLE);
        binding.updateRetryBtn.setVisibility(View.GONE);
    }

    public static void notifyDownloadError(AppUpdateDialogFragment fragment, Throwable throwable) {
        fragment.showDownloadError(throwable);
    }

    private void showDownloadError(Throwable throwable) {
        // Shows a fixed message, not the throwable, and offers retry while the progress panel
        // stays visible.
        binding.updateProgressText.setText("更新失败，发生未知错误");
        binding.updateInstallBtn.setVisibility(View.GONE);
        binding.updateRetryBtn.setVisibility(View.VISIBLE);
    }

    @NonNull
    @Override
    public BasePresenter getPresenter() {
        return new BasePresenter<>();
    }


    /**
     * Holds the dialog only through a WeakReference, so a running download does not keep it alive;
     * each event is dropped once the dialog has been collected.
     */
    public static class UpdateCallbackHolder {

        public DownloadCallback callback;
        public WeakReference<AppUpdateDialogFragment> fragmentRef;
        public UpdateEntity updateEntity;

        public UpdateCallbackHolder(AppUpdateDialogFragment fragment, UpdateEntity updateEntity) {
            this.fragmentRef = new WeakReference<>(fragment);
            this.updateEntity = updateEntity;
            this.callback = new DownloadCallback() {
                @Override
                public void onStart() {
                    AppUpdateDialogFragment dialogFragment = fragmentRef.get();
                    if (dialogFragment == null) return;
                    notifyDownloadStart(dialogFragment);
                }

                @Override
                public void onProgress(float progress, long totalSize) {
                    AppUpdateDialogFragment dialogFragment = fragmentRef.get();
                    if (dialogFragment == null) return;
                    notifyDownloadProgress(dialogFragment, progress, totalSize);
                }

                @Override
                public boolean onSuccess(File file) {
                    AppUpdateDialogFragment dialogFragment = fragmentRef.get();
                    if (dialogFragment != null) {
                        notifyDownloadSuccess(dialogFragment, file);
                    }
                    // Returns true whether or not the dialog is still there to show the result.
                    return true;
                }

                @Override
                public void onError(Throwable throwable) {
                    // Printed before the reference check, so the error is logged even when no
                    // dialog is left.
                    throwable.printStackTrace();
                    AppUpdateDialogFragment dialogFragment = fragmentRef.get();
                    if (dialogFragment == null) return;
                    notifyDownloadError(dialogFragment, throwable);
                }
            };
        }

        public static WeakReference getFragmentRef(UpdateCallbackHolder holder) {
            return holder.fragmentRef;
        }

        public DownloadCallback getCallback() {
            return callback;
        }
    }

}
