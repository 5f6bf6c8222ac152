package zone.gardazo.gardazo.entity

import java.io.Serializable

/**
 * 图片预览配置类
 *
 */
class MediaPreviewConfig : Serializable {
    /**
     * 外部预览的数据
     */
    var mediaInfoBeans: ArrayList<MediaInfoBean> = ArrayList<MediaInfoBean>()

    /**
     * 预览图片的起始位置
     */
    var startPosition = 0

    /**
     * 是否是原图
     */
    var isOriginal = false

    /**
     * 是否显示原图选择
     */
    var isShowOriginal = true

    /**
     * 是否是单选模式
     */
    var isSingleSelection = false

    /**
     * 是否是高清视频
     */
    var isVideoHD = false
}
