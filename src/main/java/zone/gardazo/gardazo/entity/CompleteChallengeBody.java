/*
 * Builds the request for completing a challenge: completion time, cover id, description and
 * location detail. Each field is set separately.
 */
package zone.gardazo.gardazo.entity;

public class CompleteChallengeBody {

    /**
     * A boxed Long, so an unset time stays null instead of 0.
     */
    private Long completed_at;

    /**
     * A string id for the cover, unlike the ResourcesBean cover in
     * ChallengeCompleteListEntity.Challenge.
     */
    private String cover_id;

    private String description;

    private String location_detail;

    public Long getCompleted_at() {
        return completed_at;
    }

    public String getCover_id() {
        return cover_id;
    }

    public String getDescription() {
        return description;
    }

    public String getLocation_detail() {
        return location_detail;
    }

    /**
     * Stays null until this is called; no field is set by a constructor.
     */
    public void setCompleted_at(Long completed_at) {
        this.completed_at = completed_at;
    }

    public void setCover_id(String cover_id) {
        this.cover_id = cover_id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLocation_detail(String location_detail) {
        this.location_detail = location_detail;
    }
}
