/*
 * Holds a couple string returned by an SMS code check; it can be changed.
 */
package zone.gardazo.gardazo.entity;

public class CheckSmsCodeEntity {
    private String couple;

    public String getCouple() {
        return couple;
    }

    public void setCouple(String couple) {
        this.couple = couple;
    }
}
