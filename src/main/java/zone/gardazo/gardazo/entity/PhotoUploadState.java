package zone.gardazo.gardazo.entity;

/**
 * Declaration order fixes the ordinal values. Reordering changes any stored ordinal.
 */
public enum PhotoUploadState {
    /** 初始状态 */
    IDLE,
    /** 待上传 */
    UPLOAD_WAITING,
    /** 上传中 */
    UPLOADING,
    /** 上传成功 */
    UPLOAD_SUCCESS,
    /** 上传失败 */
    UPLOAD_FAIL,
    /** 上传暂停 */
    UPLOAD_PAUSE;
}
