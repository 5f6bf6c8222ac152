/*
 * Base dialog fragment that gets images or video from the camera or from a media selector, can
 * compress and crop one image, and hands the result to onMediaSelected. Subclasses set the public
 * options, then call requestMediaPermissions for the camera or requestStoragePermission for the
 * selector. Each request launches its activity only from the grant callback. Results return to
 * onActivityResult under request codes 1001 for the camera, 1002 for the selector and 1000 for the
 * crop. cropImage writes the crop target into imagePath, and the 1000 result reads that same
 * field.
 */
package zone.gardazo.gardazo.base;

import app.core.AppCacheDirs;
import app.core.ImageCompressor;
import app.core.Logger;
import app.core.MediaFileUtils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import zone.gardazo.gardazo.common.ui.CameraActivity;
import zone.gardazo.gardazo.common.ui.ImageCropActivity;
import zone.gardazo.gardazo.common.ui.MediaSelectorActivity;
import zone.gardazo.gardazo.common.ui.PermissionRequest;
import zone.gardazo.gardazo.entity.MediaInfoBean;
import zone.gardazo.gardazo.entity.MediaSelectorConfig;

/**
 * 选择媒体文件的基础对话框
 */
@SuppressWarnings("unused")
public abstract class BasePickMediaDialog extends BaseDialogFragment<BasePresenter> {
    public static final String TAG = "BasePickMediaDialog";
    public View contentView;

    /**
     * 是否裁剪
     */
    public boolean cropEnabled = false;
    /**
     * 是否自由截图
     */
    public boolean cameraType = false;
    /**
     * 选择的最大数量
     */
    public int maxSelect = 1;
    /**
     * 是否单选
     */
    public boolean singleSelection;

    /**
     * 是否预览照片
     */
    public boolean previewSelection = true;

    /**
     * Passed to the selector only when mediaType is not 0.
     */
    public int videoMaxDuration = -1;

    public boolean showGif = false;

    // ===== CameraActivity 配置 =====
    public boolean autoRotate = true;
    /**
     * A value of 0 selects images in the selector (config type 1); any other value selects config
     * type 2 with videoMaxDuration and formType. The camera permission request adds audio only
     * when this is 1, and the value is passed to CameraActivity.
     */
    public int mediaType = 0;
    /**
     * Passed to CameraActivity as is; whether audio permission is requested depends on mediaType,
     * not on this flag.
     */
    public boolean recordAudio = false;
    /**
     * 表单类型
     */
    public int formType;

    /**
     * No presenter is created for this dialog.
     */
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @LayoutRes
    public abstract int getLayoutRes();

    public abstract void onMediaSelected(List<MediaInfoBean> list);

    /**
     * Both branches ask for camera and storage, and mediaType 1 adds record-audio; either grant
     * callback ends in launchCamera.
     */
    public void requestMediaPermissions() {
        if (mediaType == 1) {
            new PermissionRequest(this,
                    PermissionRequest.PermissionType.Camera,
                    PermissionRequest.PermissionType.ExternalStorage,
                    PermissionRequest.PermissionType.RecordAudio
            ).request(this::onCameraAudioGranted);
        } else {
            new PermissionRequest(this,
                    PermissionRequest.PermissionType.Camera,
                    PermissionRequest.PermissionType.ExternalStorage
            ).request(this::onCameraPermissionGranted);
        }
    }

    public final Unit onCameraAudioGranted() {
        launchCamera();
        return null;
    }

    public final Unit onCameraPermissionGranted() {
        launchCamera();
        return null;
    }

    public void setMaxSelect(int max) {
        this.maxSelect = max;
    }

    public void setCropEnabled(boolean enabled) {
        this.cropEnabled = enabled;
    }

    /**
     * Applied to the crop only when both are non-null.
     */
    public Integer aspectRatioX;
    public Integer aspectRatioY;

    public void setAspectRatio(Integer aspectRatioX, Integer aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
    }

    public void setPreviewSelection(boolean preview) {
        this.previewSelection = preview;
    }

    public void setShowGif(boolean show) {
        this.showGif = show;
    }

    public void setSingleSelection(boolean singleSelection) {
        this.singleSelection = singleSelection;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * Does nothing, and delivers no result, when the path is empty or the file is missing. The
     * image is compressed first, and the original is used if compression returns null or no file.
     * The crop writes a JPEG to a new timestamped file in the app image directory; imagePath is
     * set before launching so the 1000 result can read it.
     */
    public void cropImage(String path) {
        if (TextUtils.isEmpty(path)) return;

        File orin = new File(path);
        if (orin.exists()) {
            // 压缩图片
            File file = compressImage(orin);
            if (file == null || !file.exists()) {
                file = orin;
                Logger.log(TAG, "压缩图片失败,使用原图片裁剪");
            }

            imagePath = AppCacheDirs.getImageDir(requireContext()) + "IMG_TAKE_" + System.currentTimeMillis() + ".jpeg";

            // The source is shared through the FileProvider authority packageName +
            // ".fileprovider", so that provider has to be declared for this package.
            Uri sourceUri = FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".fileprovider", file);
            Uri targetUri = Uri.fromFile(new File(imagePath));
            UCrop.Options options = new UCrop.Options();
            options.setCompressionFormat(Bitmap.CompressFormat.JPEG);

            // 设置裁剪比例
            if (aspectRatioX != null && aspectRatioY != null) {
                options.withAspectRatio(aspectRatioX, aspectRatioY);
            }
            // cameraType toggles free-style cropping; rotation is always off.
            options.setFreeStyleCropEnabled(cameraType);
            options.setRotateEnabled(false);
            ImageCropActivity.startFromFragment(this, sourceUri, targetUri, options, 1000);
        }
    }

    public void requestStoragePermission() {
        new PermissionRequest(this, PermissionRequest.PermissionType.ExternalStorage).request(this::pickMedia);
    }

    public final Unit pickMedia() {
        launchMediaSelector();
        return null;
    }

    public String imagePath;

    /**
     * Copies the selection options into a fresh config on every launch, so setter calls take
     * effect from the next launch.
     */
    public final void launchMediaSelector() {
        MediaSelectorConfig config = new MediaSelectorConfig();
        config.isSingleSelection = singleSelection;
        config.isPreviewSelection = previewSelection;
        config.isShowGif = showGif;
        config.maxSelect = maxSelect;

        if (mediaType == 0) {
            config.type = 1;
            MediaSelectorActivity.startFromFragment(this, config, 1002);
        } else {
            config.type = 2;
            config.videoMaxDuration = videoMaxDuration;
            config.formType = formType;
            MediaSelectorActivity.startFromFragment(this, config, 1002);
        }
    }

    public final void launchCamera() {
        CameraActivity.startFromFragment(this, mediaType, recordAudio, 1001);
    }

    /**
     * Any result other than RESULT_OK, for any request code, dismisses the dialog and stops; an OK
     * result leaves the dialog open. Unknown request codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            dismissAllowingStateLoss();
            return;
        }

        switch (requestCode) {
            case 1000 -> {
                // Reads the cropped file written at imagePath; a null info delivers nothing.
                MediaInfoBean info = MediaFileUtils.getMediaInfo(imagePath);
                if (info != null) onMediaSelected(Collections.singletonList(info));
            }
            case 1001 -> {
                if (data != null) {
                    Object rs = data.getSerializableExtra("cameraResult");
                    if (rs instanceof MediaInfoBean info) {
                        // With cropping on, delivery waits for the crop result instead.
                        if (cropEnabled) cropImage(info.getPath());
                        else onMediaSelected(Collections.singletonList(info));
                    }
                }
            }
            case 1002 -> {
                if (data != null) {
                    Object rs = data.getSerializableExtra("result");
                    if (rs instanceof ArrayList) {
                        @SuppressWarnings("unchecked") List<MediaInfoBean> infos = (List<MediaInfoBean>) rs;
                        if (!infos.isEmpty()) {
                            // Only the first selected item is cropped, and the other items are not
                            // delivered.
                            if (cropEnabled) {
                                cropImage(infos.get(0).getPath());
                            } else {
                                onMediaSelected(infos);
                            }
                        }
                    }
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A layout id of 0 means nothing is inflated and null is returned.
        if (getLayoutRes() == 0) {
            return null;
        }
        contentView = inflater.inflate(getLayoutRes(), container, false);
        return contentView;
    }

    /**
     * Uses default compression options; any exception is printed and turned into null, which
     * cropImage treats as a fallback to the original file.
     */
    @Nullable
    public File compressImage(@NonNull File tempFile) {
        try {
            ImageCompressor compressor = new ImageCompressor();
            ImageCompressor.CompressOptions options = new ImageCompressor.CompressOptions();
            return compressor.compressImage(getContext(), tempFile.getAbsolutePath(), options);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
