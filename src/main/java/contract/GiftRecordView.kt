package contract

import zone.gardazo.gardazo.base.BaseView
import zone.gardazo.gardazo.entity.RankGiftReceiveRecordDetailEntity

/** One received ranking prize with its shipping address (RankingReceivedGiftActivity). */
interface GiftRecordView : BaseView {
    fun showGiftRecord(rankGiftReceiveRecordDetailEntity: RankGiftReceiveRecordDetailEntity)
    fun showLoadError()
}
