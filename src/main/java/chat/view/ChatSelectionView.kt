package chat.view

import zone.gardazo.gardazo.base.BaseView

interface ChatSelectionView : BaseView {

    /**
     * The sticker list arrives as strings; a failed load has its own argument-free callback.
     */
    fun onStickerListLoaded(list:List<String>)

    fun onStickerListLoadFailed()
}
