package zone.gardazo.gardazo.chat.ui

import zone.gardazo.gardazo.base.BasePickMediaDialog
import zone.gardazo.gardazo.entity.MediaInfoBean

/**
 * Picks photos straight from the album (no camera choice, no view of its own) for the custom
 * sticker screen, hands them to the listener and closes.
 */
class AlbumChoosePhotoDialog : BasePickMediaDialog() {

    fun interface Listener {
        fun onPicked(mediaInfoBeanList: List<MediaInfoBean>?)
    }

    var listener: Listener? = null

    private var launched = false

    override fun getLayoutRes() = 0

    override fun onStart() {
        super.onStart()
        if (!launched) {
            launched = true
            requestStoragePermission()
        }
    }

    override fun onMediaSelected(list: List<MediaInfoBean>?) {
        listener?.onPicked(list)
        dismissAllowingStateLoss()
    }
}
