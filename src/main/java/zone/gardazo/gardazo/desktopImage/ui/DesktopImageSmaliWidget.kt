/*
 * Draws the home-screen widget's picture on update broadcasts, date changes or direct calls to
 * updateAll. From a worker thread it requests a page of desktop images, loads the first item's
 * thumbnail as a rounded bitmap, and pushes the RemoteViews to every instance of this provider.
 * When UserSession.isAffectionZeroBoxed() is false, the request fails or the list is empty, a
 * bundled failure icon is shown instead. Each path ends in applyViews, which attaches the click
 * intent and performs the actual widget update.
 */
package zone.gardazo.gardazo.desktopImage.ui

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.RemoteViews
import io.reactivex.Observer
import com.bumptech.glide.Glide
import io.reactivex.disposables.Disposable
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RoundedCornersTransform
import kotlin.concurrent.thread
import app.net.ApiClient
import app.core.DensityUtils
import app.core.PrefKeys
import app.core.Prefs
import app.core.UserSession
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.common.ui.WebCallActivity

/**
 * 桌面相册小部件
 */
class DesktopImageSmaliWidget : AppWidgetProvider() {

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        // super.onReceive may already route update broadcasts to onUpdate; this check also sends
        // DATE_CHANGED there, passing null ids because updateAll updates by component name rather
        // than by id.
        if (intent!!.action == "android.appwidget.action.APPWIDGET_UPDATE"
            || intent.action == "android.intent.action.DATE_CHANGED"
        ) {
            onUpdate(context, AppWidgetManager.getInstance(context), null)
        }
    }

    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // context is nullable in this signature, so the refresh is skipped when it is missing;
        // appWidgetIds are ignored since applyViews addresses all instances at once.
        if (context != null) {
            updateAll(context)
        }
    }

    companion object {
        /**
         * 在后台线程加载图片并更新小部件
         */
        @JvmStatic
        fun updateAll(context: Context) {
            // Glide's submit().get() blocks until the image is ready, so the whole refresh runs on
            // a new thread; the views object built here is shared by the observer callbacks below.
            thread(start = true) {
                val views = RemoteViews(context.packageName, R.layout.app_widget_desktop_image)
                // When this check is false, no request is made and the failure icon is applied
                // directly.
                if (UserSession.isAffectionZeroBoxed()) {
                    // The first argument is 4 while DESKTOP_IMAGE_SYNC_SELF is on (default true)
                    // and 2 when it is off; only the first entry of the returned page is used.
                    ApiClient.getInstance()
                            .userApi
                            .getDesktopImages(
                                if (Prefs.getBoolean(
                                        PrefKeys.DESKTOP_IMAGE_SYNC_SELF,
                                        true
                                    )
                                ) 4 else 2, null
                            )
                            .map { result ->
                                return@map if (result.isSuccess && result.data.desktop_shares_paginate.data.isNotEmpty()) {
                                    // The thumbnail is loaded synchronously, sized to 152 dp
                                    // square with 20 dp corners, so map emits a ready bitmap; an
                                    // exception from the load is passed on to onError.
                                    val url =
                                        result.data.desktop_shares_paginate.data[0].image.thumb_url

                                    //加载小图
                                    Glide.with(context)
                                            .asBitmap()
                                            .load(
                                                url
                                            )
                                            .override(
                                                DensityUtils.dp2px(context, 152f),
                                                DensityUtils.dp2px(context, 152f)
                                            )
                                            .transform(
                                                RoundedCornersTransform(
                                                    DensityUtils.dp2px(
                                                        context,
                                                        20f
                                                    )
                                                )
                                            )
                                            .submit()
                                            .get()
                                } else {//如果没有图片
                                    // A result that is not successful, or a successful one with an
                                    // empty list, yields the failure icon as a normal value, so
                                    // onNext sets it and onComplete applies it.
                                    BitmapFactory.decodeResource(
                                        context.resources,
                                        R.drawable.icon_failure
                                    )
                                }

                            }
                            .subscribe(object : Observer<Bitmap> {
                                override fun onSubscribe(d: Disposable) {
                                }

                                override fun onNext(bitmap: Bitmap) {
                                    // Only stores the bitmap in the views; the widget itself
                                    // changes once onComplete calls applyViews.
                                    views.setImageViewBitmap(R.id.iv_picture, bitmap)
                                }

                                override fun onComplete() {
                                    applyViews(context, views)
                                }

                                override fun onError(e: Throwable) {
                                    // Covers request failures and exceptions thrown inside map, so
                                    // the widget still receives the failure icon instead of
                                    // keeping its old picture.
                                    val bitmap = BitmapFactory.decodeResource(
                                        context.resources, R.drawable.icon_failure
                                    )
                                    views.setImageViewBitmap(R.id.iv_picture, bitmap)
                                    applyViews(context, views)
                                }
                            })
                } else {
                    val bitmap =
                        BitmapFactory.decodeResource(context.resources, R.drawable.icon_failure)
                    views.setImageViewBitmap(R.id.iv_picture, bitmap)

                    // Applies the failure icon right away, as no request was started.
                    applyViews(context, views)
                }
            }
        }

        /**
         * 应用小部件
         */
        private fun applyViews(context: Context, views: RemoteViews) {
            //打开页面
            views.setOnClickPendingIntent(
                R.id.tv_call,
                PendingIntent.getActivity(
                    context,
                    102,
                    Intent(context, WebCallActivity::class.java),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            val manager = AppWidgetManager.getInstance(context)
            val componentName = ComponentName(context, DesktopImageSmaliWidget::class.java)
            try {
                // Updating by ComponentName replaces the views on every placed instance of this
                // provider; anything thrown here is only printed, so a failed update leaves the
                // old picture.
                manager.updateAppWidget(componentName, views)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

    }
}
