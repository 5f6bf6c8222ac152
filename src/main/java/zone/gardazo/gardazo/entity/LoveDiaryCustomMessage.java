/*
 * Data holder for a diary-related message: its own ids, creation time, summary and resources, plus
 * a nested DiaryBean copy of the diary. Both levels are plain getter and setter beans with no
 * logic, and nothing ties diary_id to diary.getId(), so the two can disagree when set separately.
 */
package zone.gardazo.gardazo.entity;

import java.util.List;

/**
 * 日记自定义消息
 */
public class LoveDiaryCustomMessage {
    private int id;
    /**
     * Stored as long here, while DiaryBean keeps created_at as int, so convert explicitly when
     * comparing the two.
     */
    private long created_at;
    /**
     * Parent and root comment ids default to 0 when never set, as do all int fields here.
     */
    private int comment_parent_id;
    private int comment_root_id;
    private int create_uid;
    private int diary_id;
    private String summary;
    /**
     * Has no default list; getResources returns null until setResources is called.
     */
    private List<ResourcesBean> resources;
    /**
     * Nested copy of the diary; it may be null even when diary_id is non-zero.
     */
    private DiaryBean diary;

    public int getComment_parent_id() {
        return comment_parent_id;
    }

    public int getComment_root_id() {
        return comment_root_id;
    }

    public int getCreate_uid() {
        return create_uid;
    }

    public long getCreated_at() {
        return created_at;
    }

    public DiaryBean getDiary() {
        return diary;
    }

    public int getDiary_id() {
        return diary_id;
    }

    public int getId() {
        return id;
    }

    public List<ResourcesBean> getResources() {
        return resources;
    }

    public String getSummary() {
        return summary;
    }

    public void setComment_parent_id(int comment_parent_id) {
        this.comment_parent_id = comment_parent_id;
    }

    public void setComment_root_id(int comment_root_id) {
        this.comment_root_id = comment_root_id;
    }

    public void setCreate_uid(int create_uid) {
        this.create_uid = create_uid;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public void setDiary(DiaryBean diary) {
        this.diary = diary;
    }

    public void setDiary_id(int diary_id) {
        this.diary_id = diary_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setResources(List<ResourcesBean> resources) {
        this.resources = resources;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * Flat diary record inside the message; unlike the outer class, it keeps timestamps as int and
     * coordinates as strings.
     */
    public static class DiaryBean {

        private int id;
        private int space_id;
        private String type;
        private String client_id;
        private String summary;
        private String location;
        /**
         * lat and lng are kept as strings, so callers must parse them before any numeric use.
         */
        private String lat;
        private String lng;
        private int public_at;
        private int create_uid;
        private int status;
        private int created_at;
        /**
         * Declared as Object, so it accepts any value, including null; callers must check the
         * runtime type before using it.
         */
        private Object album_id;

        public Object getAlbum_id() {
            return album_id;
        }

        public String getClient_id() {
            return client_id;
        }

        public int getCreate_uid() {
            return create_uid;
        }

        public int getCreated_at() {
            return created_at;
        }

        public int getId() {
            return id;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public String getLocation() {
            return location;
        }

        public int getPublic_at() {
            return public_at;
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

        public void setAlbum_id(Object album_id) {
            this.album_id = album_id;
        }

        public void setClient_id(String client_id) {
            this.client_id = client_id;
        }

        public void setCreate_uid(int create_uid) {
            this.create_uid = create_uid;
        }

        /**
         * Takes an int, unlike the outer setCreated_at, which takes a long.
         */
        public void setCreated_at(int created_at) {
            this.created_at = created_at;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setPublic_at(int public_at) {
            this.public_at = public_at;
        }

        public void setSpace_id(int space_id) {
            this.space_id = space_id;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Stores the given text in summary; the parameter name differs from the field name.
         */
        public void setSummary(String content) {
            this.summary = content;
        }

        public void setType(String type) {
            this.type = type;
        }
    }


}
