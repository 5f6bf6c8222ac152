package backlog

import zone.gardazo.gardazo.base.BaseView

interface BacklogListView : BaseView {
    /**
     * A todo was created; onBacklogUpdated answers an update.
     */
    fun onBacklogCreated()
    fun onBacklogUpdated()
}
