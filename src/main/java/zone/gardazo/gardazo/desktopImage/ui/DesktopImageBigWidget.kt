/*
 * Renders the newest shared desktop image as the background of a home-screen widget. refreshWidget
 * builds a RemoteViews on a background thread. When the session check passes, it fetches the image
 * list, loads the first thumbnail as a rounded square bitmap, and falls back to a bundled drawable
 * otherwise. pushToWidget then attaches a click intent that opens WebCallActivity and applies the
 * views to every instance of this provider. Refreshes come from widget update broadcasts, from
 * date changes, and from DesktopImageActivity after a send.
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

import com.bumptech.glide.Glide

import app.core.DensityUtils
import app.core.PrefKeys
import app.core.Prefs
import app.core.UserSession

import io.reactivex.disposables.Disposable

import kotlin.concurrent.thread

import app.net.ApiClient

import io.reactivex.Observer

import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RoundedCornersTransform

import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.common.ui.WebCallActivity

class DesktopImageBigWidget : AppWidgetProvider() {
    companion object {
        @JvmStatic
        fun refreshWidget(context: Context) {
            // A fresh RemoteViews is built on each refresh, filled on the worker thread, and
            // pushed once.
            val views = RemoteViews(context.packageName, R.layout.layout_desktop_image_bg)

            // The image is loaded synchronously, so run off the calling thread
            thread {
                val isBinding = UserSession.isAffectionZeroBoxed()
                if (isBinding) {
                    // The stored preference defaults to true, which selects 4, while false selects
                    // 2.
                    val ownerType = if (Prefs.getBoolean(PrefKeys.DESKTOP_IMAGE_SYNC_SELF, true)) 4 else 2
                    ApiClient.getInstance().userApi.getDesktopImages(ownerType, null)
                        .map {
                            // A failed response or an empty list still emits a bitmap, namely the
                            // bundled default, so the widget is always updated.
                            if (it.isSuccess && it.data.desktop_shares_paginate.data.isNotEmpty()) {
                                val thumbUrl = it.data.desktop_shares_paginate.data[0].image.thumb_url
                                // The target size is 325 dp in pixels. At a density of 2 this
                                // gives 650×650 with 40 px corners from the 20 dp radius.
                                val size = DensityUtils.dpToPx(context, 325f)
                                val bitmap = Glide.with(context)
                                    .asBitmap().load(thumbUrl)
                                    .override(size, size)
                                    .transform(RoundedCornersTransform(DensityUtils.dpToPx(context, 20f)))
                                    .submit().get()
                                bitmap
                            } else {
                                BitmapFactory.decodeResource(context.resources, R.drawable.common_desktop_image_bg)
                            }
                        }.subscribe(object : Observer<Bitmap> {
                            override fun onSubscribe(d: Disposable) {}
                            // onNext only stores the bitmap, and the widget is pushed once in
                            // onComplete.
                            override fun onNext(bitmap: Bitmap) {
                                views.setImageViewBitmap(R.id.widget_bg_img, bitmap)
                            }
                            override fun onComplete() {
                                pushToWidget(context, views)
                            }
                            override fun onError(e: Throwable) {
                                // Any error in the request or in the mapping shows the default
                                // image instead of leaving the widget stale.
                                val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.common_desktop_image_bg)
                                views.setImageViewBitmap(R.id.widget_bg_img, bitmap)
                                pushToWidget(context, views)
                            }
                        })
                } else {
                    val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.common_desktop_image_bg)
                    views.setImageViewBitmap(R.id.widget_bg_img, bitmap)
                    pushToWidget(context, views)
                }
            }
        }

        private fun pushToWidget(context: Context, views: RemoteViews) {
            val intent = Intent(context, WebCallActivity::class.java)
            // FLAG_UPDATE_CURRENT reuses the existing PendingIntent for this request code and
            // intent and updates its extras.
            val pendingIntent = PendingIntent.getActivity(context, 101, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            views.setOnClickPendingIntent(R.id.widget_layout, pendingIntent)
            // Updating through the provider's ComponentName applies the same views to every placed
            // instance at once.
            val provider = ComponentName(context, DesktopImageBigWidget::class.java)
            val manager = AppWidgetManager.getInstance(context)
            manager.updateAppWidget(provider, views)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        // A date change is handled like a normal update. The null widget IDs are never read,
        // because refreshWidget updates by ComponentName.
        if (intent!!.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE || intent.action == Intent.ACTION_DATE_CHANGED) {
            onUpdate(context, AppWidgetManager.getInstance(context), null)
        }
    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // Without a context no RemoteViews can be built, so the refresh is skipped.
        if (context != null) {
            refreshWidget(context)
        }
    }
}
