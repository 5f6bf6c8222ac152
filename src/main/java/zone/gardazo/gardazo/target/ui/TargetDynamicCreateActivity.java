/*
 * Lets the user compose a new dynamic post for one target: a single photo plus an optional text
 * summary, sent through the presenter. onCreate reads the target ids from the intent, sets up the
 * views and asks for camera and storage permission, which then opens the camera with request code
 * 100. A photo from the camera result or from the pick dialog is stored in `media` and shown, and
 * it enables submit. Deleting the photo clears all three again. Back asks for confirmation while
 * content exists. A successful publish posts an event, returns the record as the activity result
 * and finishes.
 */
package zone.gardazo.gardazo.target.ui;

import app.ui.listener.ClickListener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import app.target.TargetDynamicPublishPresenter;

import org.greenrobot.eventbus.EventBus;

import app.contract.TargetDynamicPublishView;

import zone.gardazo.gardazo.base.BaseActivity;
import zone.gardazo.gardazo.common.ui.CameraActivity;
import zone.gardazo.gardazo.common.ui.MediaBrowserActivity;
import zone.gardazo.gardazo.common.ui.PermissionRequest;
import zone.gardazo.gardazo.common.ui.PickMediaDialog;
import zone.gardazo.gardazo.common.ui.SimpleMsgDialog;
import zone.gardazo.gardazo.databinding.ActivityTargetDynamicCreateBinding;
import zone.gardazo.gardazo.entity.MediaInfoBean;
import zone.gardazo.gardazo.entity.SimpleEvent;
import zone.gardazo.gardazo.entity.TargetRecordBean;

//发布新动态
public class TargetDynamicCreateActivity extends BaseActivity<TargetDynamicPublishPresenter> implements TargetDynamicPublishView, View.OnClickListener {
    private ActivityTargetDynamicCreateBinding binding;
    /**
     * Both ids are read from the intent in onCreate, default to -1 when the extra is missing, and
     * are passed unchanged to publishDynamic.
     */
    public int targetId;
    public int targetSignId;
    /**
     * Null means no photo, which keeps submit disabled. While a photo is set the pick button only
     * previews it, so the delete button is the only way to choose another.
     */
    public MediaInfoBean media; //相册选中图片或者拍照选中的图片

    /**
     * Only the photo decides this; an empty summary can still be submitted.
     */
    private void updateSubmitButton() {
        binding.submitBtn.setEnabled(media != null);
    }

    /**
     * The text is trimmed first, so a summary of only spaces with no photo lets back exit without
     * the prompt.
     */
    private boolean hasUnsavedContent() {
        String s = binding.summaryEd.getText().toString().trim();
        return media != null || !TextUtils.isEmpty((CharSequence)s);
    }

    private void showPickMediaDialog() {
        PickMediaDialog dialog = new PickMediaDialog();
        dialog.setSingleSelection(true);
        dialog.setOnMediaPickListener(new PickMediaDialog.OnMediaPickListener() {
            public void onPicked(List<MediaInfoBean> list) {
                // The dialog is set to single selection, so only the first picked item is used;
                // setVisibility(0) below is View.VISIBLE.
                TargetDynamicCreateActivity.this.media = (MediaInfoBean)list.get(0);
                Glide.with(TargetDynamicCreateActivity.this.activity).load(TargetDynamicCreateActivity.this.media.getPath()).into(TargetDynamicCreateActivity.this.binding.photoImg);
                TargetDynamicCreateActivity.this.binding.photoDeleteBtn.setVisibility(0);
                TargetDynamicCreateActivity.this.updateSubmitButton();
            }
        });
        dialog.showNowAllowingStateLoss(this.getSupportFragmentManager(), this.getClass().getSimpleName());
    }

    /**
     * Both launchers put the same three extras. Only startForResult lets the caller receive the
     * record that viewPublishSuccess sets as the result.
     */
    public static void start(Context context, int targetId, int targetSignId, String targetTitle) {
        Intent intent = new Intent(context, TargetDynamicCreateActivity.class);
        intent.putExtra("targetId", targetId);
        intent.putExtra("targetSignId", targetSignId);
        intent.putExtra("targetTitle", targetTitle);
        context.startActivity(intent);
    }

    public static void startForResult(Activity activity, int targetId, int targetSignId, String targetTitle, int requestCode) {
        Intent intent = new Intent(activity, TargetDynamicCreateActivity.class);
        intent.putExtra("targetId", targetId);
        intent.putExtra("targetSignId", targetSignId);
        intent.putExtra("targetTitle", targetTitle);
        activity.startActivityForResult(intent, requestCode);
    }

    private void initView() {
        this.immersive();
        binding.titleText.setText(getIntent().getStringExtra("targetTitle"));

        binding.summaryEd.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // The counter only displays the current length against 200, for example "37/200".
                // Nothing here stops input beyond 200.
                binding.textCountText.setText(String.format("%s/200", TargetDynamicCreateActivity.this.binding.summaryEd.getText().length()));
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // All four buttons route to onClick, which tells them apart by view identity.
        binding.backBtn.setOnClickListener(new ClickListener(this));
        binding.pickPhotoBtn.setOnClickListener(new ClickListener(this));
        binding.submitBtn.setOnClickListener(new ClickListener(this));
        binding.photoDeleteBtn.setOnClickListener(new ClickListener(this));
    }

    @Override
    public TargetDynamicPublishPresenter createPresenter() {
        return new TargetDynamicPublishPresenter();
    }

    /**
     * 打开相机
     */
    public final Unit openCamera() {
        // Request code 100 is the value onActivityResult checks to recognise this camera result.
        CameraActivity.start(this, 0, true, 100);
        return null;
    }

    public final void requestCameraPermission() {
        //先申请权限
        PermissionRequest request = new PermissionRequest(this, PermissionRequest.PermissionType.Camera, PermissionRequest.PermissionType.ExternalStorage);
        // openCamera runs only from this callback, so the camera opens only after the permission
        // request completes.
        request.request(() -> {
            //申请权限后执行操作
            return openCamera();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // If the result carries a MediaInfoBean under "cameraResult", it replaces media just as
        // the pick dialog does. An OK result without one changes nothing. A cancelled or empty
        // result finishes the activity, and since onCreate opens the camera at once, backing out
        // of that first shot leaves the screen.
        if (requestCode == 100) {
            if(resultCode == RESULT_OK && data != null){
                Serializable o = data.getSerializableExtra("cameraResult");
                if(o instanceof MediaInfoBean){
                    this.media = (MediaInfoBean) o;
                    Glide.with(TargetDynamicCreateActivity.this).load(TargetDynamicCreateActivity.this.media.getPath()).into(TargetDynamicCreateActivity.this.binding.photoImg);
                    binding.photoDeleteBtn.setVisibility(View.VISIBLE);
                    updateSubmitButton();
                }
            }else {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (hasUnsavedContent()) {
            // 有未保存的内容，显示确认对话框
            SimpleMsgDialog dialog = new SimpleMsgDialog(activity);
            // "直接退出" dismisses the dialog and finishes without saving; "暂不退出" only dismisses it
            // and keeps the editor open.
            dialog.setTitleVisible(false)
                    .setMessage("已编辑内容暂未保存，是否直接退出？")
                    .setCancelButton("直接退出", new SimpleMsgDialog.DialogButtonListener() {
                        @Override
                        public void onClick(SimpleMsgDialog dialog, View view) {
                            dialog.dismiss();
                            TargetDynamicCreateActivity.this.finish();
                        }
                    })
                    .setOkButton("暂不退出", new SimpleMsgDialog.DialogButtonListener() {
                        @Override
                        public void onClick(SimpleMsgDialog dialog, View view) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        } else {
            // 没有未保存的内容，直接退出
            super.onBackPressed();
        }
    }

    public void onClick(View v) {
        if (v == binding.backBtn) {
            onBackPressed();
        } else if (v == binding.pickPhotoBtn) {
            // The keyboard is hidden before either the photo browser or the pick dialog covers the
            // editor.
            hideKeyboard();
            if (media != null) {
                //有选择照片，查看照片
                ArrayList<String> images = new ArrayList<>();
                images.add(media.getPath());
                MediaBrowserActivity.openPaths(activity, images, 0);
            } else {
                //未选照片，打开选照片弹窗
                showPickMediaDialog();
            }
        } else if (v == binding.photoDeleteBtn) {
            media = null;
            binding.photoImg.setImageDrawable(null);
            binding.photoDeleteBtn.setVisibility(View.GONE);
            updateSubmitButton();
        } else if (v == binding.submitBtn) {
            // Whitespace-only input is sent as an empty string, since submit needs only the photo.
            String trim = this.binding.summaryEd.getText().toString().trim();
            //提交
            presenter.publishDynamic(targetId, targetSignId, media, trim);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before initView and before any camera result arrives, because
        // both write to its views.
        binding = ActivityTargetDynamicCreateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        targetId = getIntent().getIntExtra("targetId", -1);
        targetSignId = getIntent().getIntExtra("targetSignId", -1);

        initView();

        // This runs on every creation, so the screen always starts by trying to open the camera.
        requestCameraPermission();
    }

    public void viewPublishSuccess(TargetRecordBean targetRecord) {
        // Posts SimpleEvent 8, the same code the tab fragment posts after a deletion, then returns
        // the record under "returnData" with RESULT_OK.
        EventBus.getDefault().post(new SimpleEvent<>(8));
        Intent resultIntent = new Intent();
        resultIntent.putExtra("returnData", targetRecord);
        TargetDynamicCreateActivity.this.setResult(RESULT_OK, resultIntent);
        TargetDynamicCreateActivity.this.finish();
    }
}
