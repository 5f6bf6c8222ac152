/*
 * Binds each notification row and shows an empty-state image and text when there are no items. A
 * row gets a timestamp whose format depends on how close the item is to server time, plus its
 * title. A supported item shows the joined text of its type-1 content parts. Any other item shows
 * a fixed upgrade prompt whose last three characters are an orange, clickable span that opens the
 * app's store page through the shared MarketSpan.
 */
package zone.gardazo.gardazo.talrolin.adapter

import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import app.core.ActivityStack
import app.core.DateUtil
import app.core.DateUtils
import app.core.ProcessNames
import app.core.ResourceUtils
import app.core.ServerTime
import app.core.ToastUtil
import app.ui.view.getDrawable3
import app.ui.view.getString3
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.databinding.ItemTalroLinMessageNotificationBinding
import zone.gardazo.gardazo.entity.TalroLinNotificationListEntity

/**
 * ## 爱情圈消息通知
 * */
class TalroLinMessageNotificationAdapter : BaseAdapter<TalroLinNotificationListEntity.Data>() {
	
	/**
	 * Enables the empty placeholder and registers NotificationItem as the only item type.
	 */
	init {
		enableEmpty(true, DefEmptyItem(R.drawable.empty_no_notice.getDrawable3(), R.string.empty_no_notification.getString3()))
		addItemType(NotificationItem())
	}
	
	inner class NotificationItem : BindingItem<ItemTalroLinMessageNotificationBinding>() {
		
		override fun bindItem(holder: BindingViewHolder<ItemTalroLinMessageNotificationBinding>, position: Int) {
			holder.binding.run {
				val itemData = items[position]
				
				// created_at is multiplied by 1000 before every date call, so it is handled as
				// seconds. The today check must come first because a same-day item is also
				// same-year. For example, an item from earlier this year but not today gets "MM/dd
				// HH:mm".
				val isToday = DateUtils.isSameDay(DateUtils.toDate(itemData.created_at * 1000), DateUtils.toDate(ServerTime.currentTime()))
				val isSameYear = DateUtils.isSameYear(DateUtils.toDate(itemData.created_at * 1000), DateUtils.toDate(ServerTime.currentTime()))
				if (isToday) {
					dateText.text = DateUtil.format2("HH:mm", itemData.created_at * 1000)
				} else if (isSameYear) {
					dateText.text = DateUtil.format2("MM/dd HH:mm", itemData.created_at * 1000)
				} else {
					dateText.text = DateUtil.format2("yyyy/MM/dd HH:mm", itemData.created_at * 1000)
				}
				
				titleText.text = itemData.title
				
				if (itemData.isSupport) {
					val sb = StringBuilder()
					// Only parts with type 1 are appended and other types are skipped. An empty
					// contents list leaves the text blank.
					itemData.contents.forEach {
						if (it.type == 1) {
							sb.append(it.text)
						}
					}
					contentText.text = sb
				} else {
					val content = "未知消息类型，请升级至最新版本查看哦～去升级"
					val spannableString = SpannableString(content)
					// The range from length minus 3 to length covers the last three characters, so
					// these offsets must change if the prompt text changes.
					spannableString.setSpan(marketSpan, content.length - 3, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
					spannableString.setSpan(
						ForegroundColorSpan(ResourceUtils.getColor(R.color.orange)),
						content.length - 3,
						content.length,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
					)
					// Without LinkMovementMethod, the ClickableSpan would not receive taps.
					contentText.movementMethod = LinkMovementMethod.getInstance()
					contentText.text = spannableString
				}
			}
			
		}
		
		/**
		 * One span instance is shared by every row this item binds.
		 */
		val marketSpan = MarketSpan()
		
		inner class MarketSpan : ClickableSpan() {
			override fun onClick(widget: View) {
				// If no activity is on top, the click is ignored.
				val activity = ActivityStack.getInstance().topActivity ?: return
				try {
					val intent = Intent(Intent.ACTION_VIEW)
					intent.data = Uri.parse("market://details?id=zone.gardazo.gardazo")
					// The store intent is started only when something can resolve it. Otherwise,
					// or when an exception is thrown, a toast is shown instead.
					if (ProcessNames.canResolveIntent(activity, intent)) {
						activity.startActivity(intent)
					} else {
						ToastUtil.showOnMainThread(activity, "未安装应用商店")
					}
				} catch (e: Exception) {
					e.printStackTrace()
					ToastUtil.showOnMainThread(activity, "未安装应用商店")
				}
			}
			
			override fun updateDrawState(ds: TextPaint) {
				super.updateDrawState(ds)
			}
		}
	}
}
