package chat.view

import zone.gardazo.gardazo.base.BaseView

interface ChatSelectionView : BaseView {

    /**
     * Selections are passed as strings; clearing has its own argument-free callback.
     */
    fun onSelectionChanged(list:List<String>)

    fun onSelectionCleared()
}
