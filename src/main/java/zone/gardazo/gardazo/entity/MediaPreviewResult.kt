/*
 * Serializable result of a media preview: commit, original and HD flags plus sorted, unique
 * indices.
 */
package zone.gardazo.gardazo.entity

import java.io.Serializable
import java.util.TreeSet

/**
 * 图片预览返回类
 *
 */
class MediaPreviewResult : Serializable {
    var isCommit = false

    var isOriginal = false

    var isVideoHD = false

    /**
     * 需要更新界面的数据
     */
    var cancelSelectionData = TreeSet<Int>()

}
