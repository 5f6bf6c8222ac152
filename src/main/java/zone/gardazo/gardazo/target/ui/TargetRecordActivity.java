/*
 * Shows a month calendar of check-in records for one target, with a self side and a couple side,
 * plus per-side statistics and a bottom panel describing the selected day. onCreate reads the
 * target id from the launch intent, wires the views in initView and asks the presenter for the
 * current month. The presenter answers through the view callbacks showTargetDetails, showRecords,
 * showLoadError, showSignSuccess and onRemindSuccess. showBottomState reads the records attached
 * to a day whenever the selection or the loaded records change. The fields targetDetails,
 * reminded, schemeDates, selectedTimeMillis and selfRecordId carry state between these callbacks
 * and the click handlers.
 */
package zone.gardazo.gardazo.target.ui;

import app.view.TargetRecordView;

import app.core.AuthRequest;
import app.core.AvatarLoader;
import app.core.DateUtil;
import app.core.DateUtils;
import app.core.DensityUtils;
import app.core.EventTracker;
import app.core.LayoutHelper;
import app.core.ResourceUtils;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.haibin.calendarview.CalendarView;

import org.greenrobot.eventbus.EventBus;


import app.ui.listener.ClickListener;

import app.ui.dialog.DatePickerView;
import app.ui.listener.DateViewChangeListener;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import app.target.TargetRecordPresenter;

import zone.gardazo.gardazo.base.BaseActivity;
import zone.gardazo.gardazo.base.BaseDatePicker;
import zone.gardazo.gardazo.common.ui.MediaBrowserActivity;
import zone.gardazo.gardazo.databinding.ActivityTargetRecordBinding;
import zone.gardazo.gardazo.entity.ResourcesBean;
import zone.gardazo.gardazo.entity.SimpleEvent;
import zone.gardazo.gardazo.entity.TargetDetailsEntity;
import zone.gardazo.gardazo.entity.TargetRecordBean;
import zone.gardazo.gardazo.utils.ScreenHelper;

/**
 * 日历打卡页面
 */
public class TargetRecordActivity extends BaseActivity<TargetRecordPresenter> implements TargetRecordView, View.OnClickListener {

    /**
     * CHECK_IN_TAG and PHOTO_TAG are stored as the tag of bottomSelfBtn so onClick can tell which
     * action the button currently stands for; being boxed Integer values, equals compares them
     * with the boxed tag.
     */
    public static final Integer CHECK_IN_TAG = 0;
    public static final Integer PHOTO_TAG = 1;
    private ActivityTargetRecordBinding binding;
    /**
     * Read from the "targetId" extra in onCreate; the default -1 means the extra was absent, and
     * the activity finishes at once.
     */
    public int targetId;
    /**
     * Set only when the self record is signed but has no dynamic, so the photo button in onClick
     * knows which record to attach to.
     */
    public Integer selfRecordId;
    /**
     * Null until showTargetDetails runs; showBottomState, showDatePicker and the couple button
     * click all return early while it is null.
     */
    public TargetDetailsEntity targetDetails;
    public DatePickerView datePicker;
    /**
     * Updated on every calendar selection and used to preset the date picker.
     */
    public long selectedTimeMillis;
    /**
     * Null until the first successful showRecords; showLoadError uses this to show the error view
     * only when nothing has been loaded yet.
     */
    public Map<String, com.haibin.calendarview.Calendar> schemeDates;
    /**
     * Starts from the presenter's alreadyReminded flag and becomes true after a reminder succeeds;
     * it decides the couple button's text and enabled state.
     */
    public boolean reminded = false;

    /**
     * Passes load type 3, while onCreate passes 1; the presenter interprets the value.
     */
    private void refreshRecords() {
        loadRecords(3);
    }

    /**
     * The extra keys "targetId" and "targetTitle" must match those read in onCreate, initView and
     * onClick.
     */
    public static void launch(Context context, int targetId, String targetName) {
        Intent intent = new Intent(context, TargetRecordActivity.class);
        intent.putExtra("targetId", targetId);
        intent.putExtra("targetTitle", targetName);
        context.startActivity(intent);
    }

    private void initView() {
        immersive();
        // The offset is 127dp plus the status bar height; for example at density 3 with a 72px
        // status bar it is 381 + 72 = 453px, applied to the three stacked layouts so they all
        // start below the header.
        int itemHeight = DensityUtils.dpToPx(this, 127) + ScreenHelper.getInstance().getStatusBarHeight();
        LayoutHelper.INSTANCE.applyTopOffset(binding.scrollLayout, itemHeight);
        LayoutHelper.INSTANCE.applyTopOffset(binding.deleteLayout, itemHeight);
        LayoutHelper.INSTANCE.applyTopOffset(binding.networkErrorView, itemHeight);

        // The title from the intent is shown at once and replaced by the entity title when
        // showTargetDetails runs.
        binding.titleText.setText(getIntent().getStringExtra("targetTitle"));

        CalendarView targetCalendar = binding.targetCalendar;
        binding.backBtn.setOnClickListener(new ClickListener(this));
        binding.calendarTodayBtn.setOnClickListener(new ClickListener(this));
        binding.ymBtn.setOnClickListener(new ClickListener(this));

        binding.ymText.setText(DateUtil.format2("yyyy年MM月", targetCalendar.getSelectedCalendar().getTimeInMillis()));

        targetCalendar.setThemeColor(0, ResourceUtils.getColor(2131099699));
        targetCalendar.setOnlyCurrentMode();
        // The calendar view reports 1-based months, so month - 1 gives the java.util.Calendar
        // index; month 3 becomes index 2, day 1 at 00:00, and that first-of-month time is handed
        // to the presenter.
        targetCalendar.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                binding.ymText.setText(String.format("%s年%s月", year, month));
                Calendar calendar = DateUtils.createCalendar(year, month - 1, 1, 0, 0, 0, 0);
                presenter.loadRecordsBefore((calendar.getTimeInMillis()));
            }
        });
        targetCalendar.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                // The "today" button is hidden when today is already selected and shown for any
                // other day.
                if (isToday(TargetRecordActivity.this, calendar.getTimeInMillis())) {
                    binding.calendarTodayBtn.setVisibility(View.INVISIBLE);
                } else {
                    binding.calendarTodayBtn.setVisibility(View.VISIBLE);
                }
                // The selected time is stored before the bottom panel is rebuilt for the new day.
                setSelectedTime(TargetRecordActivity.this, calendar.getTimeInMillis());
                updateBottomLayout(TargetRecordActivity.this, calendar);
            }

            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

            }
        });

        binding.bottomSelfInfoLayout.setOnClickListener(new ClickListener(this));
        binding.bottomCoupleInfoLayout.setOnClickListener(new ClickListener(this));
        binding.bottomSelfBtn.setOnClickListener(new ClickListener(this));
        binding.bottomCoupleBtn.setOnClickListener(new ClickListener(this));
        binding.bottomSelfDynamicImg.setOnClickListener(new ClickListener(this));
        binding.bottomCoupleDynamicImg.setOnClickListener(new ClickListener(this));

        // Moves the calendar to the current date once all listeners are attached.
        targetCalendar.scrollToCurrent();

        // The reload button on the error view reloads the current month's records.
        binding.networkErrorView.setOnReloadClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                retryRefresh(TargetRecordActivity.this);
            }
        });
    }

    @Override
    public void showTargetDetails(TargetDetailsEntity entity, boolean alreadyReminded) {
        this.targetDetails = entity;
        this.reminded = alreadyReminded;
        binding.titleText.setText(entity.getTitle());

        // Timestamps from the entity are in seconds, hence * 1000L; the calendar view takes
        // 1-based months, so the start month is shifted by +1 and the range runs from day 1 of the
        // start month to the end of 2099.
        Calendar calendar = DateUtils.fromMillis(entity.getStart_date() * 1000L);
        int startYear = calendar.get(Calendar.YEAR);
        int startMonth = calendar.get(Calendar.MONTH) + 1;
        binding.targetCalendar.setRange(startYear, startMonth, 1, 2099, 12, 31);

        int selfTotalCount, selfFinishCount;
        int coupleTotalCount, coupleFinishCount;
        Calendar selfStartCalendar, coupleStartCalendar, selfEndCalendar, coupleEndCalendar;
        TargetDetailsEntity.Statistics statistics = entity.getStatistics();
        long startMillis = entity.getStart_date() * 1000L;
        long createMillis = entity.getJoin_at() * 1000L;
        DateUtils.fromMillis(startMillis);
        DateUtils.fromMillis(Math.max(startMillis, createMillis));
        // Whoever created the target uses the create_* statistics and the other side uses the
        // couple_* statistics; the side that did not create starts counting from the later of
        // start_date and join_at, so joining 10 days after the start counts only from the join
        // day.
        if (entity.isSelfCreate()) {
            selfTotalCount = statistics.getCreate_total();
            selfFinishCount = statistics.getCreate_sign_count();
            coupleTotalCount = statistics.getCouple_total();
            coupleFinishCount = statistics.getCouple_sign_count();
            selfStartCalendar = DateUtils.fromMillis(entity.getStart_date() * 1000L);
            coupleStartCalendar = DateUtils.fromMillis(Math.max(entity.getStart_date() * 1000L, entity.getJoin_at() * 1000L));
        } else {
            selfTotalCount = statistics.getCouple_total();
            selfFinishCount = statistics.getCouple_sign_count();
            coupleTotalCount = statistics.getCreate_total();
            coupleFinishCount = statistics.getCreate_sign_count();
            selfStartCalendar = DateUtils.fromMillis(Math.max(entity.getStart_date() * 1000L, entity.getJoin_at() * 1000L));
            coupleStartCalendar = DateUtils.fromMillis(entity.getStart_date() * 1000L);
        }
        // Ends at the earlier of end_date and now, so a finished target counts up to its end date
        // and an open-ended or still-running one counts up to today.
        if (entity.getEnd_date() != null) {
            selfEndCalendar = DateUtils.fromMillis(Math.min(entity.getEnd_date() * 1000L, System.currentTimeMillis()));
            coupleEndCalendar = DateUtils.fromMillis(Math.min(entity.getEnd_date() * 1000L, System.currentTimeMillis()));
        } else {
            selfEndCalendar = DateUtils.fromMillis(System.currentTimeMillis());
            coupleEndCalendar = DateUtils.fromMillis(System.currentTimeMillis());
        }

        AvatarLoader.loadSelf(binding.statisticsSelfAvatarImg);
        AvatarLoader.loadCouple(binding.statisticsCoupleAvatarImg);
        AvatarLoader.loadSelf(binding.bottomSelfAvatarImg);
        AvatarLoader.loadCouple(binding.bottomCoupleAvatarImg);
        // With invite_state 3 both statistics blocks are filled; otherwise only the creator's or
        // only the joiner's block is, depending on isSelfCreate. These branches only make blocks
        // visible and never hide them.
        if (entity.isSelfCreate() || entity.getInvite_state() == 3) {
            binding.statisticsSelfLayout.setVisibility(View.VISIBLE);
            // The day count is inclusive: start and end on the same day give daysBetween 0, shown
            // as 1 day; incomplete is total minus finished, so 10 total and 7 finished shows 3.
            binding.statisticsSelfTotalDayText.setText(String.format("在%s天内", DateUtils.daysBetween(selfStartCalendar, selfEndCalendar) + 1));
            binding.statisticsSelfTotalCountText.setText(String.valueOf(selfTotalCount));
            binding.statisticsSelfIncompleteCountText.setText(String.valueOf(selfTotalCount - selfFinishCount));
            binding.statisticsSelfCompleteCountText.setText(String.valueOf(selfFinishCount));
        }
        if (!entity.isSelfCreate() || entity.getInvite_state() == 3) {
            binding.statisticsCoupleLayout.setVisibility(View.VISIBLE);
            binding.statisticsCoupleTotalDayText.setText(String.format("在%s天内", DateUtils.daysBetween(coupleStartCalendar, coupleEndCalendar) + 1));
            binding.statisticsCoupleTotalCountText.setText(String.valueOf(coupleTotalCount));
            binding.statisticsCoupleIncompleteCountText.setText(String.valueOf(coupleTotalCount - coupleFinishCount));
            binding.coupleCompleteCountText.setText(String.valueOf(coupleFinishCount));
        }
        // Scrolls back to today after setRange has changed the allowed months.
        binding.targetCalendar.scrollToCurrent();
    }

    @Override
    public void showRecords(Map<String, com.haibin.calendarview.Calendar> schemes) {
        // Storing the map marks that data has loaded, which showLoadError checks.
        this.schemeDates = schemes;

        binding.networkErrorView.setVisibility(View.INVISIBLE);
        binding.deleteLayout.setVisibility(View.INVISIBLE);
        binding.contentLayout.setVisibility(View.VISIBLE);

        // setSchemeDate plus update redraws the markers; the bottom panel is rebuilt because the
        // selected day's records may have changed.
        binding.targetCalendar.setSchemeDate(schemes);
        binding.targetCalendar.update();
        updateBottomLayout(this, binding.targetCalendar.getSelectedCalendar());
    }

    @Override
    public void onRemindSuccess() {
        showToast("提醒已发送");
        // reminded is set before the button is disabled, and showBottomState reads the same flag
        // when the day is redrawn.
        this.reminded = true;
        binding.bottomCoupleBtn.setText("已提醒");
        binding.bottomCoupleBtn.setEnabled(!reminded);
    }

    /**
     * Static bridge used by the anonymous select listener.
     */
    public static void updateBottomLayout(TargetRecordActivity activity, com.haibin.calendarview.Calendar calendarDay) {
        activity.showBottomState(calendarDay);
    }

    @Override
    public TargetRecordPresenter createPresenter() {
        return new TargetRecordPresenter();
    }

    /**
     * Every bottom element is reset first so nothing from the previously selected day remains.
     * Then exactly one panel is chosen: a future day with a plan shows bottomNotTimeLayout; a
     * future day without a plan, or a past or current day with no records, shows
     * bottomNoPlanLayout; otherwise bottomLayout shows a row for each side that has a record.
     */
    public final void showBottomState(com.haibin.calendarview.Calendar calendarDay) {
        binding.bottomLayout.setVisibility(View.GONE);
        binding.bottomNotTimeLayout.setVisibility(View.GONE);
        binding.bottomNoPlanLayout.setVisibility(View.GONE);
        binding.bottomSelfLayout.setVisibility(View.GONE);
        binding.bottomCoupleLayout.setVisibility(View.GONE);
        binding.bottomSelfBtn.setVisibility(View.INVISIBLE);
        binding.bottomCoupleBtn.setVisibility(View.INVISIBLE);
        binding.bottomSelfDynamicIcon.setVisibility(View.GONE);
        binding.bottomSelfDynamicIcon.setRotation(0);
        binding.bottomSelfDynamicLayout.setVisibility(View.GONE);
        binding.bottomSelfDynamicText.setVisibility(View.GONE);
        binding.bottomCoupleDynamicIcon.setVisibility(View.GONE);
        binding.bottomCoupleDynamicIcon.setRotation(0);
        binding.bottomCoupleDynamicLayout.setVisibility(View.GONE);
        binding.bottomCoupleDynamicText.setVisibility(View.GONE);

        // hasPlan needs the target details, so without them the panel stays fully hidden.
        if (targetDetails == null) {
            return;
        }

        TargetRecordBean selfTargetRecord = null;
        TargetRecordBean coupleTargetRecord = null;

        List<com.haibin.calendarview.Calendar.Scheme> schemeDataList = calendarDay.getSchemes();
        if (schemeDataList != null && !schemeDataList.isEmpty()) {
            // Only the first scheme of the day is read; its object is cast to a TargetRecordBean
            // array, index 0 being self and index 1 couple, and either entry may be null.
            TargetRecordBean[] targetRecordArr = (TargetRecordBean[]) schemeDataList.get(0).getObj();
            selfTargetRecord = targetRecordArr[0];
            coupleTargetRecord = targetRecordArr[1];
        }

        // com.haibin.calendarview.Calendar months count from 1, while java.util.Calendar months count from 0. For
        // example, com.haibin.calendarview.Calendar month 3 becomes Calendar month index 2. The result is midnight at
        // the start of the selected day.
        Calendar calendar = DateUtils.createCalendar(calendarDay.getYear(), calendarDay.getMonth() - 1, calendarDay.getDay(), 0, 0, 0, 0);
        long calendarTimeMillis = calendar.getTimeInMillis();
        // The comparison uses midnight of the selected day, so today is not future once midnight
        // has passed, while tomorrow is.
        if (isFuture(calendar)) {
            if (targetDetails.hasPlan(calendarTimeMillis)) {
                binding.bottomNotTimeLayout.setVisibility(View.VISIBLE);
            } else {
                binding.bottomNoPlanLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (selfTargetRecord == null && coupleTargetRecord == null) {
                binding.bottomNoPlanLayout.setVisibility(View.VISIBLE);
            } else {
                binding.bottomLayout.setVisibility(View.VISIBLE);

                // A non-null sign_time means signed. With a dynamic, the row shows the expand
                // icon, the summary if non-empty and the photo thumbnail; without one, the button
                // becomes "拍一张" tagged PHOTO_TAG and the record id is kept for onClick.
                if (selfTargetRecord != null && selfTargetRecord.getSign_time() != null) {
                    binding.bottomSelfLayout.setVisibility(View.VISIBLE);
                    binding.bottomSelfText.setTextColor(ResourceUtils.getColor(2131099768));
                    binding.bottomSelfText.setText(String.format("%s已打卡", selfTargetRecord.getSign_time()));
                    if (selfTargetRecord.isAddedDynamic()) {
                        binding.bottomSelfDynamicIcon.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(selfTargetRecord.getSummary())) {
                            binding.bottomSelfDynamicText.setVisibility(View.VISIBLE);
                            binding.bottomSelfDynamicText.setText(selfTargetRecord.getSummary());
                        } else {
                            binding.bottomSelfDynamicText.setVisibility(View.GONE);
                        }
                        if (selfTargetRecord.getPhoto() != null) {
                            // The thumbnail is fetched through AuthRequest.fromUrl, center-cropped
                            // with 23dp rounded corners; the photo itself goes into the view's tag
                            // so a click can open it in MediaBrowserActivity.
                            Glide.with(this).load(AuthRequest.fromUrl(selfTargetRecord.getPhoto().getThumb()))
                                    .transform(new CenterCrop(),
                                            new RoundedCorners(DensityUtils.dpToPx(activity, 23))).into(binding.bottomSelfDynamicImg);
                            binding.bottomSelfDynamicImg.setTag(selfTargetRecord.getPhoto());
                            binding.bottomSelfDynamicImg.setVisibility(View.VISIBLE);
                        } else {
                            binding.bottomSelfDynamicImg.setVisibility(View.GONE);
                        }
                    } else {
                        binding.bottomSelfBtn.setVisibility(View.VISIBLE);
                        binding.bottomSelfBtn.setEnabled(true);
                        binding.bottomSelfBtn.setText("拍一张");
                        binding.bottomSelfBtn.setTag(PHOTO_TAG);
                        selfRecordId = selfTargetRecord.getId();
                    }
                } else if (selfTargetRecord != null) {
                    binding.bottomSelfLayout.setVisibility(View.VISIBLE);
                    binding.bottomSelfText.setTextColor(ResourceUtils.getColor(2131099699));
                    binding.bottomSelfText.setText("未打卡");
                    if (isSameDay(calendarTimeMillis)) {
                        binding.bottomSelfBtn.setVisibility(View.VISIBLE);
                        binding.bottomSelfBtn.setEnabled(true);
                        binding.bottomSelfBtn.setText("打卡");
                        binding.bottomSelfBtn.setTag(CHECK_IN_TAG);
                    }
                }

                // Mirrors the self row, except that a signed couple record without a dynamic gets
                // no button.
                if (coupleTargetRecord != null && coupleTargetRecord.getSign_time() != null) {
                    binding.bottomCoupleLayout.setVisibility(View.VISIBLE);
                    binding.bottomCoupleText.setTextColor(ResourceUtils.getColor(2131099768));
                    binding.bottomCoupleText.setText(String.format("%s已打卡", coupleTargetRecord.getSign_time()));
                    if (coupleTargetRecord.isAddedDynamic()) {
                        binding.bottomCoupleDynamicIcon.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(coupleTargetRecord.getSummary())) {
                            binding.bottomCoupleDynamicText.setVisibility(View.VISIBLE);
                            binding.bottomCoupleDynamicText.setText(coupleTargetRecord.getSummary());
                        } else {
                            binding.bottomCoupleDynamicText.setVisibility(View.GONE);
                        }
                        if (coupleTargetRecord.getPhoto() != null) {
                            Glide.with(this).load(AuthRequest.fromUrl(coupleTargetRecord.getPhoto().getThumb()))
                                    .transform(new CenterCrop(),
                                            new RoundedCorners(DensityUtils.dpToPx(activity, 23))).into(binding.bottomCoupleDynamicImg);
                            binding.bottomCoupleDynamicImg.setTag(coupleTargetRecord.getPhoto());
                            binding.bottomCoupleDynamicImg.setVisibility(View.VISIBLE);
                        } else {
                            binding.bottomCoupleDynamicImg.setVisibility(View.GONE);
                        }
                    }
                } else if (coupleTargetRecord != null) {
                    binding.bottomCoupleLayout.setVisibility(View.VISIBLE);
                    binding.bottomCoupleText.setTextColor(ResourceUtils.getColor(2131099699));
                    binding.bottomCoupleText.setText("未打卡");
                    if (isSameDay(calendarTimeMillis)) {
                        binding.bottomCoupleBtn.setVisibility(View.VISIBLE);
                        binding.bottomCoupleBtn.setEnabled(true);
                        // The enabled state set just above is overridden by the line below, so
                        // once reminded the button shows "已提醒" and cannot be pressed.
                        binding.bottomCoupleBtn.setText(reminded ? "已提醒" : "提醒Ta");
                        binding.bottomCoupleBtn.setEnabled(!reminded);
                    }
                }
            }
        }
    }

    /**
     * True only when the given time is strictly after the current moment.
     */
    public final boolean isFuture(Calendar calendar) {
        return System.currentTimeMillis() < calendar.getTimeInMillis();
    }

    /**
     * Compares the given time with the current time using DateUtils.isSameDay.
     */
    public final boolean isSameDay(long millis) {
        Calendar selectedCalendar = Calendar.getInstance();
        selectedCalendar.setTimeInMillis(millis);
        Calendar calendar = Calendar.getInstance();
        return DateUtils.isSameDay(selectedCalendar, calendar);
    }

    /**
     * Callers ignore the returned value; the field assignment is what matters.
     */
    public static long setSelectedTime(TargetRecordActivity activity, long timeMillis) {
        activity.selectedTimeMillis = timeMillis;
        return timeMillis;
    }

    public static boolean isToday(TargetRecordActivity activity, long timeMillis) {
        return activity.isSameDay(timeMillis);
    }


    @Override
    public void showLoadError() {
        // The error view replaces the content only on a first-load failure; once records have been
        // shown, later failures leave the current content in place.
        if (schemeDates == null) {
            binding.deleteLayout.setVisibility(View.INVISIBLE);
            binding.contentLayout.setVisibility(View.INVISIBLE);
            binding.networkErrorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Because it scrolls to the current date first, the request is always for day 1 of the current
     * month at midnight, with month - 1 converting the calendar view's 1-based month.
     */
    public final void loadRecords(int loadType) {
        binding.targetCalendar.scrollToCurrent();
        com.haibin.calendarview.Calendar selectedItem = binding.targetCalendar.getSelectedCalendar();
        Calendar calendar = DateUtils.createCalendar(selectedItem.getYear(), selectedItem.getMonth() - 1, 1, 0, 0, 0, 0);
        long startMillis = calendar.getTimeInMillis();
        presenter.refreshRecords(loadType, targetId, startMillis);
    }

    /**
     * The picker is built once, and its range from the target's start date to the end of 2099 is
     * fixed at creation; later calls only preset the selected time and refresh it.
     */
    public final void showDatePicker() {
        if (targetDetails == null) {
            return;
        }
        if (datePicker == null) {
            datePicker = new DatePickerView(activity, BaseDatePicker.YEAR_MONTH_TYPE, new DateViewChangeListener() {
                @Override
                public void onDateViewChanged(Date date, View view) {
                    // The picked date is converted to a 1-based month for scrollToCalendar, and
                    // the calendar scrolls to day 1 of that month.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH) + 1;
                    binding.ymText.setText(DateUtil.format2("yyyy年MM月", date));
                    binding.targetCalendar.scrollToCalendar(year, month, 1);
                }
            });
            Calendar minCalendar = DateUtils.fromMillis(targetDetails.getStart_date() * 1000L);
            // java.util.Calendar month index 11 is December.
            Calendar maxCalendar = DateUtils.createCalendar(2099, 11, 31, 23, 23, 23, 999);
            datePicker.setSelectedRange(minCalendar, maxCalendar);
        }
        datePicker.setSelectedTime(selectedTimeMillis);
        datePicker.refreshPicker();
    }

    @Override
    public void showSignSuccess(String msg) {
        showToast(msg);
        // After a check-in, the event is broadcast and this month's records are reloaded.
        EventBus.getDefault().post(new SimpleEvent<>(8));
        refreshRecords();
    }

    /**
     * Static bridge used by the anonymous reload listener.
     */
    public static void retryRefresh(TargetRecordActivity activity) {
        activity.refreshRecords();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches the one passed to TargetDynamicCreateActivity.startForResult in
        // onClick; the returned record is merged by the presenter and the calendar is redrawn
        // without a new fetch.
        if (resultCode == RESULT_OK && requestCode == 100 && data != null) {
            Serializable serializable = data.getSerializableExtra("returnData");
            if (serializable instanceof TargetRecordBean) {
                TargetRecordBean recordBean = (TargetRecordBean) serializable;
                presenter.replaceRecord(recordBean);
                binding.targetCalendar.updateCurrentDate();
                binding.targetCalendar.update();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the bound views that initView registered through
        // ClickListener.
        if (v == binding.backBtn) {
            finish();
        } else if (v == binding.calendarTodayBtn) {
            binding.targetCalendar.scrollToCurrent(true);
        } else if (v == binding.ymBtn) {
            showDatePicker();
        } else if (v == binding.bottomSelfInfoLayout) {
            // The info row toggles the dynamic panel only when the expand icon is visible, which
            // showBottomState does only for signed records with a dynamic; the icon turns 90
            // degrees while open.
            if (binding.bottomSelfDynamicIcon.getVisibility() == View.VISIBLE) {
                if (binding.bottomSelfDynamicLayout.getVisibility() == View.VISIBLE) {
                    binding.bottomSelfDynamicLayout.setVisibility(View.GONE);
                    binding.bottomSelfDynamicIcon.animate().rotation(0).start();
                } else {
                    binding.bottomSelfDynamicLayout.setVisibility(View.VISIBLE);
                    binding.bottomSelfDynamicIcon.animate().rotation(90).start();
                    // Posting waits until the opened panel has been laid out so its height and
                    // position are real; if the panel's bottom is at 1900px and the content bottom
                    // at 1800px, the content scrolls by 100px.
                    binding.bottomSelfDynamicLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            int[] location = new int[2];
                            binding.bottomSelfDynamicLayout.getLocationInWindow(location);
                            int bottom = location[1] + binding.bottomSelfDynamicLayout.getHeight();
                            binding.contentLayout.getLocationInWindow(location);
                            int contentBottom = location[1] + binding.contentLayout.getHeight();
                            int scrollY = bottom - contentBottom;
                            if (scrollY > 0) {
                                binding.contentLayout.smoothScrollBy(0, scrollY);
                            }
                        }
                    });
                }
            }
        } else if (v == binding.bottomCoupleInfoLayout) {
            // Same toggle and scroll behaviour as the self row, applied to the couple panel.
            if (binding.bottomCoupleDynamicIcon.getVisibility() == View.VISIBLE) {
                if (binding.bottomCoupleDynamicLayout.getVisibility() == View.VISIBLE) {
                    binding.bottomCoupleDynamicLayout.setVisibility(View.GONE);
                    binding.bottomCoupleDynamicIcon.animate().rotation(0).start();
                } else {
                    binding.bottomCoupleDynamicLayout.setVisibility(View.VISIBLE);
                    binding.bottomCoupleDynamicIcon.animate().rotation(90).start();
                    binding.bottomCoupleDynamicLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            int[] location = new int[2];
                            binding.bottomCoupleDynamicLayout.getLocationInWindow(location);
                            int bottom = location[1] + binding.bottomCoupleDynamicLayout.getHeight();
                            binding.contentLayout.getLocationInWindow(location);
                            int contentBottom = location[1] + binding.contentLayout.getHeight();
                            int scrollY = bottom - contentBottom;
                            if (scrollY > 0) {
                                binding.contentLayout.smoothScrollBy(0, scrollY);
                            }
                        }
                    });
                }
            }
        } else if (v == binding.bottomSelfBtn) {
            // The tag set in showBottomState decides whether this press checks in or opens the
            // photo flow.
            if (CHECK_IN_TAG.equals(v.getTag())) {
                presenter.signRecord(targetId);
            } else if (PHOTO_TAG.equals(v.getTag())) {
                EventTracker.track("target_record_takephoto").report();
                // The tracking event is reported before this check, so it is sent even when no
                // record id is available.
                if (selfRecordId == null) {
                    return;
                }
                String targetName = getIntent().getStringExtra("targetTitle");
                TargetDynamicCreateActivity.startForResult(activity, targetId, selfRecordId, targetName, 100);
            }
        } else if (v == binding.bottomCoupleBtn) {
            if (targetDetails == null) {
                return;
            }
            // A reminder is requested only while none has been sent.
            if (!reminded) {
                presenter.shareTargetProgress(targetDetails);
            }
        } else if (v == binding.bottomSelfDynamicImg || v == binding.bottomCoupleDynamicImg) {
            // The tag holds a ResourcesBean only when showBottomState found a photo.
            if (v.getTag() instanceof ResourcesBean) {
                MediaBrowserActivity.openSingleResource(this, (ResourcesBean) v.getTag());
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTargetRecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        targetId = getIntent().getIntExtra("targetId", -1);
        if (targetId == -1) {
            finish();
            return;
        }
        // initView must run before loadRecords, which reads the calendar's selected date.
        initView();
        loadRecords(1);
    }
}
