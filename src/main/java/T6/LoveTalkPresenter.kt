package T6

import android.content.Context
import V6.LoveTalkView
import app.core.RxTransformers
import app.core.UserSession
import app.login.StartupPresenter
import app.net.ApiCallback
import zone.gardazo.gardazo.base.BasePresenter
import zone.gardazo.gardazo.entity.BaseEntity
import zone.gardazo.gardazo.entity.SetLoveEachOtherDateBody

/**
 * The love-days card: the days, quote and author are the launch screen's (StartupPresenter); the
 * start date is changed on the server, then the user info the card observes is reloaded.
 */
class LoveTalkPresenter : BasePresenter<LoveTalkView>() {
    private val card = StartupPresenter()

    override fun attachContext(context: Context?) {
        super.attachContext(context)
        card.attachContext(context)
    }

    fun loadData() = UserSession.fetchUserInfo()

    fun getLoveDays(): Int = card.getLoveDays()

    fun getLoveDetails(): String = card.getLoveDetails()

    fun getContent(days: Int): String = card.getLoveTalkContent(days)

    fun getAuthor(days: Int): String = card.getLoveTalkAuthor(days)

    /** [time] is the picked day in milliseconds; the server takes seconds. */
    fun updateStartDate(time: Long) {
        dataSource.api().setLoveStartDate(SetLoveEachOtherDateBody(time / 1000))
            .compose(RxTransformers.asyncTransform())
            .compose(RxTransformers.withProgressDialog(view))
            .subscribe(object : ApiCallback<BaseEntity<*>>(disposables) {
                override fun onSuccess(t: BaseEntity<*>) {
                    if (t.isSuccess) UserSession.fetchUserInfo() else view?.showToast(t.message)
                }
            })
    }
}
