/*
 * Saves a post draft through LitePal, holding its text, an original flag, an anonymous flag and
 * the paths of its images and videos.
 */
package zone.gardazo.gardazo.entity

import org.litepal.crud.LitePalSupport

class TalroLinDraft : LitePalSupport() {
    var type = 1
    var uid: String? = null
    var id: Long = 0
    var content: String? = null
    var isOriginal = false//是否是原创
    var anonymous: Boolean = false//是否匿名发表

    var mediaPathList: List<String> = arrayListOf() //图片和视频地址


}
