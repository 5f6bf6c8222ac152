/*
 * Runs a full-screen QR camera scanner with an animated scan line and an optional pick-from-album
 * path, and forwards what it reads to ScanPresenter. onCreate requires a ScanConfig extra. With
 * it, the camera view, decoder list, buttons and scan animation are set up in that order; without
 * it the activity finishes at once. Camera hits pause continuous scanning and go to
 * presenter.onScanSuccess, while album picks arrive in onActivityResult and go to
 * presenter.scanImage. Outcomes come back through the ShareCallback methods, which open the error
 * or invite screens with request code 101, and a RESULT_OK on 101 closes the scanner.
 */
package zone.gardazo.gardazo.common.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.luck.picture.lib.config.PictureMimeType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.ui.listener.ClickListener;

import address.ScanPresenter;
import address2.ShareCallback;

import scan.BarcodeDecoder;
import scan.DecoderList;
import scan.QrDecoder;
import scan.ScanConfig;

import zone.gardazo.gardazo.base.BaseActivity;
import zone.gardazo.gardazo.databinding.ActivityScanBinding;
import zone.gardazo.gardazo.entity.EBookShareEntity;
import zone.gardazo.gardazo.entity.InviteInfoEntity;
import zone.gardazo.gardazo.entity.MediaInfoBean;
import zone.gardazo.gardazo.entity.MediaSelectorConfig;
import zone.gardazo.gardazo.entity.ScanErrorEnum;
import zone.gardazo.gardazo.utils.ScreenHelper;

public class ScanActivity extends BaseActivity<ScanPresenter> implements ShareCallback {
    /**
     * Path of the last album image, kept so a later photo scan error can show that image.
     */
    public String pickedPath;
    private ActivityScanBinding binding;
    public RemoteView remoteView;
    public ObjectAnimator scanAnimator;
    /**
     * Read from the intent in onCreate; initRemoteView and initDecoders read its flags, so it must
     * be set before either runs.
     */
    public ScanConfig scanConfig;

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(2130771986, 2130771996);
    }

    public final void initRemoteView(Bundle savedInstanceState) {
        // The scan area is the full screen width by the content height from ScreenHelper.
        Rect rect = new Rect(0, 0, ScreenHelper.getInstance().getScreenWidth(), ScreenHelper.getInstance().getContentHeight());
        remoteView = new RemoteView.Builder()
                .setContext(this)
                .setBoundingBox(rect)
                .setContinuouslyScan(true)
                .setFormat(HmsScanBase.QRCODE_SCAN_TYPE)
                .build();
        remoteView.onCreate(savedInstanceState);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        binding.remoteLayout.addView(remoteView, params);
        remoteView.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResult(HmsScan[] hmsScans) {
                // A non-empty result pauses continuous scanning so later frames yield no further
                // results until onResume restarts it; only hmsScans[0] is passed on.
                if (hmsScans != null && hmsScans.length != 0) {
                    remoteView.pauseContinuouslyScan();
                    presenter.onScanSuccess(hmsScans[0]);
                }
            }
        });

        if (Build.MODEL.equals("Nexus 5X")) {
            remoteView.setRotation(180);
        }

        if (scanConfig.albumEnabled) {
            binding.albumBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onScanError(int scene, ScanErrorEnum error) {
        // Scene 1 opens the camera error screen. Any other scene opens the photo error screen with
        // pickedPath, posted to the root view so it runs on the UI thread. Both use request code
        // 101, so a RESULT_OK from the error screen finishes this activity in onActivityResult.
        if (scene == 1) {
            ScanErrorActivity.launchError(activity, 101, error);
        } else {
            binding.getRoot().post(new Runnable() {
                @Override
                public void run() {
                    ScanErrorActivity.launchPhotoError(activity, 101, error, pickedPath);
                }
            });
        }
    }

    public final void initDecoders() {
        // Builds the parser list from the config flags, adding QR first and then barcode; with
        // both flags off the list stays empty.
        DecoderList decoders = new DecoderList();

        if (scanConfig.qrEnabled) {
            decoders.add(new QrDecoder());
        }

        if (scanConfig.barcodeEnabled) {
            decoders.add(new BarcodeDecoder());
        }

        presenter.setResultParser(decoders);
    }

    public final void startScanAnimation() {
        // The line moves from 16% to 70% of the content height, for example 320 px to 1400 px for
        // a 2000 px content height. The four alpha keyframes are evenly spaced, so the line stays
        // opaque for the first two seconds of each 3-second pass and fades out over the last
        // second.
        PropertyValuesHolder holderY = PropertyValuesHolder.ofFloat("translationY", ScreenHelper.getInstance().getContentHeight() * 0.16f, ScreenHelper.getInstance().getContentHeight() * 0.7f);
        PropertyValuesHolder holderAlpha = PropertyValuesHolder.ofFloat("alpha", 1.0f, 1.0f, 1.0f, 0.0f);
        scanAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.scanningView, holderY, holderAlpha);
        scanAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animator) {
                binding.scanningView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animator) {
                // Also runs after cancel, so stopAnimation hides the line.
                binding.scanningView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animator) {

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animator) {

            }
        });

        scanAnimator.setInterpolator(new LinearInterpolator());
        scanAnimator.setDuration(3000);
        // Repeats until cancelled; each repeat starts again at the top position.
        scanAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scanAnimator.start();
    }

    public final void stopAnimation() {
        if (scanAnimator != null) {
            scanAnimator.cancel();
        }
    }

    public final void resumeAnimation() {
        if (scanAnimator != null) {
            // start restarts the sweep from its first frame, and the start listener shows the line
            // again.
            scanAnimator.start();
        }
    }

    private void initView() {
        binding.albumBtn.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Opens the media selector for a single image with request code 100; its result is
                // handled in onActivityResult.
                MediaSelectorConfig config = new MediaSelectorConfig();
                config.maxSelect = 1;
                config.isSingleSelection = true;
                config.type = PictureMimeType.ofImage();
                MediaSelectorActivity.startFromActivity(ScanActivity.this, config, 100);
            }
        });

        binding.backBtn.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                ScanActivity.this.finish();
            }
        });
    }

    @Override
    public ScanPresenter createPresenter() {
        return new ScanPresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored. For request 100 (the album pick), the "result"
        // extra must be a non-empty ArrayList whose first element is a MediaInfoBean. That
        // element's path is stored and scanned, and a failed cast is caught and logged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100 && data != null) {
                Serializable obj = data.getSerializableExtra("result");
                if (obj instanceof ArrayList) {
                    List list = (List) obj;
                    if (!list.isEmpty()) {
                        try {
                            pickedPath = ((MediaInfoBean) list.get(0)).getPath();
                            presenter.scanImage(pickedPath);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else if (requestCode == 101) {
                // Any RESULT_OK from a screen started with 101 closes the scanner too.
                finish();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        immersive();
        binding = ActivityScanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Serializable obj = getIntent().getSerializableExtra("scanConfig");
        // Without a ScanConfig nothing is initialised, and the activity finishes.
        if (obj instanceof ScanConfig) {
            scanConfig = (ScanConfig) obj;
            initRemoteView(savedInstanceState);
            initDecoders();
            initView();
            startScanAnimation();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // remoteView is never created when the activity finishes without a scan config
        if (remoteView != null) {
            remoteView.onDestroy();
        }
        if (scanAnimator != null) {
            scanAnimator.removeAllListeners();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Camera, scanning and animation are paused together here and restarted together in
        // onResume; failures are logged instead of thrown.
        try {
            remoteView.onPause();
            remoteView.pauseContinuouslyScan();
            stopAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            remoteView.onResume();
            remoteView.resumeContinuouslyScan();
            resumeAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Forwards the lifecycle to the camera view, as onCreate, onResume, onPause and onDestroy
        // also do.
        remoteView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        remoteView.onStop();
    }

    @Override
    public void onShareSuccess(EBookShareEntity data) {
        // A successful share closes the scanner.
        finish();
    }

    @Override
    public void onInviteReceived(InviteInfoEntity data) {
        // Sets the way field to "02" before opening the invite result screen with request code
        // 101.
        data.setWay("02");
        InviteScanResultActivity.start(activity, 101, data);
    }
}
