/*
 * Mutable record for one photo upload, holding its album, its state, its media info and its size
 * progress.
 */
package zone.gardazo.gardazo.entity;

import java.io.Serializable;

public class AlbumPhotoUploadBean implements Serializable {
    public int albumId;
    public String id;
    public String uploadContent;
    public PhotoUploadState uploadState;
    public MediaInfoBean mediaInfoBean;
    public long currentSize;
    public long totalSize;

    /**
     * Prints only the media info, and throws NullPointerException when mediaInfoBean is null.
     */
    @Override
    public String toString() {
        return "AlbumPhotoUploadBean{" +
                "mediaInfoBean=" + mediaInfoBean.toJson() +
                '}';
    }
}
