/*
 * An adapter over Int items that registers no item types of its own; its only content is a nested
 * holder class built on the base adapter's view holder.
 */
package zone.gardazo.gardazo.chat.adapter

import android.view.View
import zone.gardazo.gardazo.base.BaseAdapter

class ChatNotificationHelpAdapter : BaseAdapter<Int>() {
    class ChatNotificationHelpItem {
        class ViewHolder protected constructor(view: View) : BaseAdapter.BaseViewHolder(view) {
            override fun bind(position: Int) {
                throw NullPointerException()
            }
        }
    }
}
