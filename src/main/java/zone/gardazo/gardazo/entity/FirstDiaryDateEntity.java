/*
 * Holds one timestamp as a boxed Long, so it stays null when unset rather than reading as 0.
 */
package zone.gardazo.gardazo.entity;

public class FirstDiaryDateEntity {

    /**
     * first_date : 1587283200000
     */

    private Long first_date;

    public Long getFirst_date() {
        return first_date;
    }

    public void setFirst_date(Long first_date) {
        this.first_date = first_date;
    }
}
