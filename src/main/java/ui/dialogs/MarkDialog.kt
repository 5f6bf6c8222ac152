/*
 * Shows a rating dialog with a message and five star images. Tapping star n fills stars 1 to n
 * and, one second later, passes n to the rating listener. Touching outside does not cancel it, and
 * setBackPressBlocked(true) is applied. The close button logs an event and dismisses. onStart
 * grays all five stars each time the dialog starts, and a busy flag blocks a second rating until
 * the delayed delivery has run.
 */
package ui.dialogs

import android.content.Context
import android.view.View
import android.view.WindowManager
import app.callback.ResultCallback
import app.core.EventTracker
import app.core.ResourceUtils
import app.ui.listener.ClickListener
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.SafeDialog
import zone.lovebook.lovebook.databinding.DialogMarkBinding

/**
 * 评分弹窗
 */
class MarkDialog(context: Context, private val message: String) : SafeDialog(context),
    View.OnClickListener {
    private val binding: DialogMarkBinding
    /**
     * Set in submitRating and cleared in notifyRating after the listener is called. While it is
     * true, star taps still repaint stars, but they submit nothing.
     */
    private var busy = false
    private var ratingListener: ResultCallback<Int>? = null

    init {
        binding = DialogMarkBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
    }

    private fun setupViews() {
        // Full screen width, with the height fitted to the content.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        setCanceledOnTouchOutside(false)
        setBackPressBlocked(true)

        binding.messageText.text = message
        // Close uses a lambda. The five stars share ClickListener(this), so their taps are told
        // apart in onClick.
        binding.closeBtn.setOnClickListener { onCloseClick(it) }
        binding.star1Img.setOnClickListener(ClickListener(this))
        binding.star2Img.setOnClickListener(ClickListener(this))
        binding.star3Img.setOnClickListener(ClickListener(this))
        binding.star4Img.setOnClickListener(ClickListener(this))
        binding.star5Img.setOnClickListener(ClickListener(this))
    }

    private fun onCloseClick(v: View?) {
        EventTracker.event("mark_mark_close").send()
        dismiss()
    }

    /**
     * May be null; a rating delivered while it is null is dropped, but busy is still cleared.
     */
    fun setRatingListener(listener: ResultCallback<Int>?) {
        ratingListener = listener
    }

    private fun notifyRating(count: Int) {
        ratingListener?.onResult(count)
        busy = false
    }

    /**
     * Only stars up to the tapped one are set here; higher stars keep whatever image they already
     * had. Example: tapping star3Img fills stars 1, 2 and 3 and submits 3.
     */
    override fun onClick(v: View) {
        if (v == binding.star1Img) {
            binding.star1Img.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.ic_star_icon))
            submitRating(1)

        } else if (v == binding.star2Img) {
            binding.star1Img.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.ic_star_icon))
            binding.star2Img.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.ic_star_icon))
            submitRating(2)

        } else if (v == binding.star3Img) {
            binding.star1Img.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.ic_star_icon))
            binding.star2Img.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.ic_star_icon))
            binding.star3Img.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.ic_star_icon))
            submitRating(3)

        } else if (v == binding.star4Img) {
            binding.star1Img.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.ic_star_icon))
            binding.star2Img.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.ic_star_icon))
            binding.star3Img.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.ic_star_icon))
            binding.star4Img.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.ic_star_icon))
            submitRating(4)

        } else if (v == binding.star5Img) {
            binding.star1Img.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.ic_star_icon))
            binding.star2Img.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.ic_star_icon))
            binding.star3Img.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.ic_star_icon))
            binding.star4Img.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.ic_star_icon))
            binding.star5Img.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.ic_star_icon))
            submitRating(5)
        }
    }

    // Ignores further taps until the pending rating has been delivered
    fun submitRating(count: Int) {
        if (busy) {
            return
        }
        busy = true
        // Runs on the root view's message queue after 1000 ms, so the filled stars are visible
        // before the listener receives the count.
        binding.root.postDelayed({ notifyRating(count) }, 1000)
    }

    override fun onStart() {
        super.onStart()

        // Repeats on every start, so a reopened dialog shows all stars gray again. busy is not
        // reset here.
        binding.star1Img.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.ic_star_gray_icon))
        binding.star2Img.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.ic_star_gray_icon))
        binding.star3Img.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.ic_star_gray_icon))
        binding.star4Img.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.ic_star_gray_icon))
        binding.star5Img.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.ic_star_gray_icon))
    }
}
