/*
 * Request body for creating an anniversary: title, date, date type, background image, reminder
 * days and a method value, each with a getter and setter.
 */
package zone.gardazo.gardazo.entity;

import java.util.List;

public class AnniversaryCreateBody {
    /**
     * Fields without a modifier are package-private, so other classes in this package can set them
     * directly; method is public too. advance_day stays null when unset, because this getter does
     * not replace null with an empty list.
     */
    List<Integer> advance_day;
    String background_image;
    long date;
    int date_type;
    public int method;
    String title;

    public List<Integer> getAdvance_day() {
        return advance_day;
    }

    public String getBackground_image() {
        return background_image;
    }

    public long getDate() {
        return date;
    }

    public int getDate_type() {
        return date_type;
    }

    public int getMethod() {
        return method;
    }

    public String getTitle() {
        return title;
    }

    public void setAdvance_day(List<Integer> advance_day) {
        this.advance_day = advance_day;
    }

    public void setBackground_image(String background_image) {
        this.background_image = background_image;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDate_type(int date_type) {
        this.date_type = date_type;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
