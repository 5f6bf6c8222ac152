package contract

import zone.gardazo.gardazo.base.BaseView
import zone.gardazo.gardazo.entity.RankingEntity
import zone.gardazo.gardazo.entity.RankingStrategyEntity

/** Sweetness ranking list (RankingListActivity): weekly (type 1) and monthly (type 2) lists, strategies. */
interface RankingView : BaseView {
    fun showRanking(type: Int, rankingEntity: RankingEntity)
    fun showStrategy(rankingStrategyEntity: RankingStrategyEntity)
    fun showError(errMsg: String)
}
