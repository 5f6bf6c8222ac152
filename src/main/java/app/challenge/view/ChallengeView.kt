package app.challenge.view

import zone.gardazo.gardazo.base.BaseView
import zone.gardazo.gardazo.entity.ChallengeListEntity

/**
 * Picking a new challenge: a page of cases or of search results, a failed load, and a case accepted or deleted.
 */
interface ChallengeView : BaseView {
    fun onSearchLoadFailed(isRefresh: Boolean)
    fun onChallengesLoaded(isRefresh: Boolean, list: List<ChallengeListEntity.ChallengeCase>?)
    fun onLoadError(isRefresh: Boolean)
    fun onSearchResultsLoaded(isRefresh: Boolean, searchText: String?, searchResultList: List<ChallengeListEntity.ChallengeCase>?)
    fun onChallengeDeleted(challengeId: Int)
    fun onChallengeJoined(challengeId: Int)
}
