/*
 * Locally stored anniversary draft that LitePal saves by extending LitePalSupport, holding an
 * owner uid, a date, a title, reminder days and two type values.
 */
package zone.gardazo.gardazo.entity;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class AnniversaryDraft extends LitePalSupport {
    /**
     * LitePal uses a field named id as the table's primary key.
     */
    private long id;
    private int uid;
    private long date;
    private String title;
    private List<Integer> advanceDay;
    private int dateType;
    private int displayType;

    public List<Integer> getAdvanceDay() {
        // Returns a new empty list when nothing is stored, so callers can loop over the result
        // without a null check. Adding to that empty list does not change the draft.
        if (advanceDay == null) {
            return new ArrayList<>();
        }
        return advanceDay;
    }

    public long getDate() {
        return date;
    }

    public int getDateType() {
        return dateType;
    }


    public int getDisplayType() {
        return displayType;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getUid() {
        return uid;
    }

    public void setAdvanceDay(List<Integer> advanceDay) {
        this.advanceDay = advanceDay;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }


    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
