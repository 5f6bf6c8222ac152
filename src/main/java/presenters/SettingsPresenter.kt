/*
 * Runs settings-screen actions: wiping app caches, clearing the WebView cache, loading VIP
 * benefits and logging out. clearAllCaches resets the stored cache level, clears the cache store
 * and each app cache directory, then records the level again, with toasts before and after.
 * loadVipBenefits and logout report server results to the view, logout behind a progress dialog.
 */
package presenters

import app.core.AppCacheDirs
import app.core.AppSettings
import app.core.CacheMode
import app.core.RxTransformers.asyncTransform
import app.core.RxTransformers.withProgressDialog
import app.net.ApiCallback
import android.webkit.WebView
import io.reactivex.Observable
import cache.CacheStore
import com.bumptech.glide.Glide
import views.SettingsView
import zone.gardazo.gardazo.LoveApplication
import zone.gardazo.gardazo.base.BasePresenter
import zone.gardazo.gardazo.entity.BaseEntity
import zone.gardazo.gardazo.entity.VipBenefitsEntity

class
SettingsPresenter : BasePresenter<SettingsView>() {


    fun clearWebViewCache() {
        try {
            // A throwaway WebView is built only to call clearCache(true), which also removes the
            // disk cache files; any exception is printed and ignored.
            val webView = WebView(LoveApplication.getAppContext())
            webView.clearCache(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun clearAllCaches() {

        Observable.just(0)
            .doOnNext{
                // The stored level is reset to NORMAL before anything is deleted and, once every
                // directory is cleared, replaced by the value currentCacheLevel reports.
                AppSettings.setCacheLevel(CacheMode.Level.NORMAL.value, false)
                CacheStore.clearAll()
                AppCacheDirs.clearInternal(context)
                AppCacheDirs.clearExternal(context)
                AppCacheDirs.clearTemp(context)
                AppCacheDirs.clearDownloads(context)
                val cacheLevel = AppCacheDirs.currentCacheLevel(context)
                AppSettings.setCacheLevel(cacheLevel, false)
            }
            .compose(asyncTransform())
            .doOnSubscribe{
                view.showToast("缓存清理中…")
            }
            .doOnNext{
                // Memory and WebView clearing sit downstream of asyncTransform, while the file
                // clearing above sits upstream of it.
                Glide.get(context).clearMemory()
                clearWebViewCache()
            }
            .subscribe(object : ApiCallback<Int>(disposables) {

                override fun onNext(o: Int) {
                    onCleared(o)
                }

                fun onCleared(cleared: Int) {
                }

                override fun onComplete() {
                    // The completion toast comes from onComplete, after the single emitted value
                    // has passed through both clearing steps.
                    view.showToast("清理完成")
                }
            })
    }


    fun loadVipBenefits() {
        dataSource.userApi().getVipBenefits(1)
                .observable /* app ApiCall.observable(), not RxJava */()
                .compose(asyncTransform())
                .subscribe(object : ApiCallback<BaseEntity<VipBenefitsEntity>>(disposables) {
                    override fun onNext(t: BaseEntity<VipBenefitsEntity>) {
                        if (t.isSuccess) {
                            // An unsuccessful response is dropped without a message.
                            view.showVipBenefits(t.data)
                        }
                    }
                })
    }

    fun logout() {
        dataSource
                .userApi()
                .logout()
                .compose(asyncTransform())
                .compose(withProgressDialog(view))
                .subscribe(object : ApiCallback<BaseEntity<out Any>>(disposables) {
                    override fun onNext(baseEntity: BaseEntity<out Any>) {
                        if (baseEntity.isSuccess) {
                            view.onLogoutSuccess()
                        } else {
                            view.showToast(baseEntity.message)
                        }
                    }
                })
    }


}
