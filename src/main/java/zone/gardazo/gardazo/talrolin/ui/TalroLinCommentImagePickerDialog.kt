/*
 * A single-selection, auto-rotating media picker dialog with no background dim. It requests
 * storage permission when created, passes the first picked item to the optional callback, and then
 * dismisses itself.
 */
package zone.gardazo.gardazo.talrolin.ui

import android.app.Dialog
import android.os.Bundle
import app.callback.ResultCallback
import zone.gardazo.gardazo.base.BasePickMediaDialog
import zone.gardazo.gardazo.entity.MediaInfoBean

/**
 * ## 爱情圈评论图片选择
 * */
class TalroLinCommentImagePickerDialog : BasePickMediaDialog() {
  
  init {
    autoRotate = true
    singleSelection = true
  }
  
  private var callback: ResultCallback<MediaInfoBean>? = null
  
  fun setCallback(callback: ResultCallback<MediaInfoBean>?) {
    this.callback = callback
  }
  
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    requestStoragePermission()
  }
  
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    dialog.window?.setDimAmount(0f)
    return dialog
  }
  
  override fun getLayoutRes(): Int {
    return 0
  }
  
  override fun onMediaSelected(results: MutableList<MediaInfoBean>?) {
    if (!results.isNullOrEmpty()) {
      // For a null or empty result the callback is not called, but the dialog still dismisses.
      callback?.onResult(results.first())
    }
    dismissAllowingStateLoss()
  }
  
}
