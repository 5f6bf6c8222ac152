/*
 * A LitePal row recording one movie playback: title, path, thumbnail bitmap path, play time and
 * video path, tagged with a user id. Extending LitePalSupport gives it the library's save and
 * query calls, and each private field maps to a column.
 */
package zone.gardazo.gardazo.entity;

import org.litepal.crud.LitePalSupport;

public class MoviePlayRecordEntity extends LitePalSupport {
    /**
     * LitePal treats a long field named id as the row key and assigns it when the row is saved.
     */
    private long id;
    private String title;
    private String path;
    private String bitmapPath;
    /**
     * Boxed, so a record can be stored without a play time and read back as null.
     */
    private Long playTime;
    private String vidoePath;
    private String userId;
    public String getBitmapPath() {
        return bitmapPath;
    }

    public void setBitmapPath(String bitmapPath) {
        this.bitmapPath = bitmapPath;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }


    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Long getPlayTime() {
        return playTime;
    }

    public void setPlayTime(Long playTime) {
        this.playTime = playTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVidoePath() {
        return vidoePath;
    }

    public void setVidoePath(String vidoePath) {
        this.vidoePath = vidoePath;
    }
}
