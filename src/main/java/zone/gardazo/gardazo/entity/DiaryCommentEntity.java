/*
 * One comment on a diary: its own id, the diary id, root and parent comment ids, the author uid, a
 * time, body text and summary, a deleted flag, a cursor, and embedded author, parent-author and
 * diary objects. Only cursor has a setter, so a caller can overwrite the cursor while every other
 * field stays as filled in.
 */
package zone.gardazo.gardazo.entity;

public class DiaryCommentEntity {

    private int id;
    private int diary_id;
    /**
     * The root and parent ids are primitive ints, so an absent value reads 0 rather than null.
     * parent_user_info is a separate object reference and may be null.
     */
    private int comment_root_id;
    private int comment_parent_id;
    private int create_uid;
    private long created_at;
    private String body;
    private String summary;
    private boolean has_deleted;
    private String cursor;
    private UserInfoBean create_user_info;
    private LoveDiaryEntity diary;
    private UserInfoBean parent_user_info;

    public String getBody() {
        return body;
    }

    public int getComment_parent_id() {
        return comment_parent_id;
    }

    public int getComment_root_id() {
        return comment_root_id;
    }

    public int getCreate_uid() {
        return create_uid;
    }

    public UserInfoBean getCreate_user_info() {
        return create_user_info;
    }

    public long getCreated_at() {
        return created_at;
    }

    public String getCursor() {
        return cursor;
    }

    public LoveDiaryEntity getDiary() {
        return diary;
    }

    public int getDiary_id() {
        return diary_id;
    }

    public int getId() {
        return id;
    }

    public UserInfoBean getParent_user_info() {
        return parent_user_info;
    }

    public String getSummary() {
        return summary;
    }

    /**
     * The getter takes the boolean "is" prefix on top of a field already named has_deleted, which
     * gives isHas_deleted.
     */
    public boolean isHas_deleted() {
        return has_deleted;
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }
}
