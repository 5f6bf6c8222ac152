/*
 * Reports chat presence to the server once a minute and passes each successful reply to registered
 * callbacks. start() subscribes to foreground/background changes, so polling is disposed on
 * background and restarted on foreground. One Disposable field is shared by startPolling,
 * addListener and stop. Because startPolling disposes the previous chain before subscribing, one
 * chain stays live. stop() undoes start() and drops every listener.
 */
package app.chat

import api.ApiService
import app.core.AppStatusMonitor
import app.core.RxTransformers
import app.core.UserSession
import app.net.ApiCallback
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import zone.gardazo.gardazo.entity.BaseEntity
import zone.gardazo.gardazo.entity.ChatOnlineBody
import zone.gardazo.gardazo.entity.ChatOnlineEntity
import java.util.concurrent.TimeUnit

object ChatOnlineManager {
    private var disposable: Disposable? = null
    /**
     * Called in insertion order on every successful poll. onBack leaves them in place; only stop
     * or removeListener drops them.
     */
    private val listeners: MutableList<Callback<ChatOnlineEntity>> =
        ArrayList<Callback<ChatOnlineEntity>>()

    private val callback: AppStatusMonitor.AppStatusListener = object : AppStatusMonitor.AppStatusListener {
        override fun onBack() {
            disposable?.dispose()
        }

        override fun onFront() {
            startPolling()
        }
    }

    private fun setDisposable(disposable: Disposable?) {
        this.disposable = disposable
    }

    /**
     * The listener is registered before the state check, so polling begins now if the app is
     * already in front, or else at the next onFront.
     */
    fun start() {
        AppStatusMonitor.addListener(callback)

        if (AppStatusMonitor.isInForeground) {
            startPolling()
        }
    }


    private fun startPolling() {
        // Disposing first keeps a single chain. interval(0, ...) fires at once, so a restart
        // reports immediately instead of a minute later.
        disposable?.dispose()
        Observable.interval(0, 1, TimeUnit.MINUTES)
            .filter({
                // Ticks pass only while UserSession.isAffectionZero() holds. Other ticks send
                // nothing, but the timer keeps running.
                UserSession.isAffectionZero()
            })
            .flatMap({
                // A failed request becomes an empty Observable, so one network error does not end
                // the interval.
                ApiService.getInstance().chatApi().reportChatOnline(ChatOnlineBody(2, null))
                    .onErrorResumeNext(Observable.empty<BaseEntity<ChatOnlineEntity>>())
            })
            .compose(RxTransformers.asyncTransform<BaseEntity<ChatOnlineEntity>>())
            .subscribe(object : ApiCallback<BaseEntity<ChatOnlineEntity>>(null) {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Saving the subscription lets onBack, stop, addListener and the next
                    // startPolling dispose it.
                    setDisposable(d)
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    e?.printStackTrace()
                }

                override fun onNext(t: BaseEntity<ChatOnlineEntity>) {
                    // Unsuccessful replies are dropped without notice.
                    if (t.isSuccess) {
                        for (onlineEntityCallback in listeners) {
                            onlineEntityCallback.accept(t.getData())
                        }
                    }
                }
            })
    }

    /** A screen that shows the partner's status; a running poll restarts so that it hears the status now. */
    fun addListener(listener: Callback<ChatOnlineEntity>) {
        listeners.add(listener)
        // A null disposable means polling has not started yet, so nothing is started here.
        if (disposable?.isDisposed == false) startPolling()
    }

    fun removeListener(listener: Callback<ChatOnlineEntity>) {
        listeners.remove(listener)
    }

    /**
     * After this, start() must be called again and listeners must be re-added before any updates
     * arrive.
     */
    fun stop() {
        AppStatusMonitor.removeListener(callback)
        disposable?.dispose()
        listeners.clear()
    }
}
