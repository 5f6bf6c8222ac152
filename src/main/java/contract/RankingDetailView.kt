package contract

import zone.gardazo.gardazo.base.BaseView
import zone.gardazo.gardazo.entity.RankingGiftDetailEntity
import zone.gardazo.gardazo.entity.RankingRecordEntity

/** A couple's ranking record (RankingRecordActivity): radar data, likes, anonymity and the period's prize. */
interface RankingDetailView : BaseView {
    fun showRankingData(pet: RankingRecordEntity.Pet?, sweetnessEntity: RankingRecordEntity.SweetnessEntity)
    fun showNetworkError()
    fun onLikeSuccess()
    fun onGiftDetailLoaded(rankingGiftDetailEntity: RankingGiftDetailEntity)
    fun openReceivedGift(giftId: Int)
    fun onAnonymousChanged(isAnonymous: Boolean)
}
