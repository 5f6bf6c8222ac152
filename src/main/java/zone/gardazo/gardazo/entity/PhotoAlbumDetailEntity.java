/*
 * Combines one album's information with a paginated list of its photos. album_info is typed as
 * AlbumBean, while the nested AlbumInfoBean and PhotoListBean are full getter-and-setter beans
 * that callers can build or edit; PhotoListBean is the element type of the photo page. The outer
 * class itself has only getters.
 */
package zone.gardazo.gardazo.entity;

/**
 * 空间相册详情
 */
public class PhotoAlbumDetailEntity {

    private AlbumBean album_info;
    /**
     * PaginateBean is generic over PhotoListBean here, so paging lives in that class and this
     * field only names the element type.
     */
    private PaginateBean<PhotoListBean> photo_list;

    public AlbumBean getAlbum_info() {
        return album_info;
    }

    public PaginateBean<PhotoListBean> getPhoto_list() {
        return photo_list;
    }

    /**
     * Mutable album record with a cover image, resource id, creator uid, space id, status and
     * photo count; every field has a matching setter.
     */
    public static class AlbumInfoBean {

        private int count;
        private ResourcesBean cover_pic;
        private String cover_resource_id;
        private int create_uid;
        private int id;
        /**
         * Held as a long, unlike PhotoListBean.created_at, which is a String.
         */
        private long public_at;
        private int space_id;
        private int status;
        private String title;

        public int getCount() {
            return count;
        }

        public ResourcesBean getCover_pic() {
            return cover_pic;
        }

        public String getCover_resource_id() {
            return cover_resource_id;
        }

        public int getCreate_uid() {
            return create_uid;
        }

        public int getId() {
            return id;
        }

        public long getPublic_at() {
            return public_at;
        }

        public int getSpace_id() {
            return space_id;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Setters change only this object; count is not kept in step with any photo list here.
         */
        public void setCount(int count) {
            this.count = count;
        }

        public void setCover_pic(ResourcesBean cover_pic) {
            this.cover_pic = cover_pic;
        }

        public void setCover_resource_id(String cover_resource_id) {
            this.cover_resource_id = cover_resource_id;
        }

        public void setCreate_uid(int create_uid) {
            this.create_uid = create_uid;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPublic_at(long public_at) {
            this.public_at = public_at;
        }

        public void setSpace_id(int space_id) {
            this.space_id = space_id;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Mutable photo entry that links a resource and its id to a diary_id, with a favourite flag
     * and a summary.
     */
    public static class PhotoListBean {

        private String created_at;
        private String cursor;
        private int diary_id;
        private int id;
        private boolean is_favourite;
        private ResourcesBean resource;
        private int resource_id;
        private String summary;

        public String getCreated_at() {
            // Returns an empty string for null so callers can format or compare it without a null
            // check; the setter still stores null as given.
            return created_at == null ? "" : created_at;
        }

        public String getCursor() {
            return cursor;
        }

        public int getDiary_id() {
            return diary_id;
        }

        public int getId() {
            return id;
        }

        public ResourcesBean getResource() {
            return resource;
        }

        public int getResource_id() {
            return resource_id;
        }

        public String getSummary() {
            return summary;
        }

        public boolean isIs_favourite() {
            return is_favourite;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setCursor(String cursor) {
            this.cursor = cursor;
        }

        public void setDiary_id(int diary_id) {
            this.diary_id = diary_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Changes only this local object; nothing in this class sends the change anywhere.
         */
        public void setIs_favourite(boolean is_favourite) {
            this.is_favourite = is_favourite;
        }

        public void setResource(ResourcesBean resource) {
            this.resource = resource;
        }

        public void setResource_id(int resource_id) {
            this.resource_id = resource_id;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }
    }
}
