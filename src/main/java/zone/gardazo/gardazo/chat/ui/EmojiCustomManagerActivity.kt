/*
 * Shows the user's custom single emojis in a four-column grid and lets them add, pin to top or
 * delete them. The grid is rebuilt only from EmojiRepository.customEmojis, and outside edit mode a
 * blank Item is put at index 0 as the add cell. Edit mode and selection live in the adapter, and
 * its selection listener drives the bottom control bar and the button labels. Add, pin and delete
 * requests all go to EmojiRepository, and upload errors are routed back to this activity's dialogs
 * through UploadErrorCallback.
 */
package zone.gardazo.gardazo.chat.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.listener.ClickListener
import app.chat.EmojiRepository
import app.chat.ResultCallback
import app.dialog.EmojiDeleteDialog
import chat.presenter.DefaultChatPresenter
import zone.gardazo.gardazo.base.BaseActivity
import zone.gardazo.gardazo.base.BaseView
import zone.gardazo.gardazo.chat.adapter.EmojiCustomManagerAdapter
import zone.gardazo.gardazo.common.ui.SimpleMsgDialog
import zone.gardazo.gardazo.databinding.ActivityEmojiCustomManagerBinding
import zone.gardazo.gardazo.entity.EmojiCustomDetailsEntity

/**
 *  单个表情管理页面
 */
class EmojiCustomManagerActivity : BaseActivity<DefaultChatPresenter>(), BaseView, View.OnClickListener {

    companion object {
        /**
         * 启动Activity
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, EmojiCustomManagerActivity::class.java))
        }
    }

    private val binding by lazy {
        ActivityEmojiCustomManagerBinding.inflate(layoutInflater)
    }

    private val items = mutableListOf<EmojiCustomDetailsEntity.Item>()
    /**
     * Shares the same list instance as items, so items[position] in the click handler reads
     * whatever the adapter currently holds.
     */
    private val adapter = EmojiCustomManagerAdapter(items)


    override fun createPresenter() = DefaultChatPresenter()

    /**
     * In edit mode, back only leaves edit mode and does not close the screen.
     */
    override fun onBackPressed() {
        if (adapter.isEditMode) {
            adapter.toggleEditMode()
        } else {
            super.onBackPressed()
        }
    }


    override fun onClick(v: View) {
        when (v) {
            binding.backBtn -> {
                onBackPressed()
            }
            binding.editBtn -> {
                adapter.toggleEditMode()
            }
            binding.stickyOnTopBtn -> {
                // Pins only the emojis currently selected in the adapter.
                stickyOnTop(adapter.selectedEmojis.map { it.getId() })
            }
            binding.deleteBtn -> {
                showDeleteConfirm()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        immersive()

        // Every cell spans one of four columns, so each row holds four emojis.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 4).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return 1
                }
            }
        }
        binding.recyclerView.adapter = adapter

        // In edit mode a tap selects or unselects the item. Outside edit mode only position 0, the
        // blank placeholder, does anything: it opens the picker.
        adapter.setItemClickListener { view, position ->
            if (adapter.isEditMode) {
                adapter.toggleSelection(items[position])
            } else if (position == 0) {
                // the first cell is the "add" placeholder outside edit mode
                this@EmojiCustomManagerActivity.pickImages()
            }
        }

        // Runs whenever the selection changes. selected is asserted non-null here, so a null list
        // would throw.
        adapter.setSelectionListener { selected ->
            binding.stickyOnTopBtn.isEnabled = selected!!.isNotEmpty()
            binding.deleteBtn.isEnabled = selected.isNotEmpty()

            if (adapter.isEditMode) {
                binding.editBtn.text = "完成"
                binding.controlLayout.visibility = View.VISIBLE
                // For example, with three selected the label reads 删除(3).
                binding.deleteBtn.text = if (selected.isEmpty()) "删除" else "删除(${selected.size})"
            } else {
                binding.editBtn.text = "管理"
                binding.controlLayout.visibility = View.GONE
            }
        }


        // Each emission clears the selection and rebuilds the grid from a copy, so inserting the
        // placeholder never changes the repository's list.
        EmojiRepository.customEmojis.observe(this) {
            val list = ArrayList<EmojiCustomDetailsEntity.Item>(it)
            adapter.clearSelection()
            if (adapter.isEditMode) {
                adapter.replaceData(list)
                binding.titleText.text = "添加的单个表情(${list.size})"
            } else {
                list.add(0, EmojiCustomDetailsEntity.Item())
                adapter.replaceData(list)
                // Subtracts one for the placeholder: five stored emojis give a list of six, and
                // the title shows 5.
                binding.titleText.text = "添加的单个表情(${list.size - 1})"
            }
        }


        binding.backBtn.setOnClickListener(ClickListener(this))
        binding.editBtn.setOnClickListener(this)
        binding.stickyOnTopBtn.setOnClickListener(ClickListener(this))
        binding.deleteBtn.setOnClickListener(ClickListener(this))
    }


    private fun showDeleteConfirm() {
        val dialog = EmojiDeleteDialog(context)
        // Deletion runs only after the user confirms. The ids are read when the user confirms, not
        // when the dialog opens.
        dialog.setOnDeleteListener {
            deleteEmojis(adapter.selectedEmojis.map { it.getId() })
        }
        dialog.show()
    }


    /**
     * Before uploading, the selected media is checked against a limit of 300 * 1024 = 307200 in
     * the units of size. If any item is over that limit, nothing is uploaded and a message is
     * shown instead.
     */
    fun pickImages() {
        val dialog = AlbumChoosePhotoDialog()
        dialog.listener = AlbumChoosePhotoDialog.Listener { mediaInfoBeanList ->

            val oversizeList = mediaInfoBeanList!!.filter {
                it.size > 300 * 1024
            }

            if (oversizeList.isNotEmpty()) {
                val dialog1 = SimpleMsgDialog(context)
                dialog1.setTitleText("表情添加失败")
                dialog1.setMessage("图片太大了，无法添加哦( ´Д`)")
                dialog1.setOkButton("知道了") { dlg, view -> dlg.dismiss() }
                dialog1.show()
            } else {
                EmojiRepository.uploadStickerImages(mediaInfoBeanList, UploadErrorCallback(this@EmojiCustomManagerActivity))
            }
        }

        dialog.setSingleSelection(true)
        dialog.previewSelection = true
        dialog.showGif = true
        dialog.showNowAllowingStateLoss(supportFragmentManager, EmojiCustomManagerActivity::class.java.simpleName)
    }


    /**
     * Only errors without a cause are shown as a toast. Errors with a cause and successes produce
     * no feedback here, and the grid changes only if customEmojis emits.
     */
    fun deleteEmojis(ids: List<Int>) {
        EmojiRepository.deleteCustomEmojis(ids, object : ResultCallback<Void?> {
            override fun onError(e: Throwable) {
                if (e.cause == null) {
                    showToast(e.message)
                }
            }

            override fun onSuccess(data: Void?) {

            }

        })
    }


    /**
     * Used for upload error code 40801. Both buttons simply dismiss the dialog.
     */
    fun showManageDialog(message: String?) {
        val dialog = SimpleMsgDialog(context)
        dialog.setTitleText("表情添加失败")
        dialog.setMessage(message)
        dialog.setCancelButton("取消") { dlg, view -> dlg.dismiss() }
        dialog.setOkButton("整理表情") { dlg, view -> dlg.dismiss() }
        dialog.show()
    }

    /**
     * Used for upload error code 471.
     */
    fun showKnowDialog(message: String?) {
        val dialog = SimpleMsgDialog(context)
        dialog.setTitleText("表情添加失败")
        dialog.setMessage(message)
        dialog.setOkButton("知道了") { dlg, view -> dlg.dismiss() }
        dialog.show()
    }

    /**
     * Handles errors the same way as deleteEmojis: a toast appears only when the error has no
     * cause.
     */
    fun stickyOnTop(ids: List<Int?>) {
        EmojiRepository.stickyOnTopCustomEmojis(ids, object : ResultCallback<Void?> {
            override fun onError(e: Throwable) {
                if (e.cause == null) {
                    showToast(e.message)
                }
            }

            override fun onSuccess(data: Void?) {

            }

        })
    }

    /**
     * Keeps a strong reference to the activity for as long as the repository holds this callback.
     */
    class UploadErrorCallback(private val activity: EmojiCustomManagerActivity) : ResultCallback<Void?> {
        override fun onError(e: Throwable) {
            // Any error that is not an ApiException is ignored and nothing is shown.
            if (e is EmojiRepository.ApiException) {
                when (e.code) {
                    40801 -> {
                        activity.showManageDialog(e.message)
                    }
                    471 -> {
                        activity.showKnowDialog(e.message)
                    }
                    else -> {
                        activity.showToast(e.message)
                    }
                }
            }
        }

        /**
         * On success nothing is done; the grid is rebuilt only when customEmojis emits.
         */
        override fun onSuccess(data: Void?) {

        }

    }

}
