/*
 * LitePal-persisted draft of a diary entry for one user, covering text and photos, video or a
 * recording. It stores content, media paths, a visibility type and date, an original-image flag, a
 * diary type, address text and optional coordinates. Because it extends LitePalSupport, the draft
 * gains the library's save and query operations.
 */
package zone.gardazo.gardazo.entity;

import java.util.List;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

/**
 * 日记草稿，包括图文日记、视频、录音
 */
public class DiaryDraft extends LitePalSupport {
    /**
     * The annotation sets the database column default to 2. The Java field itself still starts at
     * 0 under both constructors until setVisibleType assigns it.
     */
    @Column(defaultValue = "2")
    private int visibleType; //  可见性类型
    /**
     * LitePal maps a field named id to the table's id column.
     */
    private long id;
    private int uid;
    private List<String> mediaPathList; // 录音,视频临时目录
    private String content;
    private Long visibleAt; //  可见日期
    private boolean isOriginal; //  是否是原图
    private int type; // 日记类型
    private String address;
    private String addressDetails;
    /**
     * lat and lng are boxed Double, so a draft without a location keeps null instead of 0.0, which
     * would be a real coordinate.
     */
    private Double lat;
    private Double lng;

    /**
     * The five-argument constructor still writes photoList, so drafts built that way fill only
     * this deprecated list, not mediaPathList.
     */
    @Deprecated
    private List<String> photoList; //  图片uri


    public String getContent() {
        return content;
    }

    public long getId() {
        return id;
    }

    public List<String> getMediaPathList() {
        return mediaPathList;
    }

    @Deprecated
    public List<String> getPhotoList() {
        return photoList;
    }

    public int getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public Long getVisibleAt() {
        return visibleAt;
    }

    public int getVisibleType() {
        return visibleType;
    }

    public boolean isOriginal() {
        return isOriginal;
    }

    public String getAddress() {
        return address;
    }

    public String getAddressDetails() {
        return addressDetails;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressDetails(String addressDetails) {
        this.addressDetails = addressDetails;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMediaPathList(List<String> mediaPathList) {
        this.mediaPathList = mediaPathList;
    }

    /**
     * The field is named isOriginal, so the accessor pair becomes isOriginal() and setOriginal(),
     * and this setter assigns the field without a this prefix.
     */
    public void setOriginal(boolean original) {
        isOriginal = original;
    }

    @Deprecated
    public void setPhotoList(List<String> photoList) {
        this.photoList = photoList;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setVisibleAt(Long visibleAt) {
        this.visibleAt = visibleAt;
    }

    public void setVisibleType(int visibleType) {
        this.visibleType = visibleType;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    /**
     * This constructor sets only uid, content, photoList, visibleAt and isOriginal. type,
     * visibleType, mediaPathList, the address fields and the coordinates keep their defaults.
     */
    public DiaryDraft(int uid, String content, List<String> photoList, Long visibleAt, boolean isOriginal) {
        this.uid = uid;
        this.content = content;
        this.photoList = photoList;
        this.visibleAt = visibleAt;
        this.isOriginal = isOriginal;
    }

    public DiaryDraft() {
    }

}
