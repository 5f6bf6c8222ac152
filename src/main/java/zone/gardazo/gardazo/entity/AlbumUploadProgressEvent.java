/*
 * Event carrying one upload record together with its current and total sizes at the moment the
 * event was made, all set in the constructor.
 */
package zone.gardazo.gardazo.entity;

public class AlbumUploadProgressEvent {
    public AlbumPhotoUploadBean albumPhotoUploadBean;
    public long currentSize,totalSize;

    public AlbumUploadProgressEvent(AlbumPhotoUploadBean albumPhotoUploadBean, long currentSize, long totalSize) {
        this.albumPhotoUploadBean = albumPhotoUploadBean;
        this.currentSize = currentSize;
        this.totalSize = totalSize;
    }
}
