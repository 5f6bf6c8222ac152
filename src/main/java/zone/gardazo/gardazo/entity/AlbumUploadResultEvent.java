/*
 * Event that reports an album-level upload outcome: an album id, one of the result codes below and
 * an optional message, which stays null under the two-argument constructor.
 */
package zone.gardazo.gardazo.entity;

public class AlbumUploadResultEvent {
    public static final int UPLOADING = 0;
    public static final int UPLOAD_FINISH = 1;
    /**
     * The codes after UPLOAD_FINISH each add 1 to the one before, running from UPLOAD_PAUSE = 2 to
     * UPLOAD_EXCEEDS_LIMIT = 6, so inserting a new constant shifts every later value.
     */
    public static final int UPLOAD_PAUSE = UPLOAD_FINISH + 1;
    public static final int ALBUM_DELETE = UPLOAD_PAUSE + 1;
    public static final int PHOTO_DELETE = ALBUM_DELETE + 1;
    public static final int UPLOAD_FAIL = PHOTO_DELETE + 1;
    public static final int UPLOAD_EXCEEDS_LIMIT = UPLOAD_FAIL + 1;
    public int albumId;
    public int result;
    public String message;

    public AlbumUploadResultEvent(int albumId, int result) {
        this.albumId = albumId;
        this.result = result;
    }

    public AlbumUploadResultEvent(int albumId, int result, String message) {
        this.albumId = albumId;
        this.result = result;
        this.message = message;
    }
}
