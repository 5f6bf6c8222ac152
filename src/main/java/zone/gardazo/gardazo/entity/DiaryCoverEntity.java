package zone.gardazo.gardazo.entity;

/**
 * The couple's diary cover: the image URL.
 */
public class DiaryCoverEntity {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
