package zone.gardazo.gardazo.entity;

/**
 * A challenge the couple has taken up.
 */
public class CurrentChallengeBean {
    private int id;
    private String title;
    private String description;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
