/*
 * Turns OssManager's progress callbacks into debug log lines tagged with the class name.
 */
package upload

import app.core.Logger
import zone.gardazo.gardazo.entity.MediaInfoBean
import zone.gardazo.gardazo.utils.oss.OssManager

/** Writes each file's upload progress to the log. */
open class UploadProgressListener : OssManager.ProgressListener {
    override fun onProgress(mediaInfoBean: MediaInfoBean, currentTaskIndex: Int, totalTask: Int, currentSize: Long, totalSize: Long) {
        // Logs the index plus one, so index 0 of 3 tasks logs as "1/3: 2048/10240".
        Logger.debug("UploadProgressListener", "${currentTaskIndex + 1}/$totalTask: $currentSize/$totalSize")
    }
}
