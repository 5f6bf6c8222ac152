package app.chat

import app.api.ApiService
import app.core.AppStatusMonitor
import app.core.RxTransformers
import app.core.UserSession
import app.net.ApiCallback
import rx.j_2
import e3.c_2
import zone.gardazo.gardazo.entity.BaseEntity
import zone.gardazo.gardazo.entity.ChatOnlineBody
import zone.gardazo.gardazo.entity.ChatOnlineEntity
import java.util.concurrent.TimeUnit

object ChatOnlineManager {
    private var disposable: c_2? = null
    private val listeners: MutableList<Callback<ChatOnlineEntity>> =
        ArrayList<Callback<ChatOnlineEntity>>()

    /**
     * Polling follows app visibility: it stops when the app goes to the background and restarts
     * when it returns.
     */
    private val callback: AppStatusMonitor.AppStatusListener = object : AppStatusMonitor.AppStatusListener {
        override fun onBack() {
            disposable?.dispose()
        }

        override fun onFront() {
            startPolling()
        }
    }

    private fun setDisposable(disposable: c_2?) {
        this.disposable = disposable
    }

    fun start() {
        AppStatusMonitor.addListener(callback)

        if (AppStatusMonitor.isInForeground) {
            startPolling()
        }
    }


    private fun startPolling() {
        // Disposing first means a restart replaces the previous polling chain instead of running a
        // second one.
        disposable?.dispose()
        j_2.H(0, 1, TimeUnit.MINUTES)
            .x({
                UserSession.isAffectionZero
            })
            .y({
                ApiService.getInstance().chatApi().getChatOnline(ChatOnlineBody(2, null))
            })
            .h(RxTransformers.asyncTransform<BaseEntity<ChatOnlineEntity>>())
            .b(object : ApiCallback<BaseEntity<ChatOnlineEntity>>(null) {
                override fun onSubscribe(d: c_2) {
                    super.onSubscribe(d)
                    // The subscription is stored so that onBack, stop and the next startPolling
                    // can dispose it.
                    setDisposable(d)
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    e?.printStackTrace()
                }

                override fun onNext(t: BaseEntity<ChatOnlineEntity>) {
                    // Unsuccessful responses are dropped without notifying listeners.
                    if (t.isSuccess) {
                        for (onlineEntityCallback in listeners) {
                            onlineEntityCallback.accept(t.getData())
                        }
                    }
                }
            })
    }

    fun stop() {
        AppStatusMonitor.removeListener(callback)
        disposable?.dispose()
        // Listeners are cleared too, so callers must register again after the next start.
        listeners.clear()
    }
}
