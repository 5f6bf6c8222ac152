/*
 * Drives one screen that either creates a new target or edits an existing one. onCreate inflates
 * the binding and runs initView for the defaults. It then calls fillForm when the intent carries a
 * TargetDetailsEntity, or asks the presenter for a draft, which returns through onDraftLoaded. The
 * form state lives in the public fields startDate, endDate (-1 meaning none), cycleUnit,
 * cycleParticles and remindTime, which the lazily built pickers write back into before the
 * update*Text methods redraw the labels. Saving goes through presenter.createTarget, or through
 * updateTarget, which sends only the fields that differ from the snapshot fillForm took. The back
 * button checks hasUnsavedChanges first and offers either discard or draft handling.
 */
package zone.gardazo.gardazo.target.ui;

import org.greenrobot.eventbus.EventBus;
import app.core.EventTracker;
import app.core.ResourceUtils;
import app.core.DateUtils;
import app.core.DateUtil;

import app.ui.listener.ClickListener;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import app.ui.dialog.DatePickerView;

import app.picker.DateTimeOptionView;
import app.picker.TimeSelector;

import app.contract.TargetEditView;

import app.target.TargetEditPresenter;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.base.BaseActivity;
import zone.gardazo.gardazo.base.BaseDatePicker;
import zone.gardazo.gardazo.common.ui.SimpleMsgDialog;
import zone.gardazo.gardazo.databinding.ActivityTargetCreateBinding;
import zone.gardazo.gardazo.entity.SimpleEvent;
import zone.gardazo.gardazo.entity.TargetDetailsEntity;
import zone.gardazo.gardazo.entity.TargetDraft;

/*********************************************************************************************
 * 新建/编辑小目标
 */
public class TargetCreateActivity extends BaseActivity<TargetEditPresenter> implements TargetEditView, View.OnClickListener {
    /**
     * Assigned in onCreate before initView runs, so every method that touches views depends on
     * that order.
     */
    private ActivityTargetCreateBinding binding;

    //开始时间
    public long startDate;
    //结束时间, -1不设置结束时间
    public long endDate = -1;

    //周期单位
    public int cycleUnit = 1;
    //具体周期内容
    public int[] cycleParticles = new int[]{};
    //提醒时间
    public String remindTime = "08:00";

    /**
     * Each picker or dialog is built on its first show and then reused; its callback writes the
     * chosen value into the matching field and refreshes the label.
     */
    public DatePickerView startDatePicker;
    public DateTimeOptionView endDatePicker;
    public TargetFrequencyDialog frequencyDialog;
    public TimeSelector remindTimePicker;

    //编辑时用到的成员变量
    public boolean editing;
    /**
     * Non-null only after fillForm, which is why updateTarget returns early without it.
     */
    public TargetDetailsEntity targetDetails;
    /**
     * These original values are filled at the end of fillForm and compared against in
     * hasUnsavedChanges and updateTarget; their defaults match the new-target defaults used by
     * initView.
     */
    public String originalTitle;
    public long originalStartDate;
    public long originalEndDate = -1;
    public int originalCycleUnit = 1;
    public int[] originalCycleParticles = new int[]{};
    public String originalRemindTime = "08:00";

    /**
     * Fills in the new-target defaults before fillForm or onDraftLoaded run, so either of those
     * can overwrite them.
     */
    private void initView() {
        immersive();

        startDate = DateUtils.getCurrentCalendar().getTimeInMillis();
        updateDateTexts();
        binding.frequencyText.setText("每天");
        binding.remindTimeText.setText(remindTime);

        // Each button gets a ClickListener built around this activity, and onClick tells the
        // buttons apart by view identity.
        binding.backBtn.setOnClickListener(new ClickListener(this));
        binding.frequencyBtn.setOnClickListener(new ClickListener(this));
        binding.startDateBtn.setOnClickListener(new ClickListener(this));
        binding.endDateBtn.setOnClickListener(new ClickListener(this));
        binding.remindTimeLayout.setOnClickListener(new ClickListener(this));
        binding.saveBtn.setOnClickListener(new ClickListener(this));

        binding.targetTitleEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Save stays disabled for a blank or whitespace-only title. setText in fillForm
                // and onDraftLoaded also fires this watcher, so a loaded title enables the button.
                binding.saveBtn.setEnabled(s.toString().trim().length() > 0);
            }
        });
    }

    //提醒时间
    private void showRemindTimePicker() {
        // The callback formats hour and minute through the picker itself and stores the result as
        // the new remindTime.
        if (remindTimePicker == null) {
            remindTimePicker = new TimeSelector(this, (hour, minute, third, view) -> {
                remindTime = remindTimePicker.formatTime(hour, minute);
                binding.remindTimeText.setText(remindTime);
            });
        }
        // Reset on every show so the picker reflects remindTime even when a draft or target
        // changed it after the picker was built.
        remindTimePicker.setTime(remindTime);
        remindTimePicker.show();
    }

    /************************ 跳转相关方法 ****************************/

    public static void start(Context context) {
        // Carries no extra, so onCreate takes the draft-loading path.
        Intent intent = new Intent(context, TargetCreateActivity.class);
        context.startActivity(intent);
    }

    public static void startEdit(Context context, TargetDetailsEntity targetDetails) {
        Intent intent = new Intent(context, TargetCreateActivity.class);
        // The key must match the one onCreate reads with getSerializableExtra, otherwise the
        // screen opens in create mode.
        intent.putExtra("targetDetailsEntity", targetDetails);
        context.startActivity(intent);
    }

    @Override
    public void onTargetUpdated() {
        // Posts the same event code as onTargetCreated, so subscribers handle both outcomes alike,
        // and then closes the screen.
        EventBus.getDefault().post(new SimpleEvent<>(8));
        finish();
    }

    @Override
    public void onTargetCreated() {
        // Clears the draft once creation succeeds, so the next new-target screen does not reload
        // content that is already saved.
        presenter.deleteDraft();

        // This posts the same event as onTargetUpdated before closing.
        EventBus.getDefault().post(new SimpleEvent<>(8));
        finish();
    }

    public final void saveTarget() {
        EventTracker.create("target_create_save").send();

        // The title is trimmed, matching the rule the save button's watcher uses.
        String title = binding.targetTitleEd.getText().toString().trim();
        boolean invite = binding.inviteSwitch.isChecked();

        // Reached only from onClick, after the check that the start date is not later than the end
        // date; an endDate of -1 is passed through unchanged.
        presenter.createTarget(title, startDate, endDate, cycleUnit, cycleParticles, remindTime, invite);
    }

    @Override
    public TargetEditPresenter createPresenter() {
        return new TargetEditPresenter();
    }

    /**
     * In edit mode the current state is compared with the original snapshot, ignoring the invite
     * switch because fillForm hides it. In create mode it is compared with the defaults, and
     * cycleParticles are not checked.
     */
    public boolean hasUnsavedChanges() {
        String title = binding.targetTitleEd.getText().toString().trim();
        // This value from DateUtils.truncate is what startDate is checked against in create mode,
        // despite its name.
        long endTime = DateUtils.truncate(Calendar.getInstance(), 3).getTimeInMillis();
        boolean invite = binding.inviteSwitch.isChecked();

        if (editing) {
            // The current title is trimmed before it is compared with the stored originalTitle.
            return !(title.equals(originalTitle)
                    && originalStartDate == startDate
                    && originalEndDate == endDate
                    && originalCycleUnit == cycleUnit
                    && Arrays.equals(originalCycleParticles, cycleParticles)
                    && originalRemindTime.equals(remindTime));
        }
        // For example, an empty title, unchanged start, endDate -1, cycleUnit 1, "08:00" and
        // invite off give false, so back exits without a dialog.
        return !(TextUtils.isEmpty(title) && endTime == startDate && endDate == -1 && cycleUnit == 1 && "08:00".equals(remindTime) && !invite);

    }

    /**
     * An endDate of -1 shows the no-end-date text instead of a formatted date.
     */
    public final void updateDateTexts() {
        binding.startDateText.setText(DateUtil.format("yyyy年MM月dd日", startDate));
        if (endDate == -1) {
            binding.endDateText.setText("不设置结束时间");
        } else {
            binding.endDateText.setText(DateUtil.format("yyyy年MM月dd日", endDate));
        }
    }

    /**
     * Unit 1 shows daily, unit 2 shows weekday names and unit 3 shows day-of-month numbers; any
     * other unit leaves the label as it was.
     */
    public final void updateFrequencyText() {
        if (cycleUnit == 1) {
            binding.frequencyText.setText("每天");
        } else if (cycleUnit == 2) {
            String[] dayOfWeeks = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
            StringBuilder sb = new StringBuilder();
            sb.append("每周 ");
            for (int condition : cycleParticles) {
                // Weekday values must be 0 to 6, with 0 as Sunday, or the array lookup throws. For
                // example, {1,3} builds "每周 周一、周三、" before the trim.
                sb.append(dayOfWeeks[condition]).append("、");
            }
            // Drops the trailing separator. With no particles it removes the space after the
            // prefix instead.
            sb.delete(sb.length() - 1, sb.length());
            binding.frequencyText.setText(sb.toString());
        } else if (cycleUnit == 3) {
            StringBuilder sb = new StringBuilder();
            sb.append("每月 ");
            for (int condition : cycleParticles) {
                sb.append(condition).append("号、");
            }
            sb.delete(sb.length() - 1, sb.length());
            binding.frequencyText.setText(sb.toString());
        }
    }

    /**
     * Server dates arrive in seconds and are scaled to milliseconds, while a null end date becomes
     * -1.
     */
    public final void fillForm(TargetDetailsEntity target) {
        editing = true;
        targetDetails = target;

        //这些赋值很重要，updateDateTexts()方法里面要用
        startDate = target.getStart_date() * 1000L;
        // For example, an end_date of 2000 seconds becomes 2000000 milliseconds.
        endDate = target.getEnd_date() == null ? -1 : target.getEnd_date() * 1000L;
        cycleUnit = target.getCycle_unit();
        // For the daily unit, and for a null or empty particle list, cycleParticles keeps its
        // previous value. Each particle string must parse as an int, or parseInt throws.
        if (cycleUnit != 1) {
            List<String> cycleParticle = target.getCycle_particle();
            if (cycleParticle != null && !cycleParticle.isEmpty()) {
                cycleParticles = new int[cycleParticle.size()];
                for (int i = 0; i < cycleParticle.size(); i++) {
                    cycleParticles[i] = Integer.parseInt(cycleParticle.get(i));
                }
            }
        }
        remindTime = target.getRemind_time();

        binding.titleText.setText("编辑小目标");
        binding.targetTitleEd.setText(target.getTitle());
        binding.remindTimeText.setText(target.getRemind_time());
        updateDateTexts();
        updateFrequencyText();
        //隐藏邀请按钮
        binding.inviteLayout.setVisibility(View.GONE);
        //开始时间小于当前时间，不允许设置开始时间
        if (startDate <= System.currentTimeMillis()) {
            // When the start date has already passed, the start button is disabled and its arrow
            // hidden, so only later fields can change.
            binding.startDateBtn.setEnabled(false);
            binding.startDateIntoImg.setVisibility(View.INVISIBLE);
            binding.startDateText.setTextColor(ResourceUtils.getColor(R.color.c4));
        }

        //保存初始数据
        originalTitle = target.getTitle();
        // Taken after every field assignment above; a snapshot taken earlier would make
        // hasUnsavedChanges report a change immediately.
        originalStartDate = startDate;
        originalEndDate = endDate;
        originalCycleUnit = cycleUnit;
        originalCycleParticles = cycleParticles;
        originalRemindTime = remindTime;
    }

    @Override
    public void onBackPressed() {
        // With nothing changed, the default back behaviour closes the screen without any dialog.
        if (hasUnsavedChanges()) {
            //有未保存的内容
            if (editing) {
                //编辑模式
                new SimpleMsgDialog(activity)
                        .setCancelVisible(false)
                        .setMessage("已编辑内容暂未保存，是否直接退出？")
                        .setOkButton("暂不退出", new SimpleMsgDialog.DialogButtonListener() {
                            @Override
                            public void onClick(SimpleMsgDialog dialog, View view) {
                                dialog.dismiss();
                            }
                        })
                        .setCancelButton("直接退出", new SimpleMsgDialog.DialogButtonListener() {
                            @Override
                            public void onClick(SimpleMsgDialog dialog, View view) {
                                dialog.dismiss();
                                // Leaves edit mode without sending anything to the presenter.
                                TargetCreateActivity.this.finish();
                            }
                        })
                        .show();
            } else {
                //新建模式
                new SimpleMsgDialog(activity)
                        .setCancelVisible(false)
                        .setMessage("即将退出当前页面，是否暂存已有内容？")
                        .setOkButton("暂存", new SimpleMsgDialog.DialogButtonListener() {
                            @Override
                            public void onClick(SimpleMsgDialog dialog, View view) {
                                String title = binding.targetTitleEd.getText().toString().trim();
                                boolean invite = binding.inviteSwitch.isChecked();
                                // Stores the current form as a draft, which onDraftLoaded restores
                                // the next time the screen opens in create mode.
                                presenter.saveDraft(title, startDate, endDate, cycleUnit, cycleParticles, remindTime, invite);

                                dialog.dismiss();
                                TargetCreateActivity.this.finish();
                            }
                        })
                        .setCancelButton("不暂存", new SimpleMsgDialog.DialogButtonListener() {
                            @Override
                            public void onClick(SimpleMsgDialog dialog, View view) {
                                // Clearing the draft means the next new-target screen starts from
                                // the defaults.
                                presenter.deleteDraft();

                                dialog.dismiss();
                                TargetCreateActivity.this.finish();
                            }
                        })
                        .show();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by comparing view identity against the binding's buttons.
        if (v == binding.backBtn) {
            onBackPressed();
        } else if (v == binding.frequencyBtn) {
            // Hides the keyboard before each picker is shown.
            hideKeyboard();
            showFrequencyDialog();
        } else if (v == binding.startDateBtn) {
            hideKeyboard();
            showStartDatePicker();
        } else if (v == binding.endDateBtn) {
            hideKeyboard();
            showEndDatePicker();
        } else if (v == binding.remindTimeLayout) {
            hideKeyboard();
            showRemindTimePicker();
        } else if (v == binding.saveBtn) {
            //结束时间小于开始时间
            if (endDate != -1 && startDate > endDate) {
                // For example, a start date after the end date shows this toast and saves nothing,
                // while an endDate of -1 skips the check.
                showToast("开始日期不能晚于完成日期");
                return;
            }

            // In edit mode with nothing changed, the screen simply closes without a presenter
            // call.
            if (editing) {
                if (hasUnsavedChanges()) {
                    updateTarget();
                } else {
                    finish();
                }
            } else {
                saveTarget();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated before initView, which reads it.
        binding = ActivityTargetCreateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();

        //编辑模式
        Serializable serializable = getIntent().getSerializableExtra("targetDetailsEntity");
        // A missing extra gives null, which fails instanceof, so the presenter loads a draft and
        // answers through onDraftLoaded.
        if (serializable instanceof TargetDetailsEntity) {
            fillForm((TargetDetailsEntity) serializable);
        } else {
            //草稿
            presenter.loadDraft();
        }
    }

    @Override
    public void onDraftLoaded(TargetDraft targetDraft) {
        // Setting the title fires the watcher, so a non-empty draft title enables save.
        binding.targetTitleEd.setText(targetDraft.getTitle());
        binding.remindTimeText.setText(targetDraft.getRemind_time());
        binding.inviteSwitch.setChecked(targetDraft.isInvite());

        remindTime = targetDraft.getRemind_time();
        // Draft dates are used as stored, with no scaling, unlike the server seconds in fillForm.
        startDate = targetDraft.getStart_date();
        endDate = targetDraft.getEnd_date();
        cycleUnit = targetDraft.getCycle_unit();
        List<Integer> cycleParticle = targetDraft.getCycle_particle();
        // An empty or null particle list leaves the existing array in place.
        if (cycleParticle != null && !cycleParticle.isEmpty()) {
            cycleParticles = new int[cycleParticle.size()];
            for (int i = 0; i < cycleParticle.size(); i++) {
                cycleParticles[i] = cycleParticle.get(i);
            }
        }

        // Runs after the fields are assigned, since both update methods read them.
        updateDateTexts();
        updateFrequencyText();
    }

    //结束时间
    public final void showEndDatePicker() {
        if (endDatePicker == null) {
            endDatePicker = new DateTimeOptionView(this, (data, view) -> {
                // A null selection clears the end date back to -1.
                endDate = data == null ? -1 : data.getTime();
                updateDateTexts();
            });
            endDatePicker.setTitle("选择完成日期");
        }

        // The earliest end date is one day after the start, but never earlier than the current
        // calendar time. For example, a past start date from an edited target gives the current
        // time as the minimum.
        Calendar minCalendar = DateUtils.toCalendar(startDate);
        minCalendar.add(Calendar.DAY_OF_YEAR, 1);    //完成时间要比开始时间至少晚一天
        if (minCalendar.getTimeInMillis() < DateUtils.getCurrentCalendar().getTimeInMillis()) {
            minCalendar = DateUtils.getCurrentCalendar();
        }
        Calendar maxCalendar = DateUtils.create(2099, 11, 31, 0, 0, 0, 0);
        endDatePicker.setSelectedRange(minCalendar, maxCalendar);

        // Preselects only when there is no end date or it is not before the start; otherwise the
        // picker keeps its earlier selection.
        if (endDate == -1 || endDate >= startDate) {
            endDatePicker.setSelectedTime(endDate);
        }
        endDatePicker.refreshPicker();
    }

    //开始时间
    public final void showStartDatePicker() {
        // The range is set only when the picker is first built, so its minimum is the current time
        // at that first opening.
        if (startDatePicker == null) {
            startDatePicker = new DatePickerView(this, BaseDatePicker.DATE_TYPE, (data, view) -> {
                startDate = data.getTime();
                updateDateTexts();
            });
            startDatePicker.setValueText("选择开始日期");

            Calendar minCalendar = DateUtils.getCurrentCalendar();
            Calendar maxCalendar = DateUtils.create(2099, 11, 30, 0, 0, 0, 0);
            startDatePicker.setSelectedRange(minCalendar, maxCalendar);
        }
        // Reselects startDate each time so the picker matches a value loaded from a draft.
        startDatePicker.setSelectedTime(startDate);
        startDatePicker.refreshPicker();
    }

    //完成频率
    public final void showFrequencyDialog() {
        if (frequencyDialog == null) {
            frequencyDialog = new TargetFrequencyDialog(activity);
            frequencyDialog.setListener(new TargetFrequencyDialog.SelectionListener() {

                @Override
                public void onSelected(int cycleUnit, int[] cycleParticles) {
                    // Both the unit and the array are replaced together, keeping them consistent
                    // for updateFrequencyText.
                    TargetCreateActivity.this.cycleUnit = cycleUnit;
                    TargetCreateActivity.this.cycleParticles = cycleParticles;
                    updateFrequencyText();
                }
            });
        }
        // Pushes the current selection into the reused dialog before it is shown.
        frequencyDialog.setFrequency(cycleUnit, cycleParticles);
        frequencyDialog.show();
    }

    public final void updateTarget() {
        // Does nothing outside edit mode, where targetDetails is never set.
        if (targetDetails == null) {
            return;
        }
        String title = binding.targetTitleEd.getText().toString().trim();

        // Each field is null when unchanged, so the presenter gets only what changed, while the
        // title is always sent. For example, changing only the remind time from "08:00" to "09:30"
        // sends null for everything except "09:30". Clearing the end date sends -1, not null.
        Long startDateSecond = startDate != originalStartDate ? startDate : null;
        Long endDateSecond = endDate != originalEndDate ? endDate : null;
        Integer cycleUnitSecond = cycleUnit != originalCycleUnit ? cycleUnit : null;
        int[] cycleParticleSecond = !Arrays.equals(originalCycleParticles, cycleParticles) ? cycleParticles : null;
        String remindTimeSecond = !originalRemindTime.equals(remindTime) ? remindTime : null;

        presenter.updateTarget(targetDetails.getId(), title, startDateSecond, endDateSecond, cycleUnitSecond, cycleParticleSecond, remindTimeSecond);
    }
}
