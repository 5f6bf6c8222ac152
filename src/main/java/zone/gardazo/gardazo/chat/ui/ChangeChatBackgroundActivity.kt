/*
 * Screen for choosing the chat background. On create it asks the presenter for the background
 * list, shows it in a three-column grid and highlights the id stored in ChatSettings. Actions from
 * the grid and from the preview dialog both lead to the same two paths: presenter.setBackground to
 * use a background, or a cost confirmation followed by presenter.loadBackground to unlock one.
 * Presenter callbacks then refresh the adapter and any open preview. The top-right button instead
 * copies a picked media file into app storage, saves it through ChatBackgroundRepository and
 * closes with result 102.
 */
package zone.gardazo.gardazo.chat.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.chat.ChatBackgroundRepository
import app.chat.ChatSettings
import app.chat.ResultCallback
import app.core.FileUtils
import app.core.UserSession
import app.ui.listener.ClickListener
import app.ui.view.AdConfig
import chat.listener.ChatBackgroundListener
import chat.presenter.ChatBackgroundPresenter
import chat.view.ChatBackgroundView
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.FileInputStream
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseActivity
import zone.gardazo.gardazo.chat.adapter.ChatBackgroundAdapter
import zone.gardazo.gardazo.chat.model.ChatLocalBackgroundBean
import zone.gardazo.gardazo.common.ui.PickMediaDialog
import zone.gardazo.gardazo.common.ui.QwyWebActivity
import zone.gardazo.gardazo.common.ui.SimpleMsgDialog
import zone.gardazo.gardazo.databinding.ActivityChangeChatBackgroundBinding
import zone.gardazo.gardazo.entity.ChatBackgroundListEntity
import zone.gardazo.gardazo.entity.MediaInfoBean
import zone.gardazo.gardazo.entity.SimpleEvent

class ChangeChatBackgroundActivity : BaseActivity<ChatBackgroundPresenter>(),
    ChatBackgroundView, View.OnClickListener {
    val binding: ActivityChangeChatBackgroundBinding by lazy { ActivityChangeChatBackgroundBinding.inflate(layoutInflater) }
    private lateinit var backgroundAdapter: ChatBackgroundAdapter
    /**
     * Local copy of the last loaded list; onBackgroundDeleted edits it and sends it back to the
     * adapter.
     */
    private val backgrounds = ArrayList<ChatBackgroundListEntity.SecretChatBackgroundsEntity>()
    /**
     * Empty until onCreate sets it; openMediaPicker builds its file paths from it.
     */
    private var localBackgroundPath = ""
    /**
     * Held so that presenter callbacks can refresh the preview that is open; a new dialog replaces
     * it on each preview.
     */
    private var previewDialog: ChatBackgroundPreviewDialog? = null
    private fun initView() {
        immersive()
        binding.networkErrorView.setVisibility(View.GONE)
        backgroundAdapter = ChatBackgroundAdapter()
        backgroundAdapter.setSelectedId(ChatSettings.getInstance().backgroundId)
        binding.chatBgRv.adapter = backgroundAdapter
        binding.chatBgRv.layoutManager = GridLayoutManager(this, 3)
        binding.backImg.setOnClickListener(ClickListener(this))
        binding.moreImg.setOnClickListener(ClickListener(this))

        backgroundAdapter.listener = object : ChatBackgroundListener {
            override fun onUse(chatBackground: ChatBackgroundListEntity.SecretChatBackgroundsEntity) {
                applyBackground(chatBackground)
            }

            override fun onUnlock(chatBackground: ChatBackgroundListEntity.SecretChatBackgroundsEntity) {
                showUnlockDialog(chatBackground)
            }

            // The preview receives the adapter's whole list, the tapped position and the id in
            // use. Its callbacks reuse the same use and unlock paths as the grid.
            override fun onPreview(position: Int) {
                previewDialog = ChatBackgroundPreviewDialog(
                    context, backgroundAdapter.data, position, ChatSettings.getInstance().backgroundId,
                    object : ChatBackgroundPreviewDialog.BackgroundCallback {
                        override fun onUse(chatBackground: ChatBackgroundListEntity.SecretChatBackgroundsEntity) {
                            applyBackground(chatBackground)
                        }

                        override fun onUnlock(chatBackground: ChatBackgroundListEntity.SecretChatBackgroundsEntity) {
                            showUnlockDialog(chatBackground)
                        }
                    })
                previewDialog?.show()
            }
        }
        // Reload runs the whole view setup again, including a new adapter, before fetching the
        // list again.
        binding.networkErrorView.setOnReloadClickListener { v: View? ->
            initView()
            presenter.loadBackgrounds()
        }
    }

    /**
     * Nothing changes locally here; the grid and preview are updated in onBackgroundChanged.
     */
    private fun applyBackground(chatBackground: ChatBackgroundListEntity.SecretChatBackgroundsEntity) {
        presenter.setBackground(chatBackground.id)
    }

    private fun openMediaPicker() {
        val dialog = PickMediaDialog()
        dialog.setOnMediaPickListener { list ->
            if (null != list && list.size > 0) {
                val bean = list[0] as MediaInfoBean
                val dir = File(localBackgroundPath)
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                // The timestamp keeps successive picks from overwriting each other, giving names
                // such as chat_background_<millis>.<extension>.
                val path = localBackgroundPath + File.separator + "chat_background_" + System.currentTimeMillis() + "." + bean.extension
                // The file is copied before the record that points at it is saved.
                FileUtils.copyStreamToFile(FileInputStream(bean.path), path)
                val background = ChatLocalBackgroundBean()
                background.userId = UserSession.getUserId().toString()
                background.chatPath = path
                ChatBackgroundRepository.getInstance().saveBackground(background, object : ResultCallback<Unit> {
                    override fun onError(error: Throwable) {
                        error.printStackTrace()
                    }

                    override fun onSuccess(data: Unit) {
                        // Only after a successful save, backgroundId -1 is stored, event code 22
                        // is posted with -1 and the screen closes with result 102. On error the
                        // screen stays open.
                        ChatSettings.getInstance().backgroundId = -1
                        EventBus.getDefault().post(SimpleEvent(22, -1))
                        setResult(102)
                        finish()
                    }
                })
            }
        }
        dialog.showAllowingStateLoss(supportFragmentManager, ChangeChatBackgroundActivity::class.java.name)
    }

    private fun showUnlockDialog(chatBackground: ChatBackgroundListEntity.SecretChatBackgroundsEntity) {
        // For VIP users with a discount under 10 the price is cost * discount / 10. For example,
        // lb_cost 50 with discount 8 shows 40, and discount 0 shows 0.
        var cost = chatBackground.lb_cost
        if (UserSession.isVip()) {
            // discount is given in tenths; 10 or more means full price
            val discount = chatBackground.discount
            if (discount < 10) {
                cost = cost * discount / 10
            }
        }

        val dialog = SimpleMsgDialog(this)
        dialog.show()
        dialog.setMessage("确定使用" + cost + "L币解锁此背景？")
                .setCancelVisible(true)
                .setCancelButton("取消") { d, v -> dialog.dismiss() }
                .setOkButton("确定") { d, v ->
                    presenter.loadBackground(chatBackground.id)
                    dialog.dismiss()
                }
    }

    override fun onBackgroundsLoadFailed() {
        binding.networkErrorView.visibility = View.VISIBLE
    }

    override fun onBackgroundUploadComplete() {
        // Offers to open the AdConfig.RECHARGE page through QwyWebActivity; cancel only closes the
        // prompt.
        SimpleMsgDialog(this).setMessage("L币余额不足，请先完成L币充值后，再进行支付哦～")
                .setCancelVisible(true)
                .setCancelButton("取消") { d, v -> d.dismiss() }
                .setOkButton("去充值") { d, v ->
                    QwyWebActivity.start(context, AdConfig.RECHARGE)
                    d.dismiss()
                }
                .show()
    }

    override fun onBackgroundListLoaded(chatBackgroundListEntity: ChatBackgroundListEntity) {
        binding.networkErrorView.visibility = View.GONE
        backgrounds.clear()
        // The local copy and the adapter both receive the new list, so onBackgroundDeleted works
        // on current data.
        backgrounds.addAll(chatBackgroundListEntity.secret_chat_backgrounds)
        backgroundAdapter.setData(chatBackgroundListEntity.secret_chat_backgrounds)
    }

    override fun onBackgroundSaved() {

    }

    /**
     * Updates the grid highlight and, if a preview has been opened, that dialog's used id as well.
     */
    override fun onBackgroundChanged(backgroundId: Int) {
        backgroundAdapter.setSelectedId(backgroundId)
        backgroundAdapter.notifyDataSetChanged()
        previewDialog?.setUsedBackgroundId(backgroundId)
        previewDialog?.refresh()
    }

    /**
     * Every entry with a matching id is marked unlocked, then the whole list is sent to the
     * adapter again.
     */
    override fun onBackgroundDeleted(backgroundId: Int) {
        backgrounds.forEachIndexed { position, background ->
            if (background.id == backgroundId) {
                background.has_been_unlocked = true
                backgrounds[position] = background
            }
        }
        backgroundAdapter.setData(backgrounds)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
        // This is set after initView, but the picker that reads it only opens on a click, which
        // comes after onCreate.
        localBackgroundPath =
                context.filesDir.canonicalPath + File.separator + "LocalChatBackground"
        presenter.loadBackgrounds()
    }

    override fun createPresenter(): ChatBackgroundPresenter {
        return ChatBackgroundPresenter()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.moreImg -> {
                openMediaPicker()
            }
            R.id.backImg -> {
                finish()
            }
        }
    }

    companion object {
        /**
         * context must be an Activity or the cast throws ClassCastException; that activity
         * receives result 102 after a local picture is saved.
         */
        fun start(context: Context, requestCode: Int) {
            val intent = Intent(context, ChangeChatBackgroundActivity::class.java)
            (context as Activity).startActivityForResult(intent, requestCode)
        }
    }
}
