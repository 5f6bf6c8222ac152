package zone.gardazo.gardazo.entity;

import java.util.List;

/**
 * Body of updateAnniversary; null fields are left out, so only the fields set change. date_type is
 * 1 solar or 2 lunar, advance_day the reminder days before.
 */
public class UpdateAnniversaryBody {
    private String title;
    private Integer date_type;
    private Long date;
    private Integer method;
    private List<Integer> advance_day;
    private Integer background_image;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDate_type(int date_type) {
        this.date_type = date_type;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public List<Integer> getAdvance_day() {
        return advance_day;
    }

    public void setAdvance_day(List<Integer> advance_day) {
        this.advance_day = advance_day;
    }

    public Integer getBackground_image() {
        return background_image;
    }

    public void setBackground_image(Integer background_image) {
        this.background_image = background_image;
    }
}
