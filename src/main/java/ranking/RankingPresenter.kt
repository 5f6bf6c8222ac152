package ranking

import rx.j_2
import rx.m_2
import contract.RankingView
import app.core.RxTransformers
import app.net.ApiCallback
import zone.gardazo.gardazo.base.BasePresenter
import zone.gardazo.gardazo.entity.BaseEntity
import zone.gardazo.gardazo.entity.RankingEntity
import zone.gardazo.gardazo.entity.RankingStrategyEntity

class RankingPresenter : BasePresenter<RankingView>() {

    /**
     * A rejected request shows the server's message as a toast. There is no onError override, so
     * transport errors get only ApiCallback's own handling.
     */
    fun loadStrategy() {
        dataSource.rankingService().getRankingStrategy()
                .h(RxTransformers.asyncTransform())
                .h(RxTransformers.withProgressDialog(view))
                .b(object : ApiCallback<BaseEntity<RankingStrategyEntity>>(disposables) {
                    override fun onSuccess(response: BaseEntity<RankingStrategyEntity>) {
                        if (response.isSuccess) {
                            view.showStrategy(response.data)
                        } else {
                            view.showToast(response.message)
                        }
                    }
                })
    }

    // Loads the rankings of type 1 and type 2.
    fun loadRankings() {
        j_2.E(1, 2)
                .y {
                    fetchRanking(it)
                }
                .h(RxTransformers.asyncTransform())
                .h(RxTransformers.withRefreshLoading(view, true))
                .b(object : ApiCallback<Map<String, Any>>(disposables) {
                    override fun onSuccess(result: Map<String, Any>) {
                        // These keys must match the ones RankingTypeMapper writes. A missing key
                        // gives null and the result is skipped; a value of another type throws on
                        // the cast.
                        val type = result["type"] as Int?
                        val response = result["data"] as BaseEntity<RankingEntity>?
                        if (type != null && response != null) {
                            if (response.isSuccess) {
                                // The type picks which list the view fills, so type 2 data goes to
                                // the type 2 list.
                                view.showRanking(type, response.data)
                            } else {
                                view.showError(response.message)
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.showError(e.message!!)
                    }
                })
    }

    /**
     * The type is captured in RankingTypeMapper, so each response stays tagged with the type it
     * was requested for.
     */
    private fun fetchRanking(type: Int) =
            j_2
                    .J(type)
                    .y { dataSource.rankingService().getRankingList(it) }
                    .y(RankingTypeMapper(type))

    // Wraps a ranking response together with the ranking type it was requested for.
    private class RankingTypeMapper(private val type: Int) : (BaseEntity<RankingEntity>) -> m_2<out Map<String, Any>> {
        override fun invoke(response: BaseEntity<RankingEntity>): m_2<out Map<String, Any>> {
            return j_2.J(mapOf("type" to type, "data" to response))
        }
    }
}
