/*
 * Request body holding one date value, boxed so it may be null.
 */
package zone.gardazo.gardazo.entity;

public class SetLoveEachOtherDateBody {

    private Long date;

    public SetLoveEachOtherDateBody(Long date) {
        this.date = date;
    }
}
