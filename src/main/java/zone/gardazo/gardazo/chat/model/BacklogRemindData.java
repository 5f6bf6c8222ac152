/*
 * Backlog reminder payload that holds a calendar time in seconds; getTitle multiplies it by 1000
 * before any date handling. The title uses an MM/dd date when that time falls on today and a
 * yyyy/MM/dd date otherwise.
 */
package zone.gardazo.gardazo.chat.model;

import app.core.DateUtil;
import app.core.DateUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BacklogRemindData extends RemindData {

    private long calendar_time;

    public BacklogRemindData(int status) {
        super(status);
    }

    @Override
    public void fromJson(JSONObject jsonObject) {
        // When the key is absent, the previous calendar_time is kept rather than reset to 0.
        if(jsonObject.has("calendar_time")) {
            calendar_time = jsonObject.optLong("calendar_time");
        }
    }

    public long getCalendar_time() {
        return calendar_time;
    }

    @Override
    public String getTitle() {
        if(DateUtils.isSameDay(DateUtils.today(), DateUtils.toDate(getCalendar_time() * 1000))) {
            return String.format("%s的待办", DateUtil.format2("MM/dd", getCalendar_time() * 1000));
        } else {
            return String.format("%s的待办", DateUtil.format2("yyyy/MM/dd", getCalendar_time() * 1000));
        }
    }

    public void setCalendar_time(long calendar_time) {
        this.calendar_time = calendar_time;
    }

    @Override
    public void toJson(boolean isLocal, JSONObject jsonObject) throws JSONException {
        jsonObject.putOpt("calendar_time", calendar_time);
    }
}
