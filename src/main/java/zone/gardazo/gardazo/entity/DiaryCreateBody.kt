/*
 * Mutable data class holding the fields of a diary post to be created. Every field has a default,
 * so an instance can be built empty and filled in step by step. Being a data class, it gets
 * value-based equals, hashCode and copy.
 */
package zone.gardazo.gardazo.entity


/**
 * Each constructor call that omits contents gets its own new list, but copy() shares the same list
 * reference with the original.
 */
data class DiaryCreateBody(
    /**
     * 动态类型：0-公开，1-私密，2-秘密
     */
    var type: Int = 0,
    /**
     * false：微博、邮件
     * true：相册同步
     */
    var is_sync: Boolean = false,
    /**
     * 是否发表匿名广场，false-实名，true-匿名。默认为false
     */
    var is_anonymous: Boolean? = false,
    /**
     * 发表时间戳
     */
    var published_at: Long? = null,
    /**
     * 话题ID
     */
    var love_diary_tag_id: Int? = null,
    /**
     * 公开可见：
     * 1-仅两人可见、2-好友可见、3-指定好友可见、4-伴侣可见
     */
    var love_diary_visible_type: Int = 0,
    /**
     * 日记发布地址
     */
    var location: String? = null,
    /**
     * 日记发布详细地址
     */
    var location_detail: String? = null,
    /**
     * 内容组
     * group
     * 0-文本
     * 1-图片
     * 2-视频
     */
    var contents: MutableList<TalroLinContentBean> = mutableListOf(),
)
