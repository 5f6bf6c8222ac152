/*
 * Event that pairs one upload record with a result code, either SUCCESS (0) or FAIL (1), both
 * defined here.
 */
package zone.gardazo.gardazo.entity;

public class AlbumPhotoUploadResultEvent {
    public static final int SUCCESS = 0;
    public static final int FAIL = SUCCESS + 1;
    public int result;
    public AlbumPhotoUploadBean albumPhotoUploadBean;

    public AlbumPhotoUploadResultEvent(AlbumPhotoUploadBean albumPhotoUploadBean,int result) {
        this.albumPhotoUploadBean=albumPhotoUploadBean;
        this.result = result;
    }
}
