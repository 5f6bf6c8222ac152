/*
 * Shows one anniversary on screen. It takes the anniversary from a JSON intent extra or asks the
 * presenter to load it by id, then fills the title, reminder text and background, and starts the
 * presenter's countdown. The presenter answers through the view callbacks: showTimes, showDetails,
 * showNetworkError, showDeletedState and onDeleted. The `anniversary` field holds the entity now
 * shown and is replaced on each showDetails. Menu actions (background, edit, delete) and the
 * reminder dialog send their changes to the presenter under that entity's id.
 */
package zone.gardazo.gardazo.anniversary.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import anniversary.AnniversaryPresenter
import com.bumptech.glide.Glide
import com.google.gson.Gson
import app.core.AuthRequest
import app.core.ResourceUtils
import app.ui.dialog.SimpleMoreDialog
import org.greenrobot.eventbus.EventBus
import app.ui.listener.ClickListener
import contract.AnniversaryView
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseActivity
import zone.gardazo.gardazo.common.ui.PickMediaDialog
import zone.gardazo.gardazo.common.ui.SimpleMsgDialog
import zone.gardazo.gardazo.databinding.ActivityAnniversaryDetailBinding
import zone.gardazo.gardazo.entity.AnniversaryEntity
import zone.gardazo.gardazo.entity.MediaInfoBean
import zone.gardazo.gardazo.entity.SimpleEvent

class AnniversaryDetailActivity : BaseActivity<AnniversaryPresenter>(),
    AnniversaryView, View.OnClickListener {
    private val binding by lazy { ActivityAnniversaryDetailBinding.inflate(layoutInflater) }
    /**
     * This is registered as a field initializer because the Activity Result API only accepts
     * registration before the activity reaches STARTED; the edit screen's result is handed on to
     * onEditResult.
     */
    private val editLauncher: ActivityResultLauncher<AnniversaryEntity.AnniversaryDetailsEntity?> =
        registerForActivityResult<AnniversaryEntity.AnniversaryDetailsEntity?, Boolean?>(
            AnniversaryCreateActivity.EditAnniversaryContract()
        ) { result -> this.onEditResult(result!!) }

    /**
     * Stays null until loadEntity parses the extra or showDetails delivers the entity; the menu,
     * delete, upload and reminder handlers dereference it with `!!`, so they rely on it being set.
     */
    private var anniversary: AnniversaryEntity.AnniversaryDetailsEntity? = null

    override fun createPresenter(): AnniversaryPresenter {
        return AnniversaryPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersive()
        setContentView(binding.getRoot())
        // initView and setContentView must run before loadEntity, because bindData writes straight
        // into the inflated views.
        initView()
        loadEntity()
    }

    /**
     * Loads the anniversary from the intent extras, or asks the presenter to load it by id.
     */
    private fun loadEntity() {
        // Gson returns null for a missing extra, and also for the string "null" that start()
        // produces when it is given a null entity, so both cases fall through to the id check.
        anniversary = Gson().fromJson<AnniversaryEntity.AnniversaryDetailsEntity?>(
            this.getIntent().getStringExtra("data"),
            AnniversaryEntity.AnniversaryDetailsEntity::class.java
        )
        if (anniversary != null) {
            bindData(anniversary!!)
        } else if (this.getIntent().getIntExtra("mmdId", -1) != -1) {
            this.presenter.loadAnniversary(this.getIntent().getIntExtra("mmdId", -1))
        } else {
            // Neither an entity nor an id is present, so there is nothing to show and the screen
            // closes.
            this.finish()
        }
    }

    /**
     * Binds anniversary data to UI components.
     */
    private fun bindData(data: AnniversaryEntity.AnniversaryDetailsEntity) {
        // The countdown restarts on every bind, including reloads after an edit; the presenter
        // reports its values through showTimes.
        this.presenter.startCountdown(data)
        binding.titleText.setText(data.title)
        // A method of 1 picks the first suffix; every other value, including null, picks the
        // second.
        binding.titleSuffixText.setText(if (data.method == 1) " 已经" else " 还有")
        if (data.advance_day == null || data.advance_day.isEmpty()) {
            binding.remindContentText.setText("未设置提醒时间")
        } else {
            // Builds one label per day, with a slash before each non-zero entry; for example,
            // advance_day [0, 1, 7] gives "当天/提前1天/提前7天 上午9:00 提醒".
            val remindText = StringBuilder()
            for (day in data.advance_day) {
                if (day == null || day != 0) {
                    remindText.append("/")
                }
                if (day == null || day != 0) {
                    if (day == null || day != 1) {
                        if (day == null || day != 3) {
                            if (day == null || day != 7) {
                                // Values other than 0, 1, 3 and 7 add no label, though a non-zero
                                // one has already added its slash.
                                continue
                            }
                            remindText.append("提前7天")
                        } else {
                            remindText.append("提前3天")
                        }
                    } else {
                        remindText.append("提前1天")
                    }
                } else {
                    remindText.append("当天")
                }
            }
            remindText.append(" 上午9:00 提醒")
            binding.remindContentText.setText(remindText.toString())
        }
        // Without a background image nothing is loaded and the layout's default stays; otherwise
        // the placeholder shows until Glide finishes.
        if (data.background_image != null) {
            Glide.with(activity)
                .load(AuthRequest.fromUrl(data.background_image.getUrl()))
                .placeholder(ResourceUtils.getDrawable(R.drawable.anniversary_holder))
                .into(binding.bgImg)
        }
    }

    /**
     * Displays the countdown string.
     */
    public override fun showTimes(nextTime: String, distanceTime: String) {
        binding.dateText.setText(nextTime)
        binding.distanceText.setText(distanceTime)
    }

    /**
     * Shows the detailed view of the anniversary.
     */
    public override fun showDetails(anniversaryDetailsEntity: AnniversaryEntity.AnniversaryDetailsEntity) {
        // The content, network-error and deleted layouts are switched so that exactly one is
        // visible; moreBtn is shown only with the content.
        binding.networkErrorView.setVisibility(View.INVISIBLE)
        binding.anniversaryDeletedLayout.setVisibility(View.INVISIBLE)
        binding.bgLayout.setVisibility(View.VISIBLE)
        binding.moreBtn.setVisibility(View.VISIBLE)
        // Storing the fresh entity means later edit, delete, upload and reminder calls use the
        // reloaded id and reminder days.
        this.anniversary = anniversaryDetailsEntity
        bindData(this.anniversary!!)
    }

    /**
     * Shows network error state.
     */
    public override fun showNetworkError() {
        binding.networkErrorView.setVisibility(View.VISIBLE)
        binding.anniversaryDeletedLayout.setVisibility(View.INVISIBLE)
        binding.bgLayout.setVisibility(View.INVISIBLE)
        binding.moreBtn.setVisibility(View.INVISIBLE)
    }

    /**
     * Shows deleted anniversary state.
     */
    public override fun showDeletedState() {
        binding.anniversaryDeletedLayout.setVisibility(View.VISIBLE)
        binding.networkErrorView.setVisibility(View.INVISIBLE)
        binding.bgLayout.setVisibility(View.INVISIBLE)
        binding.moreBtn.setVisibility(View.INVISIBLE)
    }

    /**
     * Clicks reach here through the ClickListener wrappers set in initView.
     */
    override fun onClick(view: View) {
        if (view == binding.moreBtn) {
            this.showMoreMenu()
        } else if (view == binding.remindLayout) {
            this.showAdvanceDialog()
        }
    }

    /**
     * Shows the more options dialog menu.
     */
    private fun showMoreMenu() {
        // Before the entity is loaded, the menu does nothing.
        if (anniversary == null) return

        val menuDialog: SimpleMoreDialog = SimpleMoreDialog(activity)
            .addMenuItem(R.drawable.right_arrow, "背景更换", null) { this.showPickMediaDialog() }

        // Only anniversaries of type "default" offer edit and delete; every other type offers only
        // the background change.
        if ("default" == anniversary?.type) {
            menuDialog // 编辑
                .addMenuItem(R.drawable.edit_icon, "编辑", null) {
                    // The field is read again when the item is tapped, because showDetails may
                    // have replaced it while the dialog was open.
                    if (anniversary == null) return@addMenuItem
                    editLauncher.launch(anniversary)
                } // 删除
                .addMenuItem(R.drawable.delete_icon, "删除", null) { this.showDeleteDialog() }
        }

        menuDialog.show()
    }

    /**
     * Displays the picker for background images.
     */
    fun showPickMediaDialog() {
        val dialog = PickMediaDialog()
        dialog.setSingleSelection(true)
        dialog.setOnMediaPickListener { onMediaPicked(it) }
        // showNowAllowingStateLoss adds the fragment at once, even if the activity state has
        // already been saved.
        dialog.showNowAllowingStateLoss(
            getSupportFragmentManager(),
            AnniversaryDetailActivity::class.java.getSimpleName()
        )
    }

    /**
     * Shows a confirmation dialog for deleting the anniversary.
     */
    fun showDeleteDialog() {
        SimpleMsgDialog(this.activity)
            .setMessage("确定删除此纪念日吗？")
            .setTitleVisible(false)
            .setOkButton("删除") { dialog, v -> onDeleteConfirmed(dialog!!, v) }
            .setCancelButton("取消") { dialog, v -> onDeleteCancelled(dialog!!, v) }
            .show()
    }

    /**
     * Callback for delete confirmation.
     */
    private fun onDeleteConfirmed(dialog: SimpleMsgDialog, v: View?) {
        // The presenter reports a successful deletion through onDeleted, which closes the screen.
        this.presenter.deleteAnniversary(anniversary!!.id)
        dialog.dismiss()
    }

    /**
     * Callback for delete cancellation.
     */
    private fun onDeleteCancelled(dialog: SimpleMsgDialog, v: View?) {
        dialog.dismiss()
    }

    /**
     * Uploads the first picked media as the new background.
     */
    private fun onMediaPicked(mediaList: List<MediaInfoBean>) {
        // Only the first picked item is used, which matches the single selection set in
        // showPickMediaDialog.
        this.presenter.uploadBackground(anniversary!!.id, mediaList.get(0))
    }

    /**
     * Callback when anniversary deletion is successful.
     */
    public override fun onDeleted() {
        // Event code 3 must match what EventBus subscribers listen for; it is posted before the
        // screen closes.
        EventBus.getDefault().post(SimpleEvent<Any>(3))
        this.finish()
    }

    /**
     * Displays the reminder days dialog.
     */
    private fun showAdvanceDialog() {
        val dialog = AnniversaryRemindDialog(this.activity) { newReminders ->
            this.onAdvanceDaysPicked(newReminders)
        }
        // The dialog starts with the current reminder days selected; the new choice goes through
        // onAdvanceDaysPicked to the presenter.
        dialog.setReminders(this.anniversary!!.advance_day)
        dialog.show()
    }

    /**
     * Updates reminder days after selection.
     */
    private fun onAdvanceDaysPicked(newReminders: MutableList<Int>) {
        this.presenter.updateReminderDays(anniversary!!.id, newReminders)
    }

    /**
     * Reloads the anniversary after a successful edit.
     */
    private fun onEditResult(result: Boolean) {
        // A false result means nothing changed, so no reload happens; on true, the id is reloaded
        // and the presenter's showDetails rebinds the screen.
        if (result) {
            anniversary?.let { this.presenter.loadAnniversary(it.id) }
        }
    }

    private fun initView() {
        binding.moreBtn.setOnClickListener(ClickListener(this))
        binding.remindLayout.setOnClickListener(ClickListener(this))
        // Retrying runs the whole loadEntity again, so if a "data" extra is present the screen
        // rebinds from it without fetching by id.
        binding.networkErrorView.setOnReloadClickListener(object : ClickListener() {
            public override fun onSingleClick(v: View) {
                this@AnniversaryDetailActivity.loadEntity()
            }
        })
    }

    companion object {
        /**
         * Serialises the entity to JSON under "data", the key loadEntity reads first.
         */
        fun start(context: Context, data: AnniversaryEntity.AnniversaryDetailsEntity?) {
            val intent = Intent(context, AnniversaryDetailActivity::class.java)
            intent.putExtra("data", Gson().toJson(data))
            context.startActivity(intent)
        }
    }
}
