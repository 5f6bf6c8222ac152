package zone.gardazo.gardazo.entity;

import org.litepal.crud.LitePalSupport;

/**
 * Unsent custom challenge kept locally through LitePal, one per user.
 */
public class ChallengeCreateDraft extends LitePalSupport {
    private long id;
    private int uid;
    private String title;
    private String description;

    public ChallengeCreateDraft() {
    }

    public ChallengeCreateDraft(int uid, String title, String description) {
        this.uid = uid;
        this.title = title;
        this.description = description;
    }

    public long getId() {
        return id;
    }

    public int getUid() {
        return uid;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
