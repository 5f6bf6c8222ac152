package backlog

import zone.gardazo.gardazo.base.BaseView

interface BacklogListView : BaseView {
    /**
     * Paired with hideLoading to show and hide progress.
     */
    fun showLoading()
    fun hideLoading()
}
