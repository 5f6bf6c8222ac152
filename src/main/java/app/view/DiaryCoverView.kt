/*
 * Callbacks for the diary home page: pages of diaries flagged by isFirstPage, a failed load, a
 * changed, deleted or toggled diary, and the cover image.
 */
package app.view

import zone.gardazo.gardazo.base.BaseView
import zone.gardazo.gardazo.entity.LoveDiaryEntity

/**
 * The diary home: the cover above the couple's diary feed.
 */
interface DiaryCoverView : BaseView {
    fun onDiariesLoaded(items: List<@JvmSuppressWildcards LoveDiaryEntity>, isFirstPage: Boolean)
    fun onLoadFailed(isFirstPage: Boolean)
    fun onDiaryUpdated(entity: LoveDiaryEntity)
    fun onDiaryDeleted(entity: LoveDiaryEntity)
    fun toggleDiaryStatus(entity: LoveDiaryEntity)
    fun loadCover(coverUrl: String)
    fun setCoverImage(coverUrl: String?)
}
