/*
 * Shows a full-screen, swipeable preview of chat backgrounds, with one action button below the
 * pages. The init block sets the content view, stretches the window to full screen and then wires
 * the pager, in that order. Each page change redraws the button from the current item and
 * usedBackgroundId, showing it as in use, ready to use, or priced in coins. A tap on the button
 * calls callback.onUse for unlocked items and onUnlock for the rest. The owner can change
 * usedBackgroundId through setUsedBackgroundId and must then call refresh to redraw.
 */
package zone.gardazo.gardazo.chat.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import app.core.ConstantKey
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.base.SafeDialog
import zone.lovebook.lovebook.databinding.DialogChatBackgroundPreviewBinding
import zone.gardazo.gardazo.entity.ChatBackgroundListEntity.SecretChatBackgroundsEntity

class ChatBackgroundPreviewDialog(
    context: Context, private val backgrounds: List<SecretChatBackgroundsEntity>,
    private val initialPosition: Int,
    private var usedBackgroundId: Int, private val callback: BackgroundCallback
) : SafeDialog(
    context
) {
    private val binding by lazy { DialogChatBackgroundPreviewBinding.inflate(layoutInflater) }

    private fun initView() {
        with(binding) {
            viewPager.adapter = object : BaseAdapter<SecretChatBackgroundsEntity>(backgrounds) {
                init {
                    addItemType(ChatBackgroundPreviewItem())
                }

                inner class ChatBackgroundPreviewItem :
                    LayoutItem<ChatBackgroundPreviewItem.ViewHolder>() {
                    override fun getLayoutRes(): Int {
                        // The item view is built in code in inflateView, not from a layout
                        // resource.
                        return 0
                    }

                    override fun inflateView(parent: ViewGroup?): View {
                        val imageView = ImageView(context)
                        imageView.layoutParams =
                            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, -1)
                        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                        return imageView
                    }

                    override fun newViewHolder(itemView: View?): ViewHolder {
                        return ViewHolder(itemView as ImageView)
                    }


                    inner class ViewHolder(val imageView: ImageView) :
                        BaseViewHolder(imageView) {
                        override fun bind(position: Int) {
                            val entity = items[position]
                            Glide.with(context).load(entity.detail_image.url)
                                .apply(ConstantKey.obtain())
                                .into(imageView)
                        }
                    }
                }
            }
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    refreshState()
                }
            })
            // The jump is not animated; initialPosition must be a valid index into backgrounds.
            viewPager.setCurrentItem(initialPosition, false)
            // Called directly so the button matches the starting page without waiting for a
            // page-change callback.
            refreshState()
            root.setOnClickListener { dismiss() }
            stateText.setOnClickListener {
                // Uses the page showing at tap time, so an unlocked item that is already in use
                // still triggers onUse.
                val item = backgrounds[viewPager.currentItem]
                if (item.has_been_unlocked) {
                    callback.onUse(item)
                } else {
                    callback.onUnlock(item)
                }
            }
        }
    }

    private fun refreshState() {
        // Indexes backgrounds directly, so the list must not be empty.
        val item = backgrounds[binding.viewPager.currentItem]
        // -1 means no background is in use. Example: with usedBackgroundId 5, the item with id 5
        // gets the green in-use state, an unlocked item with id 7 gets the use-now label, and a
        // locked one shows its lb_cost next to the coin icon.
        if (usedBackgroundId != -1 && usedBackgroundId == item.id) {
            binding.stateLayout.setBackgroundResource(R.drawable.shape_bg_round_648c90_18)
            binding.stateText.setTextColor(
                ContextCompat.getColor(
                    context, R.color.color_46C01B
                )
            )
            binding.coinImg.visibility = View.GONE
            binding.stateText.text = "使用中"
        } else {
            binding.stateLayout.setBackgroundResource(R.drawable.shape_bg_round_5daafb_18)
            binding.stateText.setTextColor(
                ContextCompat.getColor(
                    context, R.color.white
                )
            )
            if (item.has_been_unlocked) {
                binding.coinImg.visibility = View.GONE
                binding.stateText.text = "立即使用"
            } else {
                binding.coinImg.visibility = View.VISIBLE
                binding.stateText.text = item.lb_cost.toString()
            }
        }
    }

    fun refresh() {
        refreshState()
    }

    fun setUsedBackgroundId(usedBackgroundId: Int) {
        // Stores the id without redrawing; call refresh afterwards to update the button.
        this.usedBackgroundId = usedBackgroundId
    }

    interface BackgroundCallback {
        fun onUse(chatBackground: SecretChatBackgroundsEntity)
        fun onUnlock(chatBackground: SecretChatBackgroundsEntity)
    }

    init {
        setContentView(binding.root)
        window?.setLayout(-1, -1)
        initView()
    }
}
