package ranking

import io.reactivex.Observable
import io.reactivex.ObservableSource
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
        dataSource.rankingService().getRankingStrategies()
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(object : ApiCallback<BaseEntity<RankingStrategyEntity>>(disposables) {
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
        Observable.fromArray(1, 2)
                .flatMap {
                    fetchRanking(it)
                }
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withRefreshLoading(view, true))
                .subscribe(object : ApiCallback<Map<String, Any>>(disposables) {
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
                        view.showError(e.message ?: e.toString())
                    }
                })
    }

    /**
     * The type is captured in RankingTypeMapper, so each response stays tagged with the type it
     * was requested for.
     */
    private fun fetchRanking(type: Int) =
            Observable
                    .just(type)
                    .flatMap { dataSource.rankingService().getRankings(it) }
                    .flatMap(RankingTypeMapper(type))

    // Wraps a ranking response together with the ranking type it was requested for.
    private class RankingTypeMapper(private val type: Int) : (BaseEntity<RankingEntity>) -> ObservableSource<out Map<String, Any>> {
        override fun invoke(response: BaseEntity<RankingEntity>): ObservableSource<out Map<String, Any>> {
            return Observable.just(mapOf("type" to type, "data" to response))
        }
    }
}
