/*
 * Describes a gift with id, title, description, tip, expiry and images, all read-only and
 * Serializable; PetBean.getState reads expired_at from the first gift in its list.
 */
package zone.gardazo.gardazo.entity;

import java.io.Serializable;
import java.util.List;

/**
 * gift实体类
 */
public class PetGiftBean implements Serializable {
    private String description;
    /**
     * Treated as seconds by PetBean, which multiplies it by 1000 before comparing it with server
     * milliseconds.
     */
    private long expired_at;
    private int id;
    private List<ResourcesBean> images;
    private String tip;
    private String title;

    public String getDescription() {
        return description;
    }

    public long getExpired_at() {
        return expired_at;
    }

    public int getId() {
        return id;
    }

    public List<ResourcesBean> getImages() {
        return images;
    }

    public String getTip() {
        return tip;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        // Prints only id, title and description, leaving out tip, expiry and images.
        return "PetGiftBean{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                '}';
    }
}
