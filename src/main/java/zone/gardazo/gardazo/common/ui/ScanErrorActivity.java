/*
 * Shows why a scan failed, in one of two layouts chosen by the int "type" extra. Type 1 is a
 * camera error built from the ScanErrorEnum's title, content and image. Any other type is a photo
 * error that shows the picked image under the error title. The static launchers set the extras and
 * start this screen for a result, and onCreate reads the type (default 1), wires the buttons, then
 * fills the chosen layout. The caller learns from the result whether to close too: closeBtn, and
 * back in the camera layout, return RESULT_OK, while the other buttons finish without setting one.
 */
package zone.gardazo.gardazo.common.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.Serializable;

import app.ui.listener.ClickListener;

import zone.gardazo.gardazo.base.BaseActivity;
import zone.gardazo.gardazo.base.BasePresenter;
import zone.gardazo.gardazo.databinding.ActivityScanErrorBinding;
import zone.gardazo.gardazo.entity.ScanErrorEnum;

public class ScanErrorActivity extends BaseActivity {
    public int errorType;
    private ActivityScanErrorBinding binding;

    private void populateView() {
        if (errorType == 1) {
            binding.cameraErrorLayout.setVisibility(View.VISIBLE);
            // If the extra is missing or not a ScanErrorEnum, the camera layout shows with its
            // default content.
            Serializable obj = getIntent().getSerializableExtra("error");
            if (obj instanceof ScanErrorEnum) {
                ScanErrorEnum err = (ScanErrorEnum) obj;
                binding.mainText.setText(err.title);
                binding.subText.setText(err.content);
                binding.imageView.setImageResource(err.image);
                binding.button.setText("知道了");
            }
        } else {
            binding.photoErrorLayout.setVisibility(View.VISIBLE);
            Serializable obj = getIntent().getSerializableExtra("error");
            String scanPhotoPath = getIntent().getStringExtra("scanPhotoPath");

            // Both a non-empty path and a ScanErrorEnum are needed; otherwise the photo layout
            // keeps its default content.
            if (!TextUtils.isEmpty(scanPhotoPath) && obj instanceof ScanErrorEnum) {
                ScanErrorEnum err = (ScanErrorEnum) obj;
                binding.errorBgImg.setImageURI(Uri.fromFile(new File(scanPhotoPath)));
                binding.errorText.setText(err.title);
            }
        }
    }

    /**
     * The parameter named resultCode is passed to startActivityForResult as the request code.
     */
    public static void launchError(Activity activity, int resultCode, ScanErrorEnum error) {
        Intent intent = new Intent(activity, ScanErrorActivity.class);
        intent.putExtra("error", error);
        intent.putExtra("type", 1);
        activity.startActivityForResult(intent, resultCode);
    }

    public static void launchPhotoError(Activity activity, int resultCode, ScanErrorEnum error, String path) {
        Intent intent = new Intent(activity, ScanErrorActivity.class);
        intent.putExtra("error", error);
        intent.putExtra("scanPhotoPath", path);
        intent.putExtra("type", 2);
        activity.startActivityForResult(intent, resultCode);
        // This transition applies to the caller as this screen opens; the same pair is used on
        // every exit from the photo layout.
        activity.overridePendingTransition(2130771986, 2130771986);
    }

    private void initView() {
        binding.closeBtn.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                // RESULT_OK is set before finishing so the caller receives it and closes as well.
                setResult(Activity.RESULT_OK);
                finish();
            }
        });

        binding.button.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Finishes without setting a result, which Android delivers as RESULT_CANCELED, so
                // the caller stays open.
                finish();
            }
        });

        binding.photoErrorLayout.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                super.onSingleClick(v);
                finish();
                overridePendingTransition(2130771986, 2130771986);
            }
        });

        binding.errorBackBtn.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                super.onSingleClick(v);
                finish();
                overridePendingTransition(2130771986, 2130771986);
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    public void onBackPressed() {
        // In the camera layout, back acts like closeBtn and returns RESULT_OK; in the photo layout
        // it returns no result and plays the exit transition.
        if (errorType == 1) {
            setResult(Activity.RESULT_OK);
            super.onBackPressed();
        } else {
            super.onBackPressed();
            overridePendingTransition(2130771986, 2130771986);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityScanErrorBinding.inflate(getLayoutInflater());
        immersive();
        setContentView(binding.getRoot());
        errorType = getIntent().getIntExtra("type", 1);
        initView();
        populateView();
    }
}
