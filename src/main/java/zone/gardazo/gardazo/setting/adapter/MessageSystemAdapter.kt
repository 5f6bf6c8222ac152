/*
 * Maps each MessageBean in the list to one of two row layouts by isSystemTextModule. Every row
 * gets the title and a formatted created_at time, and only text rows get the body.
 */
package zone.gardazo.gardazo.setting.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.DateUtil
import zone.gardazo.gardazo.databinding.ItemMessageSystemNotSupportBinding
import zone.gardazo.gardazo.databinding.ItemMessageSystemTextBinding
import zone.gardazo.gardazo.entity.MessageBean

/** System messages: text messages show title, body and time; other kinds the not-supported row. */
class MessageSystemAdapter(private val messages: List<MessageBean>) : RecyclerView.Adapter<MessageSystemAdapter.Holder>() {
    /**
     * Both layouts expose titleText, contentText and dateText, so one holder type serves both view
     * types.
     */
    class Holder(root: View, val title: TextView, val content: TextView, val date: TextView) : RecyclerView.ViewHolder(root)

    /**
     * View type 0 is a text message and 1 is any other kind; onCreateViewHolder and
     * onBindViewHolder both branch on these two values.
     */
    override fun getItemViewType(position: Int) = if (messages[position].isSystemTextModule) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) ItemMessageSystemTextBinding.inflate(inflater, parent, false).run { Holder(root, titleText, contentText, dateText) }
        else ItemMessageSystemNotSupportBinding.inflate(inflater, parent, false).run { Holder(root, titleText, contentText, dateText) }
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val message = messages[position]
        holder.title.text = message.title
        // Non-text rows only reuse holders of their own view type, so their content view is never
        // set here and keeps what its layout shows.
        if (getItemViewType(position) == 0) holder.content.text = message.conversationContent
        holder.date.text = DateUtil.formatSmart(message.created_at)
    }

    override fun getItemCount() = messages.size
}
