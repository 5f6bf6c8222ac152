package contract

import zone.gardazo.gardazo.base.BaseView
import zone.gardazo.gardazo.entity.RankGiftReceiveRecordEntity

/** The list of received ranking prizes (RankingReceivedGiftRecordActivity). */
interface ReceiveRecordView : BaseView {
    fun showReceiveRecords(rankGiftReceiveRecordEntity: RankGiftReceiveRecordEntity)
    fun showLoadError()
}
