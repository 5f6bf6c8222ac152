/*
 * Shows a full-screen, bottom-anchored list of ranking strategy tasks and routes a tapped task to
 * a screen chosen by its type. The list object is shared with the adapter: setData replaces its
 * contents in place and notifies the adapter, then marks the data as loaded so callers can check
 * isDataLoaded before fetching again. Tapping outside the content panel dismisses the dialog. Some
 * task types close the host activity instead of opening a new screen, and unknown types offer an
 * update check.
 */
package dialog

import android.view.Gravity
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.UpdateManager
import app.ui.view.AdConfig
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.SafeDialog
import zone.gardazo.gardazo.challenge.ui.ChallengeActivity
import zone.gardazo.gardazo.chat.ui.ChatActivity
import zone.gardazo.gardazo.common.ui.QwyWebActivity
import zone.gardazo.gardazo.common.ui.SimpleMsgDialog
import zone.gardazo.gardazo.databinding.DialogRankingStrategyBinding
import zone.gardazo.gardazo.desktopImage.ui.DesktopImageActivity
import zone.gardazo.gardazo.diary.ui.DiaryActivity
import zone.gardazo.gardazo.entity.RankingStrategyEntity
import zone.gardazo.gardazo.talrolin.ui.TalroLinActivity
import zone.gardazo.gardazo.ranking.adapter.StrategyTaskAdapter
import zone.gardazo.gardazo.setting.ui.VipActivity

/**
 * 排行榜攻略任务列表弹窗
 */
class RankingStrategyDialog(val act: AppCompatActivity) : SafeDialog(act, R.style.DialogFullScreenBottom) {

    val binding by lazy { DialogRankingStrategyBinding.inflate(layoutInflater) }

    /**
     * The adapter holds this same list, so it must be changed in place, never reassigned.
     */
    val strategies = mutableListOf<RankingStrategyEntity.StrategiesTaskEntity>()
    /**
     * Set in setupViews, which runs from init, so it is ready before any caller can reach setData.
     */
    private lateinit var adapter: StrategyTaskAdapter

    /**
     * Becomes true after the first setData, even when that data is empty.
     */
    private var dataLoaded = false // 数据是否已加载

    fun isDataLoaded() = dataLoaded

    init {
        setContentView(binding.root)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.DialogBottomAnim)
        setupViews()
    }

    private fun setupViews() {
        adapter = StrategyTaskAdapter(strategies)
        binding.strategyRv.adapter = adapter
        binding.strategyRv.layoutManager = LinearLayoutManager(context)

        adapter.setItemClickListener { _, position ->
            val strategy = adapter.data[position] as RankingStrategyEntity.StrategiesTaskEntity
            handleStrategy(strategy)
        }

        binding.closeBtn.setOnClickListener { dismiss() }
        // A tap on the root, the area around the panel, closes the dialog.
        binding.root.setOnClickListener { dismiss() }
        // The empty listener takes taps on the panel's background so they do not reach the root
        // listener.
        binding.backgroundImg.setOnClickListener { } // 消费点击事件，避免点击背景时关闭弹窗
    }

    fun handleStrategy(strategy: RankingStrategyEntity.StrategiesTaskEntity) {
        // Types 3, 9 and 13 finish the host activity; 4 and 5 both open chat; 6, 7 and any other
        // value fall to the update prompt.
        when (strategy.type) {
            1 -> {
                VipActivity.start(context)
            }
            2 -> {
                QwyWebActivity.startWithAnimation(context, AdConfig.RECHARGE)
            }
            3 -> {
                act.finish()
            }
            4 -> {
                ChatActivity.start(act)
            }
            5 -> {
                ChatActivity.start(act)
            }
            8 -> {
                DesktopImageActivity.start(act)
            }
            9 -> {
                act.finish()
            }
            10 -> {
                DiaryActivity.start(act)
            }
            11 -> {
                ChallengeActivity.start(act)
            }
            12 -> {
                TalroLinActivity.start(context)
            }
            13 -> {
                act.finish()
            }
            else -> {
                // 不支持的类型，提示检查更新
                SimpleMsgDialog(context)
                    .setMessage(context.getString(R.string.content_update_tip))
                    .setTitleVisible(false)
                    .setCancelButton(context.getString(R.string.common_cancel)) { dialog, _ -> dialog?.dismiss() }
                    .setOkButton(context.getString(R.string.common_confirm)) { dialog, _ ->
                        UpdateManager.getInstance().checkUpdate()
                        // The update check starts before the prompt is dismissed.
                        dialog?.dismiss()
                    }
                    .show()
            }
        }
    }

    /**
     * Clears and refills the shared list, so an empty input empties the list on screen.
     */
    fun setData(data: List<RankingStrategyEntity.StrategiesTaskEntity>) {
        strategies.clear()
        strategies.addAll(data)
        adapter.notifyDataSetChanged()
        dataLoaded = true
    }
}
