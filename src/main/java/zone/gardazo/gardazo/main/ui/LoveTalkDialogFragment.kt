/*
 * Shows a full-screen, undimmed dialog with the couple's day count, details and a content and
 * author text, all taken from the presenter. onCreateView inflates the binding. onViewCreated
 * wires the listeners and calls loadData, and every emission of the user-info LiveData re-renders
 * through updateViews. Each text is written twice: once into the visible views and once into a
 * separate save layout, which captureSaveBitmap draws into a JPEG. Clicks on the background or the
 * anniversary entry dismiss the dialog. The date entry opens a picker whose choice goes to
 * updateStartDate. Every dismissal is reported to onDismissCallback with a null result.
 */
package zone.gardazo.gardazo.main.ui

import app.core.DateUtil
import app.core.DateUtils
import app.core.MediaFileUtils
import app.core.UserSession
import app.ui.listener.ClickListener
import app.callback.ResultCallback
import T6.LoveTalkPresenter
import app.ui.listener.DateViewChangeListener
import V6.LoveTalkView
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.dialog.DatePickerView
import zone.gardazo.gardazo.anniversary.ui.AnniversaryActivity
import zone.gardazo.gardazo.base.BaseDatePicker
import zone.gardazo.gardazo.base.BaseDialogFragment
import zone.gardazo.gardazo.databinding.ActivityLoveTalkBinding

class LoveTalkDialogFragment : BaseDialogFragment<LoveTalkPresenter>(), LoveTalkView, View.OnClickListener {

    lateinit var binding: ActivityLoveTalkBinding

    /**
     * Set by the caller and called with null on every dismissal, whatever caused it.
     */
    var onDismissCallback: ResultCallback<Void?>? = null

    /**
     * Keeps the picker opened last, so the picker's change listener can close it once a date is
     * chosen.
     */
    private var resultCallback: BaseDatePicker? = null

    companion object {
        fun create(): LoveTalkDialogFragment {
            return LoveTalkDialogFragment().apply {
                setStyle(STYLE_NORMAL, 2132017473)
                arguments = Bundle()
            }
        }
    }

    override fun getPresenter(): LoveTalkPresenter {
        return LoveTalkPresenter()
    }

    override fun onClick(v: View) {
        if (v == binding.root) {
            dismissAllowingStateLoss()
            return
        }
        if (v == binding.saveLayout) {
            // The bitmap is captured right away on the click, from whatever saveDrawLayout shows
            // at that moment.
            MediaFileUtils.saveBitmap(context, captureSaveBitmap(), Bitmap.CompressFormat.JPEG)
            showToast("保存成功")
            return
        }
        if (v == binding.updateDateLayout) {
            DatePickerView(
                context,
                binding.root,
                BaseDatePicker.DATE_TYPE,
                DateViewChangeListener { date, _ ->
                    presenter.updateStartDate(date.time)
                    resultCallback?.dismissPicker()
                }
            ).apply {
                // start_date is multiplied by 1000 to turn seconds into milliseconds, so
                // 1600000000 becomes 1600000000000. If the space info or its date is null, the
                // picker starts at the current time.
                setSelectedTime(
                    UserSession.getSpaceInfo()?.start_date?.times(1000)
                        ?: System.currentTimeMillis()
                )
                // The range ends at DateUtils.today(), so no date after today can be chosen.
                setSelectedRange(DateUtils.startOfYear(1970L), DateUtils.today())
                setValueText("选择相恋开始日期")
                // Assigned before refreshPicker, so the listener finds this picker in
                // resultCallback when a date is chosen.
                resultCallback = this
                refreshPicker()
            }
            return
        }
        if (v == binding.anniversaryLayout) {
            AnniversaryActivity.start(context)
            dismissAllowingStateLoss()
            return
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActivityLoveTalkBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.onResult(null)
    }

    fun captureSaveBitmap(): Bitmap {
        val canvas = Canvas()
        // Bitmap.createBitmap needs a positive width and height, so saveDrawLayout must already be
        // laid out. The size follows the layout's current measured size.
        val outBitmap = Bitmap.createBitmap(
            binding.saveDrawLayout.width,
            binding.saveDrawLayout.height,
            Bitmap.Config.ARGB_8888
        )
        canvas.setBitmap(outBitmap)
        // Draws the whole view tree of the save layout onto outBitmap through the canvas.
        binding.saveDrawLayout.draw(canvas)
        return outBitmap
    }

    private fun updateViews() {
        binding.currentDateText.text = DateUtil.format2("yyyy.M.d", System.currentTimeMillis())

        // The day count is read once and passed to getContent and getAuthor, so the visible texts
        // and the saved copies match.
        val days = presenter.getLoveDays()
        binding.loveEachOtherDaysText.text = days.toString()
        binding.loveEachOtherDetailsText.text = presenter.getLoveDetails()
        binding.contentText.text = presenter.getContent(days)
        binding.authorText.text = presenter.getAuthor(days)

        // The save layout repeats the visible texts, so the exported image shows the same date,
        // content and author.
        binding.saveCurrentDateText.text = DateUtil.format2("yyyy.M.d", System.currentTimeMillis())
        binding.saveContentText.text = presenter.getContent(days)
        binding.saveAuthorText.text = presenter.getAuthor(days)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
        presenter.loadData()
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // A zero dim and a match-parent size let the dialog fill the screen with nothing dimmed
        // behind it. This is done in onStart because by then the dialog's window exists.
        window?.setDimAmount(0.0f)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun bindListeners() {
        // Observing with viewLifecycleOwner ties updates to the view's life. If a value is already
        // set, LiveData delivers it at once, so the views fill on first show.
        UserSession.getUserInfoLiveData().observe(viewLifecycleOwner) {
            updateViews()
        }
        binding.saveLayout.setOnClickListener(ClickListener(this))
        // A click on the root dismisses the dialog (see onClick).
        binding.root.setOnClickListener(ClickListener(this))
        binding.updateDateLayout.setOnClickListener(ClickListener(this))
        binding.anniversaryLayout.setOnClickListener(ClickListener(this))
    }

}
