/*
 * Mutable holder for one e-book job record: ids for the task, space, resource and creator, a type
 * string, a download link, two integer status fields, a date range, five cover fields and an
 * expiry value. It has only getters and setters, so no rule ties the fields together.
 * EBookRecordEntity carries a list of these as its only content.
 */
package zone.gardazo.gardazo.entity;

public class EBookBean {
    //任务ID
    private int id;
    //空间ID
    private int space_id;
    //唯一资源ID
    private int resource_id;
    /**
     * Free-form string: nothing here limits which values appear, and it stays null until set.
     */
    private String type;
    private int create_uid;
    //下载链接
    private String download_url;
    /**
     * Kept separate from state below. Both are plain ints that default to 0, so an unset record
     * reads 0 for each, and a caller cannot tell that from a real 0.
     */
    private int status;
    //合成进度
    private int state;
    //开始时间
    private long start_date;
    //截止时间
    private long end_date;

    /**
     * The cover fields describe the chosen cover as a group. cover_id and cover_photo_id are int
     * references, not image data.
     */
    private int cover_id;
    private String cover_title;
    private String cover_sub_title;
    private int cover_photo_id;
    private String cover_author;

    /**
     * Kept apart from end_date. All three time fields are longs that this class returns unchanged,
     * with no unit conversion, so whatever scale the source uses reaches the caller as is.
     */
    private long expired_at;

    public String getCover_author() {
        return cover_author;
    }

    public int getCover_id() {
        return cover_id;
    }

    public int getCover_photo_id() {
        return cover_photo_id;
    }

    public String getCover_sub_title() {
        return cover_sub_title;
    }

    public String getCover_title() {
        return cover_title;
    }

    public int getCreate_uid() {
        return create_uid;
    }

    public String getDownload_url() {
        return download_url;
    }

    public long getEnd_date() {
        return end_date;
    }

    public long getExpired_at() {
        return expired_at;
    }

    public int getId() {
        return id;
    }

    public int getResource_id() {
        return resource_id;
    }

    public int getSpace_id() {
        return space_id;
    }

    public long getStart_date() {
        return start_date;
    }

    public int getState() {
        return state;
    }

    public int getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    /**
     * Setters store values as given with no checks, so null strings and zero or negative ids are
     * accepted.
     */
    public void setCover_id(int cover_id) {
        this.cover_id = cover_id;
    }

    public void setCover_author(String cover_author) {
        this.cover_author = cover_author;
    }

    public void setCover_photo_id(int cover_photo_id) {
        this.cover_photo_id = cover_photo_id;
    }

    public void setCover_sub_title(String cover_sub_title) {
        this.cover_sub_title = cover_sub_title;
    }

    public void setCover_title(String cover_title) {
        this.cover_title = cover_title;
    }

    public void setCreate_uid(int create_uid) {
        this.create_uid = create_uid;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public void setEnd_date(long end_date) {
        this.end_date = end_date;
    }

    public void setExpired_at(long expired_at) {
        this.expired_at = expired_at;
    }

    public void setResource_id(int resource_id) {
        this.resource_id = resource_id;
    }

    public void setSpace_id(int space_id) {
        this.space_id = space_id;
    }

    public void setStart_date(long start_date) {
        this.start_date = start_date;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

}
