package app.view;

import java.util.Map;

import com.haibin.calendarview.Calendar;

import zone.gardazo.gardazo.base.BaseView;
import zone.gardazo.gardazo.entity.TargetDetailsEntity;

/**
 * A goal's check-in calendar: the goal, the month's records, a sent reminder, a failed load, a check-in answered.
 */
public interface TargetRecordView extends BaseView {
    void showTargetDetails(TargetDetailsEntity entity, boolean alreadyReminded);

    void showRecords(Map<String, Calendar> schemes);

    void onRemindSuccess();

    void showLoadError();

    void showSignSuccess(String msg);
}
