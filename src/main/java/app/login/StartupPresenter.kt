/*
 * Runs startup chores and supplies the text for the love-talk screen. onCreate triggers a one-time
 * wipe of image, cache, database and file storage, guarded by a preference. The other methods read
 * the love-days count, format the start date and pick a quote and its author by day count. They
 * also record in LitePal when the love talk was shown to the current user.
 */
package app.login

import android.webkit.WebView
import cache.CacheStore
import com.bumptech.glide.Glide
import io.reactivex.disposables.CompositeDisposable
import app.net.ApiCallback
import io.reactivex.Observable
import app.core.AppCacheDirs
import app.core.FileUtils
import app.core.PrefKeys
import app.core.Prefs
import app.core.RxTransformers
import org.litepal.LitePal
import zone.gardazo.gardazo.LoveApplication
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BasePresenter
import zone.gardazo.gardazo.base.BaseView
import zone.gardazo.gardazo.entity.LoveTalkConfig
import zone.gardazo.gardazo.main.ui.LoveWidget
import app.core.DateUtil
import app.core.UserSession

class StartupPresenter : BasePresenter<BaseView>() {
    override fun onCreate() {
        super.onCreate()
        clearCacheOnce()
    }

    // The cleanup runs only once; the flag is stored before it starts
    fun clearCacheOnce() {
        if (!Prefs.getBoolean(PrefKeys.MIGRATION_TO_QWY, false)) {
            Prefs.putBoolean(PrefKeys.MIGRATION_TO_QWY, true)
            clearAllCaches()
        }
    }

    /**
     * The deletions come before asyncTransform, and the Glide memory and WebView cache clearing
     * come after it, so the transformer decides which thread each group runs on.
     */
    private fun clearAllCaches() {
        val observable = Observable.just(0)
            .doOnNext {
                FileUtils.deletePath(AppCacheDirs.getImageDir(context), false)
                CacheStore.clear()
                AppCacheDirs.clearInternalCache(context)
                AppCacheDirs.clearExternalCache(context)
                AppCacheDirs.clearDatabases(context)
                AppCacheDirs.clearFiles(context)
                FileUtils.deletePath(AppCacheDirs.getCacheDirPath(context), false)
            }
            .compose(RxTransformers.asyncTransform<Int?>())
            .doOnNext {
                Glide.get(context).clearMemory()
                // Any exception from creating the WebView or clearing its cache is caught and
                // dropped.
                runCatching {
                    WebView(LoveApplication.getAppContext()).clearCache(true)
                }
            }
        observable.subscribe(IntCallback(disposables))
    }

    /** Records that today's love talk was shown, so later launches today skip it. */
    fun markLoveTalkShown() {
        val uid = UserSession.getUserId().toString()
        // Reuses the last stored row for this uid, or a new one when none matches, so save updates
        // that row rather than adding another.
        val config = LitePal.where("uid=?", uid).findLast(LoveTalkConfig::class.java) ?: LoveTalkConfig()
        config.uid = uid
        config.preShowTime = System.currentTimeMillis()
        config.save()
    }

    fun getLoveDays(): Int = LoveWidget.getSpaceDays()

    fun getLoveDetails(): String {
        val start = UserSession.getSpaceInfo()?.start_date ?: return ""
        return context.getString(R.string.love_talk_since, DateUtil.format2("yyyy.M.d", start * 1000))
    }

    // The quote of the day: the love-days count picks one of the bundled quotes and its author.
    fun getLoveTalkContent(days: Int): String = pick(R.array.love_talk_contents, days)

    fun getLoveTalkAuthor(days: Int): String = pick(R.array.love_talk_authors, days)

    private fun pick(arrayId: Int, days: Int): String {
        val items = context.resources.getStringArray(arrayId)
        // floorMod keeps the index in range even for negative days. With 5 items, day 12 picks
        // index 2 and day -1 picks index 4. An empty array makes it throw ArithmeticException.
        return items[Math.floorMod(days, items.size)]
    }

    /**
     * Subscriber for clearAllCaches. The emitted value is cast and passed to onIntValue, which
     * ignores it, and onComplete has an empty body.
     */
    class IntCallback(disposables: CompositeDisposable?) : ApiCallback<Any?>(disposables, false) {
        override fun onComplete() {
        }

        override fun onResult(o: Any?) {
            onIntValue((o as Number).toInt())
        }

        fun onIntValue(value: Int) {
        }
    }
}
