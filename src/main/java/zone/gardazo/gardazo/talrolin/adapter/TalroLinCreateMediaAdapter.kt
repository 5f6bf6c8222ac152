/*
 * Binds the media picked for a new post (images, videos and audio clips) to three item layouts,
 * chosen from each bean's type code. Clicks are turned into `MediaListener` calls. A position is
 * resolved from the holder only at click time and dropped if it is no longer valid. Video
 * thumbnails are built asynchronously and applied only if the holder still shows the same file.
 * Audio holders implement `RecyclerAudioController.AudioItemHolder`, so the optional controller
 * can switch their icon between loading, playing and idle, and can read the clip path.
 */
package zone.gardazo.gardazo.talrolin.adapter

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ui.listener.ClickListener
import com.bumptech.glide.Glide
import app.core.ThumbnailExtractor
import app.ui.view.dp2px
import app.ui.view.getDrawable
import app.ui.view.getDrawableCompat
import kotlin.math.min
import com.scwang.smart.drawable.ProgressDrawable as LoadingDrawable
import kotlin.math.roundToInt
import app.ui.view.getAppDrawable
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.databinding.ItemTalroLinCreateImageBinding
import zone.gardazo.gardazo.databinding.ItemTalroLinCreateVideoBinding
import zone.gardazo.gardazo.entity.MediaInfoBean
import zone.gardazo.gardazo.utils.RecyclerAudioController

/**
 * Adapter for the media picked before uploading a new love circle post.
 */
class TalroLinCreateMediaAdapter(data: List<MediaInfoBean>, val audioController: RecyclerAudioController? = null) :
    BaseAdapter<MediaInfoBean>(data) {

    companion object

    interface MediaListener {

        /**
         * Called when the root view of an item is clicked.
         */
        fun onPreview()

        /**
         * Called when the media view of the item at [position] is clicked.
         */
        fun onPlay(position: Int)

        /**
         * Called when the delete button of the item at [position] is clicked.
         */
        fun onDelete(position: Int)
    }

    /**
     * Optional receiver for preview, play and delete events. While it is null, those taps are
     * ignored. Audio playback toggling goes to `audioController` instead.
     */
    var listener: MediaListener? = null

    init {
        addItemType(ImageItem())
        addItemType(VideoItem())
        addItemType(AudioItem())
    }

    /**
     * Type codes 1, 2 and 3 map directly to the IDs passed to ImageItem, VideoItem and AudioItem.
     * Any other code is left to the base adapter's default type.
     */
    override fun getItemType(position: Int): Int {
        return when (items[position].type) {
            1 -> 1
            2 -> 2
            3 -> 3
            else -> super.getItemType(position)
        }
    }

    /**
     * The image item.
     */
    inner class ImageItem : BindingItem<ItemTalroLinCreateImageBinding>(1) {

        override fun bindItem(
            holder: BindingViewHolder<ItemTalroLinCreateImageBinding>,
            position: Int
        ) {
            val viewBinding = holder.binding
            val multimediaBean = items[position]
            // Only the picked file path is loaded. Recycled image views get their new image from
            // Glide replacing the old request on the same target.
            Glide.with(context)
                .load(multimediaBean.path)
                .into(viewBinding.imageView)
        }

        override fun initViewHolder(holder: BindingViewHolder<ItemTalroLinCreateImageBinding>) {
            super.initViewHolder(holder)
            holder.binding.imageView.setOnClickListener(
                ClickListener { view -> onImageClick(holder, this@TalroLinCreateMediaAdapter, view) })
            holder.binding.deleteBtn.setOnClickListener(
                ClickListener { view -> onDeleteClick(holder, this@TalroLinCreateMediaAdapter, view) })
            holder.binding.root.setOnClickListener(
                ClickListener { view -> onRootClick(this@TalroLinCreateMediaAdapter, view) })
        }

        /**
         * Uses the holder's current adapter position rather than the one from bind time. If the
         * row was removed or moved, an invalid position is dropped instead of being reported to
         * the listener.
         */
        private fun onImageClick(holder: BindingViewHolder<ItemTalroLinCreateImageBinding>, mAdapter: TalroLinCreateMediaAdapter, view: View) {
            val position = holder.bindingAdapterPosition
            if (mAdapter.isValidPosition(position)) {
                mAdapter.listener?.onPlay(position)
            }
        }

        private fun onDeleteClick(holder: BindingViewHolder<ItemTalroLinCreateImageBinding>, mAdapter: TalroLinCreateMediaAdapter, view: View) {
            val position = holder.bindingAdapterPosition
            if (mAdapter.isValidPosition(position)) {
                mAdapter.listener?.onDelete(position)
            }
        }

        /**
         * Root taps carry no position. The listener is only told to open the preview.
         */
        private fun onRootClick(mAdapter: TalroLinCreateMediaAdapter, view: View) {
            mAdapter.listener?.onPreview()
        }
    }

    /**
     * The video item.
     */
    inner class VideoItem : BindingItem<ItemTalroLinCreateVideoBinding>(2) {

        override fun bindItem(
            holder: BindingViewHolder<ItemTalroLinCreateVideoBinding>,
            position: Int
        ) {
            val viewBinding = holder.binding
            val multimediaBean = items[position]
            // A default thumbnail is set before the async work starts. Without it, a recycled
            // holder would keep showing the previous video's frame until the callback arrives.
            Glide.with(context)
                .load(getAppDrawable(R.drawable.ic_module_recyclerview_video_default_thumbnail))
                .into(viewBinding.imageView)
            // The callback can fire after this holder has been rebound to another item. Each
            // branch therefore checks `isStillBound` first and returns without touching the view
            // when the row changed.
            ThumbnailExtractor
                .generateThumbnail(context, multimediaBean.path, object : ThumbnailExtractor.ThumbnailCallback<String> {

                    override fun onFailure(e: Throwable) {
                        if (!isStillBound(holder, multimediaBean)) return
                        Glide.with(context)
                            .load(getAppDrawable(R.drawable.ic_module_video_default_thumbnail))
                            .into(viewBinding.imageView)
                    }

                    override fun onSuccess(s: String) {
                        if (!isStillBound(holder, multimediaBean)) return
                        Glide.with(context)
                            .load(s)
                            .error(getAppDrawable(R.drawable.ic_module_video_default_thumbnail))
                            .into(viewBinding.imageView)
                    }
                })
            // The duration is in milliseconds and is truncated to whole seconds. For example,
            // 75400 ms gives 75 s, so 1 minute and 15 seconds, shown as "01:15".
            val duration = multimediaBean.duration / 1000
            val minuteCount = duration / 60
            val secondCount = duration % 60
            var durationText = ""
            // Values under 10 are zero-padded to two digits. Minutes are not capped, so a video of
            // 100 minutes or more shows three minute digits.
            durationText += if (minuteCount >= 10) {
                minuteCount.toString()
            } else {
                "0$minuteCount"
            }
            durationText += ":"
            durationText += if (secondCount >= 10) {
                secondCount.toString()
            } else {
                "0$secondCount"
            }
            viewBinding.durationText.text = durationText
        }

        override fun initViewHolder(holder: BindingViewHolder<ItemTalroLinCreateVideoBinding>) {
            super.initViewHolder(holder)
            holder.binding.imageView.setOnClickListener(
                ClickListener { view -> onImageClick(holder, this@TalroLinCreateMediaAdapter, view) })
            holder.binding
                .deleteBtn
                .setOnClickListener(ClickListener { view -> onDeleteClick(holder, this@TalroLinCreateMediaAdapter, view) })
            holder.binding
                .root
                .setOnClickListener(ClickListener { view -> onRootClick(this@TalroLinCreateMediaAdapter, view) })
        }

        /**
         * A holder counts as still bound only if its current position is valid and the item there
         * has the same path as the bean the request was started for. Two items with the same path
         * pass this check.
         */
        private fun isStillBound(holder: BindingViewHolder<ItemTalroLinCreateVideoBinding>, bean: MediaInfoBean): Boolean {
            val current = holder.bindingAdapterPosition
            return isValidPosition(current) && items[current].path == bean.path
        }

        private fun onImageClick(holder: BindingViewHolder<ItemTalroLinCreateVideoBinding>, mAdapter: TalroLinCreateMediaAdapter, view: View) {
            val position = holder.bindingAdapterPosition
            if (mAdapter.isValidPosition(position)) {
                mAdapter.listener?.onPlay(position)
            }
        }

        private fun onDeleteClick(holder: BindingViewHolder<ItemTalroLinCreateVideoBinding>, mAdapter: TalroLinCreateMediaAdapter, view: View) {
            val position = holder.bindingAdapterPosition
            if (mAdapter.isValidPosition(position)) {
                mAdapter.listener?.onDelete(position)
            }
        }

        private fun onRootClick(mAdapter: TalroLinCreateMediaAdapter, view: View) {
            mAdapter.listener?.onPreview()
        }
    }

    /**
     * The audio item.
     */
    inner class AudioItem : LayoutItem<AudioItem.ViewHolder>(3) {

        override fun getLayoutRes(): Int {
            return R.layout.item_love_circle_create_audio
        }

        override fun newViewHolder(itemView: View): ViewHolder {
            return ViewHolder(itemView)
        }

        /**
         * Built from a raw layout rather than a binding. It also serves as the controller's handle
         * for a single audio row.
         */
        inner class ViewHolder(itemView: View) : BaseViewHolder(itemView), RecyclerAudioController.AudioItemHolder {

            /**
             * The `!!` makes holder creation fail immediately if the layout lacks any of these
             * IDs, rather than failing later in a click or bind.
             */
            val durationText: TextView = itemView.findViewById<TextView>(R.id.duration)!!
            val iconImage: ImageView = itemView.findViewById<ImageView>(R.id.icon)!!
            val container: ViewGroup = itemView.findViewById<ViewGroup>(R.id.container)!!
            val deleteButton: View = itemView.findViewById<View>(R.id.deleteButton)!!

            init {
                // Listeners are attached once per holder, in init. Each receives the outer adapter
                // and this holder, so the position is looked up only when the tap happens.
                container.setOnClickListener(ClickListener { view -> onContainerClick(this@TalroLinCreateMediaAdapter, this, view) })
                deleteButton.setOnClickListener(ClickListener { view -> onDeleteClick(this@TalroLinCreateMediaAdapter, this, view) })
                itemView.setOnClickListener(ClickListener { view -> onItemClick(this@TalroLinCreateMediaAdapter, view) })
            }

            @Suppress("UNUSED_PARAMETER")
            private fun onContainerClick(mAdapter: TalroLinCreateMediaAdapter, holder: ViewHolder, view: View) {
                // Passes this holder to the controller. When no controller was supplied, tapping
                // the clip does nothing.
                mAdapter.audioController?.togglePlayback(holder)
            }

            @Suppress("UNUSED_PARAMETER")
            private fun onDeleteClick(mAdapter: TalroLinCreateMediaAdapter, holder: ViewHolder, view: View) {
                if (mAdapter.isValidPosition(holder.bindingAdapterPosition)) {
                    mAdapter.listener?.onDelete(holder.bindingAdapterPosition)
                }
            }

            @Suppress("UNUSED_PARAMETER")
            private fun onItemClick(mAdapter: TalroLinCreateMediaAdapter, view: View) {
                mAdapter.listener?.onPreview()
            }

            /**
             * A fresh loading drawable is created and started on every call. `reset` stops it
             * again.
             */
            override fun showLoading() {
                val loadingDrawable = LoadingDrawable()
                iconImage.setImageDrawable(loadingDrawable)
                loadingDrawable.start()
            }

            override fun showPlaying() {
                iconImage.setImageDrawable(getDrawable(R.drawable.anim_pause_audio_to_play_audio))
                (iconImage.drawable as AnimationDrawable).start()
            }

            override val view: View get() {
                return itemView
            }

            /**
             * Worked example: 125400 ms rounds to 125 s, so 2 minutes and 5 seconds, shown as
             * 2'5''. A 40 s clip shows only 40''. Seconds are not zero-padded.
             */
            override fun bind(position: Int) {
                val duration = items[position].duration
                val second = (duration / 1000f).roundToInt()
                val minute = second / 60
                val displaySecond = second % 60
                if (minute == 0) {
                    durationText.text = String.format("%s''", displaySecond)
                } else {
                    durationText.text = String.format("%s'%s''", minute, displaySecond)
                }
                // The container grows with the duration, up to 120 seconds.
                val containerView = container
                // The width grows 4.175 dp per second on a 225 dp base and stops growing at 120 s.
                // A 10 s clip is 266.75 dp wide; anything of 120 s or longer is 726 dp.
                val width = 225 + min(120, second) * 4.175f
                val params: ViewGroup.LayoutParams = containerView.layoutParams
                params.width = dp2px(context, width)
                containerView.layoutParams = params
            }

            /**
             * Resolves the path from the holder's current position each time it is read. A
             * detached or removed row yields the elvis fallback instead of another row's file.
             */
            override val dataSource: String get() {
                var dataSource: String? = null
                if (this@TalroLinCreateMediaAdapter.isValidPosition(bindingAdapterPosition)) {
                    dataSource = items[bindingAdapterPosition].path
                }
                return dataSource ?: ""
            }

            /**
             * Whichever animation is running, the playing one or the loading one, is stopped
             * before the icon is swapped back to the idle image. This keeps a finished or recycled
             * row from animating in the background.
             */
            override fun reset() {
                val drawable = iconImage.drawable
                if (drawable is AnimationDrawable) {
                    drawable.stop()
                } else if (drawable is LoadingDrawable) {
                    drawable.stop()
                }
                iconImage.setImageDrawable(getDrawableCompat(context, R.drawable.ic_audio_item_unplay))
            }
        }
    }
}
