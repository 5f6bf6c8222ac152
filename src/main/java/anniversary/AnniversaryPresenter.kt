/*
 * Drives an anniversary detail screen: it loads, deletes and updates an anniversary through the
 * data source API, and uploads a background image through OssManager before linking the new
 * resource id to the anniversary. Each network chain is made async, shows a progress dialog and
 * reports to the view through an ApiCallback registered in the shared disposables set. Successful
 * updates call loadAnniversary again so the view shows server state. startCountdown runs a 500 ms
 * ticker that builds date and countdown text with the formatting helpers; it shares the disposable
 * and baseTime fields, so a new call replaces the running ticker.
 */
package anniversary

import io.reactivex.Observable
import io.reactivex.Observer
import app.core.DateUtil
import app.core.DateUtils
import app.core.RxTransformers
import io.reactivex.disposables.Disposable
import app.lunar.LunarCalendar
import app.lunar.LunarTextFormatter
import app.net.ApiCallback
import contract.AnniversaryView
import kotlin.Pair
import zone.gardazo.gardazo.base.BasePresenter
import zone.gardazo.gardazo.entity.AnniversaryEntity
import zone.gardazo.gardazo.entity.BaseEntity
import zone.gardazo.gardazo.entity.MediaInfoBean
import zone.gardazo.gardazo.entity.OssUploadBody
import zone.gardazo.gardazo.entity.ResourcesBean
import zone.gardazo.gardazo.entity.UpdateAnniversaryBody
import zone.gardazo.gardazo.utils.oss.OssAuthProvider
import zone.gardazo.gardazo.utils.oss.OssManager
import java.util.Calendar
import java.util.concurrent.TimeUnit

class AnniversaryPresenter : BasePresenter<AnniversaryView>() {
    /**
     * Handle of the running countdown ticker, kept so the next startCountdown call can stop it.
     */
    private var disposable: Disposable? = null
    /**
     * Cached next-occurrence time in milliseconds for the recurring countdown branch; 0 makes the
     * first tick recompute it.
     */
    private var baseTime: Long = 0

    public fun deleteAnniversary(id: Int) {
        dataSource.api().deleteAnniversary(id)
                .compose<BaseEntity<*>>(RxTransformers.asyncTransform())
                .compose<BaseEntity<*>>(RxTransformers.withProgressDialog(view))
                .subscribe(object : ApiCallback<BaseEntity<*>>(disposables,true) {
                    override fun onSuccess(baseEntity: BaseEntity<*>) {
                        // A 404 code gets a fixed toast instead of the server message, separate
                        // from other failure codes.
                        if (baseEntity.isSuccess) {
                            view.onDeleted()
                        } else if (baseEntity.code == 404) {
                            view.showToast("当前纪念日已被删除")
                        } else {
                            view.showToast(baseEntity.message)
                        }
                    }
                })
    }

    public fun loadAnniversary(id: Int) {
        dataSource.api().getAnniversaryDetails(id)
                .compose<BaseEntity<AnniversaryEntity.AnniversaryDetailsEntity>>(RxTransformers.asyncTransform())
                .compose<BaseEntity<AnniversaryEntity.AnniversaryDetailsEntity>>(RxTransformers.withProgressDialog(view))
                .subscribe(object : ApiCallback<BaseEntity<AnniversaryEntity.AnniversaryDetailsEntity>>(disposables, false) {
                    override fun onSuccess(listBeanBaseEntity: BaseEntity<AnniversaryEntity.AnniversaryDetailsEntity>) {
                        // Success shows the details, 404 switches the view to its deleted state,
                        // and any other code shows the server message and also the network-error
                        // state.
                        if (listBeanBaseEntity.isSuccess) {
                            view.showDetails(listBeanBaseEntity.data)
                        } else if (listBeanBaseEntity.code == 404) {
                            view.showDeletedState()
                        } else {
                            view.showToast(listBeanBaseEntity.message)
                            view.showNetworkError()
                        }
                    }

                    // Transport failures also end in the network-error state, after the base class
                    // has handled them.
                    override fun onFailure(e: Throwable) {
                        super.onFailure(e)
                        view.showNetworkError()
                    }
                })
    }

    // displayType 2 shows the next occurrence; a date not later than the current year is shown as recurring ("每年")
    fun formatAnniversaryDate(anniversaryTime: Long, nextAnniversaryTime: Long, displayType: Int,
                              dateType: Int): String {
        var result = ""
        // dateType 1 reads years from the Gregorian Calendar; any other value reads lunar years
        // through LunarTextFormatter, so both years always come from the same calendar.
        if (displayType == 2) {
            var thisYear: Int
            var anniversaryYear: Int
            if (dateType == 1) {
                anniversaryYear = DateUtils.toCalendar(anniversaryTime).get(Calendar.YEAR)
                thisYear = DateUtils.toCalendar(System.currentTimeMillis()).get(Calendar.YEAR)
            } else {
                anniversaryYear = LunarTextFormatter.getYear(anniversaryTime)
                thisYear = LunarTextFormatter.getYear(System.currentTimeMillis())
            }
            // Only an anniversary year later than the current one shows the full date of
            // nextAnniversaryTime; an equal or earlier year shows month and day only, with the
            // recurring prefix.
            if (anniversaryYear > thisYear) {
                if (dateType == 1) {
                    result = DateUtil.format2("yyyy年MM月dd日", nextAnniversaryTime)
                } else {
                    result = LunarTextFormatter.formatTimestamp(nextAnniversaryTime)
                }
            } else {
                if (dateType == 1) {
                    result = DateUtil.format2("每年MM月dd日", nextAnniversaryTime)
                } else {
                    result = "每年" + LunarTextFormatter.formatMonthOf(nextAnniversaryTime)
                }
            }
            // In this branch the weekday comes from nextAnniversaryTime, although the year test
            // used anniversaryTime.
            result += " " + getWeekdayName(nextAnniversaryTime)
        } else {
            // Any displayType other than 2 ignores nextAnniversaryTime and formats anniversaryTime
            // itself.
            if (dateType == 1) {
                result = DateUtil.format2("yyyy年MM月dd日", anniversaryTime)
            } else {
                result = LunarTextFormatter.formatTimestamp(anniversaryTime)
            }
            result += " " + getWeekdayName(anniversaryTime)
        }
        return result
    }

    /**
     * Gives the time from time2 up to time1 split into days, hours, minutes and seconds; equal or
     * reversed times give all zeros. Example: a diff of 90,061,000 ms gives 1 day (86,400,000),
     * then 3,661,000 left gives 1 hour, 61,000 gives 1 minute and 1,000 gives 1 second.
     */
    fun formatCountdown(time1: Long, time2: Long): String {
        if (time1 <= time2) {
            return String.format("%s天%s时%s分%s秒", 0, 0, 0, 0)
        }
        val diff = time1 - time2
        // The divisors are Int products; the largest, 86,400,000, fits in Int, and the division is
        // done in Long because diff is Long.
        val day = diff / (1000 * 60 * 60 * 24)
        val hour = diff % (1000 * 60 * 60 * 24) / (1000 * 60 * 60)
        val minute = diff % (1000 * 60 * 60) / (1000 * 60)
        val seconds = diff % (1000 * 60) / 1000
        return String.format("%s天%s时%s分%s秒", day, hour, minute, seconds)
    }

    /**
     * Maps Calendar.DAY_OF_WEEK of the timestamp to a fixed label, with an empty string for any
     * value outside the seven constants.
     */
    fun getWeekdayName(time: Long): String {
        val calendar = DateUtils.toCalendar(time)
        when (calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.MONDAY -> {
                return "星期一"
            }
            Calendar.TUESDAY -> {
                return "星期二"
            }
            Calendar.WEDNESDAY -> {
                return "星期三"
            }
            Calendar.THURSDAY -> {
                return "星期四"
            }
            Calendar.FRIDAY -> {
                return "星期五"
            }
            Calendar.SATURDAY -> {
                return "星期六"
            }
            Calendar.SUNDAY -> {
                return "星期日"
            }
            else -> return ""
        }
    }

    public fun uploadBackground(anniversaryID: Int, mediaInfo: MediaInfoBean) {
        // The body is created outside the chain and filled inside flatMap, so the update sends
        // only the resource id returned by this upload.
        val body = UpdateAnniversaryBody()
        OssManager.uploadWithAuth(mediaInfo, OssAuthProvider(uploadBody = OssUploadBody("anniversary_background")))
                .compose<BaseEntity<ResourcesBean>>(OssManager.singleTransformer(ResourcesBean::class.java))
                .flatMap<BaseEntity<*>> { resourcesEntity: BaseEntity<ResourcesBean> ->
                    body.background_image = resourcesEntity.data.id
                    // The update request runs only after the upload reply has been converted to
                    // BaseEntity<ResourcesBean>, so a failed upload never sends an update.
                    dataSource.api().updateAnniversary(anniversaryID, body)
                }
                .compose<BaseEntity<*>>(RxTransformers.asyncTransform())
                .compose<BaseEntity<*>>(RxTransformers.withProgressDialog(view))
                .subscribe(object : ApiCallback<BaseEntity<*>>(disposables,) {
                    override fun onSuccess(baseEntity: BaseEntity<*>) {
                        if (baseEntity.isSuccess) {
                            // Reloading after a successful update refreshes the view with server
                            // data.
                            this@AnniversaryPresenter.loadAnniversary(anniversaryID)
                        } else {
                            view.showToast(baseEntity.message)
                        }
                    }
                })
    }

    public fun updateReminderDays(anniversaryID: Int, reminderDays: List<Int>?) {
        val body = UpdateAnniversaryBody()
        // Same update-then-reload flow as uploadBackground, but the body carries only advance_day.
        body.advance_day = reminderDays
        dataSource.api().updateAnniversary(anniversaryID, body)
                .compose<BaseEntity<*>>(RxTransformers.asyncTransform())
                .compose<BaseEntity<*>>(RxTransformers.withProgressDialog(view))
                .subscribe(object : ApiCallback<BaseEntity<*>>(disposables,) {
                    override fun onSuccess(baseEntity: BaseEntity<*>) {
                        if (baseEntity.isSuccess) {
                            this@AnniversaryPresenter.loadAnniversary(anniversaryID)
                        } else {
                            view.showToast(baseEntity.message)
                        }
                    }
                })
    }

    // Ticks every 500 ms and pushes the date text and the countdown text to the view
    fun startCountdown(anniversaryEntity: AnniversaryEntity.AnniversaryDetailsEntity) {
        // Disposing the previous ticker stops repeated calls from leaving parallel tickers that
        // all push text to the view.
        if (disposable != null && !disposable!!.isDisposed()) {
            disposable!!.dispose()
        }
        // Reset so the recurring branch resolves a fresh next occurrence for this entity on its
        // first tick.
        baseTime = 0
        // An initial delay of 0 makes the first text appear at once rather than after 500 ms.
        Observable.interval(0, 500, TimeUnit.MILLISECONDS)
                .compose<Long>(RxTransformers.asyncTransform())
                .map {
                    // The entity date is in seconds and is scaled to milliseconds for every helper
                    // below.
                    val anniversaryDate = anniversaryEntity.date * 1000
                    // For method 1 the countdown is the time since the date (now minus date), so
                    // it grows each tick and shows zeros while the date is still ahead;
                    // displayType 1 means the 0 passed as next time is never read.
                    if (anniversaryEntity.method == 1) {
                        val anniversaryDateString = formatAnniversaryDate(anniversaryDate, 0,
                                anniversaryEntity.method, anniversaryEntity.date_type)
                        val countdownDate = formatCountdown(System.currentTimeMillis(), anniversaryDate)
                        Pair(anniversaryDateString, countdownDate)
                    } else {
                        val currentTimeMillis = System.currentTimeMillis()
                        // Recompute the next occurrence once the previous one has passed
                        if (baseTime < currentTimeMillis) {
                            // resolveDate runs on the first tick and again only after the cached
                            // occurrence has passed, not every 500 ms.
                            val toCalculateDate = LunarCalendar.resolveDate(anniversaryEntity.date_type, anniversaryDate)
                            baseTime = toCalculateDate.time
                        }
                        val anniversaryDateString = formatAnniversaryDate(anniversaryDate, baseTime,
                                anniversaryEntity.method, anniversaryEntity.date_type)
                        // Here the countdown is the time left until baseTime; only method 2 gets
                        // the next-occurrence date text in formatAnniversaryDate.
                        val countdownDate = formatCountdown(baseTime, System.currentTimeMillis())
                        Pair(anniversaryDateString, countdownDate)
                    }
                }
                .subscribe(object : Observer<Pair<String, String>> {
                    override fun onSubscribe(disposable: Disposable) {
                        // Registered both in the shared disposables set and in the field that the
                        // next startCountdown call disposes.
                        disposables.add(disposable)
                        this@AnniversaryPresenter.disposable = disposable
                    }

                    override fun onNext(result: Pair<String, String>) {
                        // first is the date text and second the countdown text, in the order the
                        // map step builds the Pair.
                        view.showTimes(result.first, result.second)
                    }

                    override fun onError(e: Throwable) {
                        // Errors are only printed; after onError the interval stream has ended, so
                        // the view stops receiving updates.
                        e.printStackTrace()
                    }

                    override fun onComplete() {

                    }
                })
    }
}
