package app.diary.view

import zone.gardazo.gardazo.base.BaseView
import zone.gardazo.gardazo.entity.LoveDiaryEntity

/**
 * The love diary feed: a loaded page or a failed load.
 */
interface LoveDiaryView : BaseView {
    fun onLoveDiariesLoaded(isRefresh: Boolean, diaries: List<LoveDiaryEntity>)
    fun onLoveDiariesLoadFailed(isRefresh: Boolean)
}
