/*
 * Callbacks that restore a draft's text, anonymity and media, report a publish, and show the
 * sticky price.
 */
package ui

import zone.gardazo.gardazo.base.BaseView
import zone.gardazo.gardazo.entity.MediaInfoBean

/**
 * The post composer (PostPresenter).
 */
interface PostView : BaseView {
    fun showDraft(content: String?, anonymous: Boolean, mediaInfoBeanList: List<MediaInfoBean>)

    fun onPublished(loveCircled: Int)

    fun showStickyPrice(price: Int)
}
