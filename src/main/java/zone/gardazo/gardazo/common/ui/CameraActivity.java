/*
 * A full-screen capture screen that takes a photo or records a video with CameraView, previews the
 * result and returns it to the caller as a MediaInfoBean. The launch type picks the mode: 0 takes
 * photos, 1 records on a long press, and 2 does both. CaptureButton callbacks drive the camera,
 * and camera listener callbacks write files into cache directories and switch to the preview.
 * Whether captureResultLayout is visible is the screen's state: when it is visible the preview is
 * showing, and back, pause and resume all act on that. Saving, or picking from the album, copies
 * the file through MediaFileUtils and finishes with RESULT_OK.
 */
package zone.gardazo.gardazo.common.ui;

import com.otaliastudios.cameraview.controls.VideoCodec;

import app.core.AppCacheDirs;
import app.core.DateUtil;
import app.core.Logger;
import app.core.MediaFileUtils;
import app.core.SoundPlayer;

import com.otaliastudios.cameraview.controls.Audio;

import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.FileCallback;

import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;

import address.EmptyPresenter;

import app.ui.listener.ClickListener;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import zone.gardazo.gardazo.base.BaseActivity;
import zone.gardazo.gardazo.base.BaseView;
import zone.gardazo.gardazo.databinding.ActivityCameraBinding;
import zone.gardazo.gardazo.entity.MediaInfoBean;
import zone.gardazo.gardazo.entity.MediaSelectorConfig;
import zone.gardazo.gardazo.widget.CaptureButton;

/**
 * 自定义摄像录制界面
 */

public class CameraActivity extends BaseActivity<EmptyPresenter> implements BaseView, View.OnClickListener {

    public static final String TAG = "CameraActivity";

    //启动类型
    public int type = 0;
    //是否显示相册按钮
    public boolean showAlbum = false;
    //当前activity是否显示在前台
    public boolean activityResumed;
    /**
     * The preview being shown: showImageResult and showVideoResult each set one of these and null
     * the other, and save checks the image first.
     */
    public File imageFile;
    public VideoResult videoResult;
    /**
     * Elapsed-realtime milliseconds of the last camera flip, used to ignore flips less than 1000
     * ms apart.
     */
    public long lastSwitchTime;

    private ActivityCameraBinding binding;

    /**
     * 启动拍摄
     *
     * @param activity 启动activity
     * @param type     0:拍照 1:摄像
     */
    public static void start(Activity activity, int type, boolean showAlbum, int requestCode) {
        // The extras "type" and "isShowAlbum" are read back in onCreate; the result comes back to
        // the caller under requestCode.
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("isShowAlbum", showAlbum);
        activity.startActivityForResult(intent, requestCode);
        // Applies a custom transition right after launch; startFromFragment uses the same pair,
        // and finish reuses the second id.
        activity.overridePendingTransition(2130771993, 2130771986);
    }

    /**
     * 启动拍摄
     *
     * @param fragment 启动fragment
     * @param type     0:拍照 1:摄像
     */
    public static void startFromFragment(Fragment fragment, int type, boolean showAlbum, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), CameraActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("isShowAlbum", showAlbum);
        fragment.startActivityForResult(intent, requestCode);
        // The fragment may no longer be attached, so the transition is applied only when it has an
        // activity.
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.overridePendingTransition(2130771993, 2130771986);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCameraBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Without extras the screen defaults to photo mode with no album button.
        type = getIntent().getIntExtra("type", 0);
        showAlbum = getIntent().getBooleanExtra("isShowAlbum", false);
        initView();
    }

    private void initView() {
        immersive();

        binding.backBtn.setOnClickListener(new ClickListener(this));
        binding.switchCamera.setOnClickListener(new ClickListener(this));
        binding.cancelBtn.setOnClickListener(new ClickListener(this));
        binding.saveBtn.setOnClickListener(new ClickListener(this));
        binding.resultImg.setMaxScale(4.f);
        binding.resultImg.setOrientation(SubsamplingScaleImageView.ORIENTATION_USE_EXIF);

        // Audio is recorded only in the video modes, type 1 and type 2.
        binding.cameraView.setAudio(type == 0 ? (Audio.OFF) : (Audio.ON));
        // 128 * 1024 gives 131,072 bit/s for audio; further down, 1024 * 1000 * 3 gives 3,072,000
        // bit/s for video.
        binding.cameraView.setAudioBitRate(128 * 1024);
        binding.cameraView.setSnapshotMaxHeight(1280);//所生成的快照的最大的高值（仅针对快照捕获）
        binding.cameraView.setVideoCodec(VideoCodec.H_264);
        binding.cameraView.setVideoBitRate(1024 * 1000 * 3);//录制视频的高比特率

        //根据拍摄类型，设置不同的按钮交互
        if (type == 0) {
            //单点拍照
            binding.captureBtn.setType(0);
        } else if (type == 1) {
            //长按摄像
            binding.tipText.setText("长按摄像");
            binding.captureBtn.setType(1);
        } else if (type == 2) {
            //点击拍照、长按摄像
            binding.tipText.setText("轻触拍照，长按摄像");
            binding.captureBtn.setType(2);
        }

        //是否显示相册按钮
        if (showAlbum) {
            binding.albumBtn.setVisibility(View.VISIBLE);
            binding.albumBtn.setOnClickListener(new ClickListener(this));
        }

        //录制时长
        binding.captureBtn.setVideoMaxDuration(15000);
        binding.captureBtn.setCallback(new CaptureButton.RecordCallback() {
            @Override
            public void onClick() {
                //执行拍照
                binding.cameraView.takePicture();
                //播放拍照声音
                SoundPlayer.Companion.playSound("camera.mp3");
            }

            @Override
            public void onRecordStart() {
                try {
                    //执行摄影
                    Logger.log(TAG, "执行开始录制");
                    // Each recording goes into the video cache directory as <current millis>.mp4,
                    // and the file is created empty before recording starts.
                    String videoDir = AppCacheDirs.getVideoDir(getVideoDirContext(CameraActivity.this));
                    String fileName = System.currentTimeMillis() + ".mp4";
                    File videoFile = new File(videoDir, fileName);
                    videoFile.createNewFile();
                    binding.cameraView.takeVideo(videoFile, 15000);
                } catch (IOException e) {
                    e.printStackTrace();
                    Logger.log(TAG, "执行开始录制失败");
                    // If the file cannot be created, the button leaves its recording state, since
                    // the camera will send no end callback.
                    binding.captureBtn.restoreButton();
                }
            }

            @Override
            public void onRecordEnd() {
                Logger.log(TAG, "执行停止录制");
                // Stopping is asynchronous; the file arrives later in onVideoTaken.
                binding.cameraView.stopVideo();
            }

            @Override
            public void onProgress(long progress) {
                // The elapsed milliseconds are formatted by DateUtil with the mm:ss pattern.
                binding.timeText.setText(DateUtil.format("mm:ss", progress));
            }
        });

        binding.cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onCameraError(@NonNull CameraException exception) {
                super.onCameraError(exception);
                exception.printStackTrace();
                //视频录制失败
                if (exception.getReason() == 5) {
                    Logger.log(TAG, "录制失败");
                    binding.captureBtn.restoreButton();
                    //页面不在前台时关闭相机
                    if (!isActivityResumed(CameraActivity.this)) {
                        binding.cameraView.close();
                    }
                }
            }

            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                super.onPictureTaken(result);
                // Saves the picture to the image cache directory as <current millis>.jpg; the
                // callback may receive null or a missing file, and then nothing is shown.
                result.toFile(new File(AppCacheDirs.getImageDir(getImageDirContext(CameraActivity.this)), System.currentTimeMillis() + ".jpg"), new FileCallback() {
                    @Override
                    public void onFileReady(@Nullable File file) {
                        if (file == null || !file.exists()) return;
                        notifyImageResult(CameraActivity.this, file);
                    }
                });
            }

            @Override
            public void onVideoTaken(@NonNull VideoResult result) {
                super.onVideoTaken(result);
                //页面不在前台时关闭相机
                if (!isActivityResumed(CameraActivity.this)) {
                    binding.cameraView.close();
                }
                //过滤无效视频
                if (!checkValidVideo(CameraActivity.this, result.getFile())) return;
                //展示视频结果
                notifyVideoResult(CameraActivity.this, result);
            }

            /**
             * 开始录制
             */
            @Override
            public void onVideoRecordingStart() {
                super.onVideoRecordingStart();
                Logger.log(TAG, "开始录制");
                // The recording UI switches only once the camera confirms the start, not when the
                // button is pressed.
                binding.captureBtn.startRecord();
                binding.tipText.setVisibility(View.INVISIBLE);
                binding.timeText.setVisibility(View.VISIBLE);
                binding.switchCamera.setVisibility(View.INVISIBLE);
            }

            /**
             * 停止录制
             */
            @Override
            public void onVideoRecordingEnd() {
                super.onVideoRecordingEnd();
                Logger.log(TAG, "停止录制");
                binding.captureBtn.restoreButton();
                binding.tipText.setVisibility(View.VISIBLE);
                binding.timeText.setVisibility(View.INVISIBLE);
                binding.switchCamera.setVisibility(View.VISIBLE);
            }
        });
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * These static helpers let the anonymous listeners reach this instance's fields and methods.
     */
    public static ActivityCameraBinding getBinding(CameraActivity activity) {
        return activity.binding;
    }

    public static boolean isActivityResumed(CameraActivity activity) {
        return activity.activityResumed;
    }

    /**
     * Both return the activity field inherited from BaseActivity, which is used as the context for
     * resolving cache directories.
     */
    public static BaseActivity getVideoDirContext(CameraActivity activity) {
        return activity.activity;
    }

    public static BaseActivity getImageDirContext(CameraActivity activity) {
        return activity.activity;
    }

    public static boolean checkValidVideo(CameraActivity activity, File videoFile) {
        return activity.isValidVideoFile(videoFile);
    }

    public static void notifyImageResult(CameraActivity activity, File imageFile) {
        activity.showImageResult(imageFile);
    }

    public static void notifyVideoResult(CameraActivity activity, VideoResult result) {
        activity.showVideoResult(result);
    }

    /**
     * 校验file是否是有效的视频文件
     */
    public final boolean isValidVideoFile(File file) {
        // Reads the duration in milliseconds with MediaMetadataRetriever: "850" returns false and
        // "3200" returns true. Any exception, including parseInt on a null duration, also gives
        // false.
        if (file == null || !file.exists()) return false;
        //校验视频是否可播放
        MediaMetadataRetriever retr = null;
        try {
            retr = new MediaMetadataRetriever();
            retr.setDataSource(file.getAbsolutePath());
            String duration = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (Integer.parseInt(duration) < 1000) {
                Logger.log(TAG, "视频录制时长少于1秒，过滤掉了");
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log(TAG, "视频文件异常，过滤掉了");
        } finally {
            // The retriever is always released, and a failed release is only printed.
            if (retr != null) {
                try {
                    retr.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    @NonNull
    @Override
    public EmptyPresenter createPresenter() {
        return new EmptyPresenter();
    }

    /**
     * Goes back from the preview to capture: reopens the camera, resets the player and hides the
     * result layout; cancel and back both use it.
     */
    public final void resetCapture() {
        //重置到初始拍摄界面
        binding.cameraView.open();
        binding.videoPlayer.getCurrentPlayer().onVideoReset();
        binding.captureResultLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * 回调结果
     */
    public final void returnMediaResult(File videoFile) {
        // The MIME type decides between an image bean and a video bean; any other type or a null
        // bean returns without finishing, so the screen stays open.
        if (videoFile == null || !videoFile.exists()) return;
        MediaInfoBean cameraResult = null;
        String mimeType = MediaFileUtils.getMimeType(videoFile);
        if (PictureMimeType.getMimeType(mimeType) == PictureMimeType.ofImage()) {
            cameraResult = MediaFileUtils.createImageBean(videoFile.getAbsolutePath());
        } else if (PictureMimeType.getMimeType(mimeType) == PictureMimeType.ofVideo()) {
            cameraResult = MediaFileUtils.createVideoBean(videoFile.getAbsolutePath());
        }
        if (cameraResult == null) return;
        Intent intent = new Intent();
        // The caller reads the bean from the "cameraResult" extra.
        intent.putExtra("cameraResult", cameraResult);
        setResult(RESULT_OK, intent);
        finish();
    }

    public final void returnResultPath(String videoPath) {
        // An empty or null path is ignored.
        if (TextUtils.isEmpty(videoPath)) return;
        File file = new File(videoPath);
        returnMediaResult(file);
    }

    @Override
    public void finish() {
        super.finish();
        // Every exit path uses the same closing transition.
        overridePendingTransition(2130771986, 2130771996);
    }

    public final void showVideoResult(VideoResult result) {
        videoResult = result;
        imageFile = null;
        // The camera stays closed while the preview shows and is reopened by resetCapture.
        binding.cameraView.close();
        binding.captureResultLayout.setVisibility(View.VISIBLE);
        binding.videoPlayer.setVisibility(View.VISIBLE);
        binding.resultImg.setVisibility(View.INVISIBLE);
        binding.videoPlayer.setUp(result.getFile().getAbsolutePath(), false, "");
        binding.videoPlayer.setLooping(true);
        //播放路径
        binding.videoPlayer.startPlayLogic();
        // A result can arrive while the screen is paused; playback is then paused right away and
        // restarts through onVideoResume in onResume.
        if (!activityResumed) {
            binding.videoPlayer.getCurrentPlayer().onVideoPause();
        }
    }

    public final void showImageResult(File file) {
        imageFile = file;
        videoResult = null;
        binding.cameraView.close();
        binding.captureResultLayout.setVisibility(View.VISIBLE);
        binding.resultImg.setVisibility(View.VISIBLE);
        binding.videoPlayer.setVisibility(View.INVISIBLE);
        binding.resultImg.setImage(ImageSource.uri(Uri.fromFile(file)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            //图片、视频选择
            case 100:
                if (data == null) return;
                Serializable serializable = data.getSerializableExtra("result");
                if (serializable instanceof ArrayList) {
                    List<MediaInfoBean> result = (List<MediaInfoBean>) serializable;
                    if (result.isEmpty()) return;
                    returnResultPath(result.get(0).getPath());
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // While the preview shows, back returns to capture instead of leaving the screen.
        if (binding.captureResultLayout.getVisibility() == View.VISIBLE) {
            resetCapture();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.backBtn) {
            finish();
        } else if (v == binding.switchCamera) {
            // Taps at 5,000 ms and 5,600 ms are 600 ms apart, so the second flip is ignored.
            if (SystemClock.elapsedRealtime() - lastSwitchTime < 1000) return;
            binding.cameraView.toggleFacing();
            lastSwitchTime = SystemClock.elapsedRealtime();
        } else if (v == binding.albumBtn) {//选择相册
            //去图片、视频选择器取值
            MediaSelectorConfig config = new MediaSelectorConfig();
            config.isSingleSelection = true;
            config.isPreviewSelection = true;
            // Photo mode picks images; every other mode picks videos.
            config.type = type == 0 ? PictureMimeType.ofImage() : PictureMimeType.ofVideo();
            MediaSelectorActivity.startFromActivity(CameraActivity.this, config, 100);
        } else if (v == binding.cancelBtn) {//重拍
            resetCapture();
        } else if (v == binding.saveBtn) {//使用文件
            // Saves a copy through MediaFileUtils and returns that copy rather than the cache
            // file.
            if (imageFile != null && imageFile.exists()) {
                returnMediaResult(MediaFileUtils.saveImageFile(activity, imageFile));
            } else if (videoResult != null) {
                returnMediaResult(MediaFileUtils.saveVideoFile(activity, videoResult.getFile()));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the camera and the video player together with the screen.
        binding.cameraView.destroy();
        binding.videoPlayer.getCurrentPlayer().release();
    }

    @Override
    public void onPause() {
        super.onPause();
        activityResumed = false;
        //结果状态：不关闭相机，只是视频暂停
        if ((binding.captureResultLayout.getVisibility() != View.VISIBLE)) {
            if (binding.cameraView.isTakingVideo()) {
                //录制中则停止录制
                binding.cameraView.stopVideo();
            } else {
                binding.cameraView.close();
            }
        }
        binding.videoPlayer.getCurrentPlayer().onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        activityResumed = true;
        //结果状态：不需要打开相机，只是视频重新开始
        if ((binding.captureResultLayout.getVisibility() != View.VISIBLE)) {
            // A camera that is still open is closed first, so open starts it fresh.
            if (binding.cameraView.isOpened()) {
                binding.cameraView.close();
            }
            binding.cameraView.open();
        }
        // The player resumes in both modes; it has nothing to play unless a video preview is
        // loaded.
        binding.videoPlayer.getCurrentPlayer().onVideoResume(true);
    }

}
