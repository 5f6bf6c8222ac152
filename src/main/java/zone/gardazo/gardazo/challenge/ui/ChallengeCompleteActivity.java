/*
 * Lets the user record or edit the completion of a challenge: a completion date, one photo and an
 * optional description with a 200-character counter. Callers open it with an id and a title for a
 * new record, or with an existing challenge entity for editing. initData picks the mode from which
 * extra is present, and challengeDetails staying null marks new-record mode. Date and photo
 * choices update shared fields that updateSubmitState checks. Submit hands those fields to the
 * presenter, and onCompleteSuccess returns the saved entity to the caller with RESULT_OK.
 */
package zone.gardazo.gardazo.challenge.ui;

import app.core.DateUtils;
import app.core.DateUtil;
import app.core.EventTracker;
import app.core.AuthRequest;

import app.ui.listener.ClickListener;

import app.ui.listener.DateViewChangeListener;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

import app.challenge.CompleteChallengePresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import dialog.DateSelectDialog;

import zone.gardazo.gardazo.base.BaseActivity;
import zone.gardazo.gardazo.base.PickerType;
import zone.gardazo.gardazo.common.ui.MediaBrowserActivity;
import zone.gardazo.gardazo.common.ui.PickMediaDialog;
import zone.gardazo.gardazo.common.ui.ConfirmDialog;
import zone.gardazo.gardazo.databinding.ActivityChallengeCompleteBinding;
import zone.gardazo.gardazo.entity.ChallengeCompleteListEntity;
import zone.gardazo.gardazo.entity.MediaInfoBean;
import zone.gardazo.gardazo.entity.ResourcesBean;

public class ChallengeCompleteActivity extends BaseActivity<CompleteChallengePresenter> implements app.view.CompleteChallengeView, View.OnClickListener {
    private ActivityChallengeCompleteBinding binding;

    public String challengeTitle;               //挑战标题
    public ChallengeCompleteListEntity.Challenge challengeDetails;  //挑战实体
    public DateSelectDialog datePicker;           //日期选择器
    /**
     * Stored in seconds. It is multiplied by 1000 for formatting and for the picker, and set back
     * by dividing getTime() by 1000.
     */
    public Long completedAt; //完成日期（秒）
    /**
     * At most one of pickedMedia and coverResource is set: picking a new photo clears
     * coverResource, and the delete button clears both.
     */
    public MediaInfoBean pickedMedia;   //选择照片的信息
    /**
     * Filled only in edit mode, from the cover of the entity being edited.
     */
    public ResourcesBean coverResource;   //已有照片的信息
    /**
     * Stays -1 only if neither extra supplied an id, which makes initData close the screen.
     */
    public int challengeId;   //挑战ID

    /**
     * Opens new-record mode. The caller gets the saved entity back in onActivityResult under the
     * requestCode it passes.
     */
    public static void start(Activity activity, int challengeId, String challengeTitle, int requestCode) {
        Intent intent = new Intent(activity, ChallengeCompleteActivity.class);
        intent.putExtra("challengeTitle", challengeTitle);
        intent.putExtra("challengeId", challengeId);
        activity.startActivityForResult(intent, requestCode);
    }
    /**
     * Opens edit mode. The entity travels as a Serializable extra under the same key that
     * onCompleteSuccess uses for the result.
     */
    public static void startForEdit(Activity activity, ChallengeCompleteListEntity.Challenge details, int requestCode) {
        Intent intent = new Intent(activity, ChallengeCompleteActivity.class);
        intent.putExtra("challengeDetails", details);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public CompleteChallengePresenter createPresenter() {
        return new CompleteChallengePresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChallengeCompleteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initData();
    }

    private void initView() {
        immersive();

        // The back button calls onBackPressed from onClick, so both it and the system back key get
        // the unsaved-changes prompt.
        binding.backBtn.setOnClickListener(new ClickListener(this));
        binding.pickerDateBtn.setOnClickListener(new ClickListener(this));
        binding.pickPhotoBtn.setOnClickListener(new ClickListener(this));
        binding.submitBtn.setOnClickListener(new ClickListener(this));
        binding.photoDeleteBtn.setOnClickListener(new ClickListener(this));


        binding.descriptionEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes the counter from the field's full text after every change, so the
                // setText call in edit mode also updates it. This watcher only shows the 200; it
                // does not enforce it.
                binding.textCountText.setText(String.format("%s/200", binding.descriptionEd.getText().length()));
            }
        });
    }

    private void initData() {
        // In edit mode this value is overwritten from the entity below.
        challengeId = getIntent().getIntExtra("challengeId", -1);

        // Edit mode is chosen only when the extra holds a Challenge. A null or differently typed
        // extra falls through to new-record mode.
        if (getIntent().getSerializableExtra("challengeDetails") instanceof ChallengeCompleteListEntity.Challenge) {
            challengeDetails = (ChallengeCompleteListEntity.Challenge) getIntent().getSerializableExtra("challengeDetails");
            challengeTitle = challengeDetails.getTitle();
            // Can be null, in which case the date text stays empty and submit stays disabled until
            // a date is picked.
            completedAt = challengeDetails.getCompleted_at();

            challengeId = challengeDetails.getId();
            if (challengeDetails.getCover() != null) {
                coverResource = challengeDetails.getCover();
                // An existing cover is loaded from a full server URL, whereas a newly picked photo
                // is loaded from its local path.
                Glide.with(this).load(AuthRequest.getFullUrl(coverResource.getUrl())).into(binding.photoImg);
                binding.photoDeleteBtn.setVisibility(View.VISIBLE);
            }

            binding.titleText.setText(challengeTitle);
            if (completedAt != null) {
                // Converts seconds to milliseconds; for example, 86400 becomes 86400000.
                binding.dateText.setText(DateUtil.format("yyyy年M月d日", completedAt * 1000L));
            }
            binding.descriptionEd.setText(challengeDetails.getDescription());

            // Relabels the button for saving an edit and sets its enabled state from the loaded
            // date and cover.
            binding.submitBtn.setText("保存");
            updateSubmitState();
        }
        else {
            binding.titleText.setText(getIntent().getStringExtra("challengeTitle"));
        }

        // Runs after both branches, so a screen started without any usable id closes immediately.
        if (challengeId == -1) {
            finish();
        }
    }

    /**
     * 检查必填信息并更新提交按钮状态
     */
    public final void updateSubmitState() {
        // Submit needs a date and a photo, either newly picked or the existing cover. The
        // description never affects this state.
        if (completedAt == null || (pickedMedia == null && coverResource == null)) {
            binding.submitBtn.setEnabled(false);
        } else {
            binding.submitBtn.setEnabled(true);
        }
    }

    private boolean hasUnsavedChanges() {
        // Trimmed the same way as on submit, so the check sees the text that would be saved.
        String description = binding.descriptionEd.getText().toString().trim();
        // challengeDetails is null in new-record mode. The presenter decides what counts as a
        // change from these values.
        return presenter.isChallengeChanged(challengeDetails, completedAt, description, pickedMedia, coverResource);
    }

    public final void showDatePicker() {
        // Created once and reused. Later calls only update the preselected time before showing it
        // again.
        if (datePicker == null) {
            datePicker = new DateSelectDialog(activity, PickerType.DATE, new DateViewChangeListener() {
                @Override
                public void onDateViewChanged(Date date, View v) {
                    String timeStr = DateUtil.format("yyyy年M月d日", date);
                    // Integer division drops the milliseconds; for example, 1500 ms becomes 1 s.
                    completedAt = date.getTime() / 1000;
                    binding.dateText.setText(timeStr);
                    updateSubmitState();
                }
            });
            datePicker.setTitleText("选择日期");
            // Calendar months are zero-based, so 0 is January. The range runs from the start of
            // 1970 to today, which keeps future dates out of the picker.
            Calendar startDate = DateUtils.of(1970, 0, 1);
            Calendar endDate = DateUtils.today();
            datePicker.setDateRange(startDate, endDate);
        }
        // Preselects the current choice. Without a date, the picker keeps its own default.
        if (completedAt != null) {
            datePicker.setSelectedTime(completedAt * 1000);
        }
        datePicker.showPicker();
    }

    @Override
    public void onCompleteSuccess(ChallengeCompleteListEntity.Challenge challenge) {
        // Returns the saved entity under the key the details screen reads for request code 100.
        Intent intent = new Intent();
        intent.putExtra("challengeDetails", challenge);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void pickPhoto() {
        PickMediaDialog dialog = new PickMediaDialog();
        dialog.setSingleSelection(true);
        dialog.setOnMediaPickListener(new PickMediaDialog.OnMediaPickListener() {
            @Override
            public void onPicked(List<MediaInfoBean> list) {
                // Clearing the cover keeps only one photo source set, so onClick and the submit
                // path see the new pick.
                coverResource = null;
                // Single selection is requested above, so only the first entry is used.
                pickedMedia = list.get(0);

                Glide.with(activity).load(pickedMedia.getPath()).into(binding.photoImg);
                binding.photoDeleteBtn.setVisibility(View.VISIBLE);
                updateSubmitState();
            }
        });
        dialog.showNowAllowingStateLoss(getSupportFragmentManager(), getClass().getSimpleName());
    }

    @Override
    public void onBackPressed() {
        // Prompts only when the presenter reports changes; otherwise the default back handling
        // finishes the screen.
        if (hasUnsavedChanges()) {
            // Not cancelable, so the user must choose either to exit or to stay.
            new ConfirmDialog(activity).withCancelable(false)
                    .withMessage("已编辑内容暂未保存，是否直接退出？")
                    .withConfirmButton("直接退出", new ConfirmDialog.OnButtonClickListener() {
                        @Override
                        public void onButtonClick(ConfirmDialog dialog, View v) {
                            dialog.dismiss();
                            finish();
                        }
                    }).withCancelButton("暂不退出", new ConfirmDialog.OnButtonClickListener() {
                        @Override
                        public void onButtonClick(ConfirmDialog dialog, View v) {
                            dialog.dismiss();
                        }
                    }).show();
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.backBtn) {
            onBackPressed();
        }
        else if (v == binding.pickerDateBtn) {
            hideKeyboard();
            showDatePicker();
        }
        else if (v == binding.pickPhotoBtn) {
            hideKeyboard();

            // When a photo is already present, this button opens it full screen instead of the
            // picker, so replacing it needs the delete button first. A newly picked photo is
            // checked before the existing cover.
            if (pickedMedia != null) {
                ArrayList<String> paths = new ArrayList<>();
                paths.add(pickedMedia.getPath());

                MediaBrowserActivity.openPaths(activity, paths, 0);
            }
            else if (coverResource != null) {
                ArrayList<ResourcesBean> resourcesBeans = new ArrayList<>();
                resourcesBeans.add(coverResource);

                MediaBrowserActivity.openResources(activity, resourcesBeans, 0);
            }
            else {
                pickPhoto();
            }
        }
        else if (v == binding.photoDeleteBtn) {
            // Clears both photo sources and the preview, which disables submit until another photo
            // is picked.
            pickedMedia = null;
            coverResource = null;

            binding.photoImg.setImageDrawable(null);
            binding.photoDeleteBtn.setVisibility(View.GONE);

            updateSubmitState();
        }
        else if (v == binding.submitBtn) {

            EventTracker.event("cpchallenge_clockin_finish").withDefaults().send();

            String description = binding.descriptionEd.getText().toString().trim();

            // Null details means new-record mode, while edit mode sends the entity's own id. Only
            // a newly picked photo is passed, never coverResource.
            if (challengeDetails == null) {
                presenter.completeChallenge(challengeId, completedAt, description, pickedMedia);
            }
            else {
                presenter.updateChallenge(challengeDetails.getId(), completedAt, description, pickedMedia);
            }
        }
    }
}
