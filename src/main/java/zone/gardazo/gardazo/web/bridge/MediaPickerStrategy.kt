package zone.gardazo.gardazo.web.bridge

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import app.callback.ResultCallback
import app.ui.listener.ClickListener
import bridge.BridgeView
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BasePickMediaDialog
import zone.gardazo.gardazo.databinding.DialogPickMediaBinding
import zone.gardazo.gardazo.entity.BridgeDataBean
import zone.gardazo.gardazo.entity.BridgeMediaBean
import zone.gardazo.gardazo.entity.BridgeMediaPickerBean
import zone.gardazo.gardazo.entity.MediaInfoBean

class MediaPickerStrategy<T : BridgeView>(view: T) : BridgeStrategy<T>(view) {

    override fun getSupportedMethods(): List<String> {
        return listOf("getImages")
    }

    override fun invokeSync(data: BridgeDataBean): String? {
        return null
    }

    override fun invokeAsync(data: BridgeDataBean, result: (String?) -> Unit) {
        val bridgeBean = data.parseData(BridgeMediaPickerBean::class.java)
        // An unparsable payload never calls result, so the page gets no reply.
        if (bridgeBean != null) {
            val dialog = ChooseMediaDialog(bridgeBean.callUnit)
            // The callback must be set before the dialog is shown, because onCreate dismisses a
            // dialog whose callback is still null.
            dialog.setCallback(ResultCallback { results ->
                val list = results.map { mediaInfoBean ->
                    "local://" + mediaInfoBean.path
                }
                result.invoke(gson.toJson(BridgeMediaBean(list)))
            })
            dialog.setMaxSelect(bridgeBean.maxCount)
            // Any select value other than 2 or 3 falls back to media type 0.
            when (bridgeBean.select) {
                2 -> {
                    dialog.setMediaType(1)
                }
                3 -> {
                    dialog.setMediaType(2)
                }
                else -> {
                    dialog.setMediaType(0)
                }
            }
            val activity = view.context
            // If the context is not an AppCompatActivity, no dialog is shown and result is never
            // called.
            if (activity is AppCompatActivity) {
                // showNowAllowingStateLoss adds the dialog at once and does not throw if the
                // activity state has already been saved.
                dialog.showNowAllowingStateLoss(activity.supportFragmentManager, null)
            }
        }
    }

    // Types 1 and 2 start picking right away and show no layout of their own
    class ChooseMediaDialog(val callUnit: Int = 0) : BasePickMediaDialog(), View.OnClickListener {
        /**
         * Held only in memory, so it is lost when the dialog is recreated; see onCreate.
         */
        private var callback: ResultCallback<List<MediaInfoBean>>? = null

        /**
         * Stays null for callUnit 1 and 2, where no layout is bound, so onClick then matches none
         * of its views.
         */
        var binding: DialogPickMediaBinding? = null

        fun setCallback(r: ResultCallback<List<MediaInfoBean>>) {
            callback = r
        }

        public override fun onMediaSelected(results: List<MediaInfoBean>) {
            callback?.onResult(results)
            dismissAllowingStateLoss()
        }

        override fun getLayoutRes(): Int =
            when (callUnit) {
                1, 2 -> {
                    0
                }
                else -> {
                    R.layout.dialog_pick_media
                }
            }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Views are bound only for the types that have a layout, and every click goes through
            // ClickListener(this) back to onClick.
            if (callUnit != 1 && callUnit != 2) {
                binding = DialogPickMediaBinding.bind(view)
                binding?.cameraLayout?.setOnClickListener(ClickListener(this))
                binding?.albumLayout?.setOnClickListener(ClickListener(this))
                binding?.cancelText?.setOnClickListener(ClickListener(this))
                if (callUnit == 0) {
                    binding?.cameraText?.text = "拍照"
                } else if (callUnit == 1) {
                    binding?.cameraText?.text = "拍摄"
                }
            }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Recreated with its activity, the dialog has no callback to hand picks to, so it closes.
            if (callback == null) return dismissAllowingStateLoss()
            // The layoutless types start their permission request right after creation, because
            // they have no rows for the user to tap.
            when (callUnit) {
                1 -> {
                    requestStoragePermission()
                }
                2 -> {
                    requestMediaPermissions()
                }
            }
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val dialog = super.onCreateDialog(savedInstanceState)
            if (callUnit == 1 || callUnit == 2) {
                val window = dialog.window
                // With no dim, a layoutless dialog leaves the page behind it looking unchanged.
                window?.setDimAmount(0f)
            }
            return dialog
        }

        override fun onStart() {
            super.onStart()
            // Each start restyles the window as a full-width sheet anchored at the bottom, with a
            // transparent background and the AnimationPleromaTab animation.
            if (dialog != null) {
                val window = dialog!!.window
                window?.setBackgroundDrawableResource(android.R.color.transparent)
                window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                window?.setGravity(Gravity.BOTTOM)
                window?.setWindowAnimations(R.style.AnimationPleromaTab)
            }
        }

        override fun onClick(view: View) {
            // The camera row asks for media permissions and the album row asks for storage
            // permission, the same calls that onCreate makes for types 2 and 1.
            if (view == binding?.cameraLayout) {
                requestMediaPermissions()
            } else if (view == binding?.albumLayout) {
                requestStoragePermission()
            } else if (view == binding?.cancelText) {
                dismissAllowingStateLoss()
            }
        }
    }
}
