/*
 * Carries comment text and an optional parent id, both changeable through setters.
 */
package zone.gardazo.gardazo.entity;

public class CommentBody {
    /**
     * Package-private, not private, so classes in this package can set it without a setter.
     */
    String parent_id;
    String content;

    public String getContent() {
        return content;
    }

    public String getParent_id() {
        return parent_id;
    }


    public void setContent(String content) {
        this.content = content;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }
}
