/*
 * Models a diary entry with its author, album, resources and a page of comments, where each
 * CommentsBean can nest further replies in sub_comments. CommentsBean defines equality and hashing
 * by id alone, so collections treat two comment objects with the same id as one entry even when
 * their content differs. The entry's comment list and each comment's reply list start as empty
 * ArrayLists rather than null, but their setters accept any list, including null.
 */
package zone.gardazo.gardazo.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LoveDiaryEntity {
    private int id;
    private int space_id;
    private String type;
    private String summary;
    private AlbumBean album;
    private String location;
    /**
     * created_at and public_at are strings here, while CommentsBean.created_at is a long.
     */
    private String created_at;
    private int create_uid;
    private int status;
    /**
     * comments_count is stored separately from comments and is not computed from the list's size.
     */
    private int comments_count;
    /**
     * Starts empty so getComments is non-null on a new object; setComments can still replace it
     * with null.
     */
    private List<CommentsBean> comments = new ArrayList<>();
    private String public_at;
    private UserInfoBean user_info;
    /**
     * cursor is stored and returned as given; this class never computes it.
     */
    private String cursor;
    private String content;
    private List<ResourcesBean> resources;
    private int album_id;
    /**
     * has_deleted and deleted_at are independent: the boxed Long can be null whatever the flag
     * says.
     */
    private boolean has_deleted;
    private Long deleted_at;
    private String client_id;

    public AlbumBean getAlbum() {
        return album;
    }

    public int getAlbum_id() {
        return album_id;
    }

    public String getClient_id() {
        return client_id;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    public int getComments_count() {
        return comments_count;
    }

    public String getContent() {
        return content;
    }

    public int getCreate_uid() {
        return create_uid;
    }

    public String  getCreated_at() {
        return created_at;
    }

    public String getCursor() {
        return cursor;
    }

    public Long getDeleted_at() {
        return deleted_at;
    }

    public int getId() {
        return id;
    }

    public String getLocation() {
        return location;
    }

    public String getPublic_at() {
        return public_at;
    }

    public List<ResourcesBean> getResources() {
        return resources;
    }

    public int getSpace_id() {
        return space_id;
    }

    public int getStatus() {
        return status;
    }

    public String getSummary() {
        return summary;
    }

    public String getType() {
        return type;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public boolean isHas_deleted() {
        return has_deleted;
    }

    public void setComments(List<CommentsBean> comments) {
        this.comments = comments;
    }

    public void setComments_count(int comments_count) {
        this.comments_count = comments_count;
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }

    public void setPublic_at(String public_at) {
        this.public_at = public_at;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    /**
     * Serializable, unlike the enclosing class; serialization also needs UserInfoBean to be
     * serializable, since two fields hold it and sub_comments holds more CommentsBean objects.
     */
    public static class CommentsBean implements Serializable {
        private int id;
        private long created_at;
        private int comment_parent_id;
        private int comment_root_id;
        private UserInfoBean parent_user_info;
        private int create_uid;
        private int diary_id;
        private String summary;
        private String content;
        private UserInfoBean user_info;
        /**
         * Replies nest recursively; the list starts empty and is independent of
         * sub_comments_count.
         */
        private List<CommentsBean> sub_comments = new ArrayList<>();

        private int sub_comments_count;

        /**
         * Compares only id and the exact class, so edits to content or summary leave equality
         * unchanged, and a subclass instance never equals a plain CommentsBean.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            CommentsBean that = (CommentsBean) o;
            return id == that.id;
        }

        public int getComment_parent_id() {
            return comment_parent_id;
        }

        public int getComment_root_id() {
            return comment_root_id;
        }

        public String getContent() {
            return content;
        }

        public int getCreate_uid() {
            return create_uid;
        }

        public long getCreated_at() {
            return created_at;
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

        public List<CommentsBean> getSub_comments() {
            return sub_comments;
        }

        public int getSub_comments_count() {
            return sub_comments_count;
        }

        public String getSummary() {
            return summary;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }

        /**
         * Hashes only id to stay consistent with equals; for id 5, Objects.hash gives 31 * 1 + 5 =
         * 36.
         */
        @Override
        public int hashCode() {
            return Objects.hash(id);
        }

        public void setComment_parent_id(int comment_parent_id) {
            this.comment_parent_id = comment_parent_id;
        }

        public void setComment_root_id(int comment_root_id) {
            this.comment_root_id = comment_root_id;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreate_uid(int create_uid) {
            this.create_uid = create_uid;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }

        public void setDiary_id(int diary_id) {
            this.diary_id = diary_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setParent_user_info(UserInfoBean parent_user_info) {
            this.parent_user_info = parent_user_info;
        }

        /**
         * Replaces the reply list reference without copying it, so the caller's list becomes this
         * comment's list.
         */
        public void setSub_comments(List<CommentsBean> sub_comments) {
            this.sub_comments = sub_comments;
        }

        public void setSub_comments_count(int sub_comments_count) {
            this.sub_comments_count = sub_comments_count;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }

    }
}
