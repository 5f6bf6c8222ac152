/*
 * Carries five ready-made strings for one card. Every field is a String, and nothing here parses
 * or checks the values.
 */
package zone.gardazo.gardazo.entity;

public class MensCardViewDataBean {

    private String distanceMensDays;
    private String expectedMensDate;

    private String tip;
    private String mensType;

    private String pregnancyRate;

    /**
     * Arguments are positional and all of one type, so swapping two, such as tip and mensType,
     * still compiles and silently puts text in the wrong field.
     */
    public MensCardViewDataBean(String distanceMensDays, String expectedMensDate,
                                String tip, String mensType, String pregnancyRate) {
        this.distanceMensDays = distanceMensDays;
        this.expectedMensDate = expectedMensDate;
        this.tip = tip;
        this.mensType = mensType;
        this.pregnancyRate = pregnancyRate;
    }

    public String getDistanceMensDays() {
        return distanceMensDays;
    }

    public String getExpectedMensDate() {
        return expectedMensDate;
    }

    public String getMensType() {
        return mensType;
    }

    public String getPregnancyRate() {
        return pregnancyRate;
    }

    public String getTip() {
        return tip;
    }

    /**
     * The setters let one instance be refilled in place instead of building a new one; none of
     * them rejects null.
     */
    public void setDistanceMensDays(String distanceMensDays) {
        this.distanceMensDays = distanceMensDays;
    }

    public void setExpectedMensDate(String expectedMensDate) {
        this.expectedMensDate = expectedMensDate;
    }

    public void setMensType(String mensType) {
        this.mensType = mensType;
    }

    public void setPregnancyRate(String pregnancyRate) {
        this.pregnancyRate = pregnancyRate;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
