/*
 * Shows four switches for notice kinds, each wired by bind() with its value from the cached
 * setting config. A switch starts on when the cache or its field is null. A tap sends an update
 * body carrying only that switch's value, and the switch is turned back until the reply arrives.
 * On success the switch and the cached config take the new value; on failure the server message is
 * toasted and the switch keeps its old state.
 */
package zone.gardazo.gardazo.talrolin.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.SwitchCompat
import app.core.RxTransformers
import app.core.UserSession
import app.net.ApiCallback
import zone.gardazo.gardazo.base.BaseActivity
import zone.gardazo.gardazo.base.BasePresenter
import zone.gardazo.gardazo.base.BaseView
import zone.gardazo.gardazo.databinding.ActivityTalroLinMessageSettingBinding
import zone.gardazo.gardazo.entity.BaseEntity
import zone.gardazo.gardazo.entity.UpdateSettingConfigBody

/**
 * Switches for the love-circle notices (likes, comments, @me, system). A switch keeps its new
 * state only once the server has stored it, and the cached settings follow.
 */
class TalroLinMessageSettingActivity : BaseActivity<BasePresenter<BaseView>>() {
    val binding by lazy { ActivityTalroLinMessageSettingBinding.inflate(layoutInflater) }

    override fun createPresenter(): BasePresenter<BaseView> = BasePresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // May be null, in which case each switch starts on.
        val config = UserSession.getSettingConfig()
        bind(binding.likesSw, config?.tweet_notice_likes_switch ?: true) { body, on -> body.tweet_notice_likes_switch = on }
        bind(binding.commentSw, config?.tweet_notice_comments_switch ?: true) { body, on -> body.tweet_notice_comments_switch = on }
        bind(binding.atSw, config?.tweet_notice_at_switch ?: true) { body, on -> body.tweet_notice_at_switch = on }
        bind(binding.notificationSw, config?.tweet_notice_system_switch ?: true) { body, on -> body.tweet_notice_system_switch = on }
    }

    /**
     * set writes this switch's value into the request body, so one bind() serves all four
     * switches.
     */
    private fun bind(switch: SwitchCompat, checked: Boolean, set: (UpdateSettingConfigBody, Boolean) -> Unit) {
        switch.isChecked = checked
        switch.setOnClickListener {
            // SwitchCompat has already toggled itself when the click listener runs, so isChecked
            // holds the requested state.
            val on = switch.isChecked
            // Back to the stored state until the server confirms the change.
            switch.isChecked = !on
            // A fresh body is built for each tap, filled only by set for this switch.
            val body = UpdateSettingConfigBody().also { set(it, on) }
            presenter.dataSource.userApi().updateSettingConfig(body)
                    .compose(RxTransformers.asyncTransform())
                    .compose(RxTransformers.withProgressDialog(this))
                    .subscribe(object : ApiCallback<BaseEntity<*>>(presenter.disposables) {
                        override fun onSuccess(response: BaseEntity<*>) {
                            if (!response.isSuccess) return showToast(response.message)
                            switch.isChecked = on
                            UserSession.getSettingConfig()?.let {
                                // Matches the switch to its cached field, and any switch not
                                // matched above is treated as the system switch.
                                when (switch) {
                                    binding.likesSw -> it.tweet_notice_likes_switch = on
                                    binding.commentSw -> it.tweet_notice_comments_switch = on
                                    binding.atSw -> it.tweet_notice_at_switch = on
                                    else -> it.tweet_notice_system_switch = on
                                }
                                // Written back so the next screen opening starts from the
                                // confirmed values. Nothing is written when no cached config
                                // exists.
                                UserSession.setSettingConfig(it)
                            }
                        }
                    })
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, TalroLinMessageSettingActivity::class.java))
        }
    }
}
