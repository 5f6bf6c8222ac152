/*
 * Shows a settings screen with a single switch that stores the DESKTOP_IMAGE_SYNC_SELF preference
 * and asks both desktop image widgets to redraw after every change. start launches it, and
 * onCreate applies immersive mode, sets the bound layout and wires the switch.
 */
package zone.gardazo.gardazo.desktopImage.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.core.PrefKeys
import app.core.Prefs
import zone.gardazo.gardazo.base.BaseActivity
import zone.gardazo.gardazo.base.BasePresenter
import zone.gardazo.gardazo.base.BaseView
import zone.gardazo.gardazo.databinding.ActivityDesktopImageMoreBinding

/**
 * 桌面相册更多
 */
class DesktopImageMoreActivity:BaseActivity<BasePresenter<*>>() {

    val binding by lazy { ActivityDesktopImageMoreBinding.inflate(layoutInflater) }

    override fun createPresenter(): BasePresenter<*> = BasePresenter<BaseView>()

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, DesktopImageMoreActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersive()
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        // Defaults to true when the preference was never written, the same default the small
        // widget reads when it builds its request.
        binding.syncSelfSwitch.isChecked = Prefs.getBoolean(PrefKeys.DESKTOP_IMAGE_SYNC_SELF,true)
        binding.syncSelfSwitch.setOnCheckedChangeListener { _, checked ->
            Prefs.putBoolean(PrefKeys.DESKTOP_IMAGE_SYNC_SELF, checked)

            // The preference is written before the refresh because updateAll reads it on its own
            // thread and must see the new value.
            DesktopImageBigWidget.refreshWidget(context)
            DesktopImageSmaliWidget.updateAll(context)
        }
        binding.syncSelfLayout.setOnClickListener {
            // Tapping the whole row toggles the switch, which fires the listener above, so the
            // preference and widgets update as for a direct tap.
            binding.syncSelfSwitch.toggle()
        }
    }

}
