/*
 * Shows backlog entries grouped by day in a RecyclerView that is built in code. The items list is
 * handed to BacklogAdapter and read back here by updateItemStatus and showEmptyState. Row taps
 * open BacklogUpdateActivity, while check toggles and reload clicks go to the hosting
 * BacklogActivity. That activity pushes results back through setItems, showEmptyState and
 * updateItemStatus. The presenter is a plain BasePresenter with no screen-specific logic here.
 */
package zone.gardazo.gardazo.backlog.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.DensityUtils
import zone.gardazo.gardazo.backlog.adapter.BacklogAdapter
import zone.gardazo.gardazo.base.BaseFragment
import zone.gardazo.gardazo.base.BasePresenter
import zone.gardazo.gardazo.base.BaseView
import zone.gardazo.gardazo.entity.BacklogListEntity.DayBacklogItem
import zone.gardazo.gardazo.utils.ScreenHelper
import zone.gardazo.gardazo.widget.LastItemDecoration

class BacklogFragment : BaseFragment<BasePresenter<BaseView?>?>() {

    var recyclerView: RecyclerView? = null
        private set
    private val items: MutableList<DayBacklogItem> = ArrayList()
    private val adapter = BacklogAdapter(items)

    /**
     * Returns 1 when the fragment has no arguments; otherwise reads "type" as set by newInstance.
     */
    val type: Int
        get() = if(null != arguments) requireArguments().getInt("type") else 1

    override fun getPresenter(): BasePresenter<BaseView?> {
        return BasePresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        recyclerView = RecyclerView(context)
        // 58dp of top padding keeps the first row clear of whatever sits above the list.
        recyclerView!!.setPadding(0, DensityUtils.dpToPx(context, 58f), 0, 0)
        return recyclerView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = adapter
        //编辑浮窗遮挡部分
        val paddingBottom = if (ScreenHelper.getInstance().hasNavigationBar()) DensityUtils.dpToPx(context, 156f) else DensityUtils.dpToPx(context, 58f)
        recyclerView?.addItemDecoration(LastItemDecoration(paddingBottom))
        adapter.listener = (object : BacklogAdapter.ActionListener {
            override fun onItemClick(position: Int) {
                BacklogUpdateActivity.start(context, type, items[position])
            }

            override fun onCheckChanged(isChecked: Boolean, backlogId: Int) {
                // Checked maps to status 1 and unchecked to 0. The call is skipped unless the host
                // is a BacklogActivity.
                if (lifecycleActivity is BacklogActivity) (lifecycleActivity as BacklogActivity?)!!.updateBacklogStatus2(backlogId, if(isChecked) 1 else 0)
            }
        })
        // A reload click asks the host activity to request the selected month's tasks again.
        adapter.setReloadClickListener(View.OnClickListener { v: View? -> (lifecycleActivity as BacklogActivity?)!!.requestSelectedMonthTasks() })
    }

    fun setItems(days: List<DayBacklogItem>) {
        // The end-reached flag is cleared before the rows are replaced.
        adapter.setEndReached(false)
        adapter.replaceData(days)
    }

    fun showEmptyState(isEndReached: Boolean) {
        // The adapter is changed only when there are no rows, so a loaded list is left untouched.
        if (items.isEmpty()) {
            adapter.setEndReached(isEndReached)
            adapter.notifyDataSetChanged()
        }
    }

    fun updateItemStatus(backlogId: Int, status: Int) {
        // position counts days, not tasks. For example, a match inside the third day refreshes
        // adapter position 2 with payload 10, and the search stops at the first match.
        var position = 0
        for (task in items) {
            for (item in task.calendar_tasks) {
                if (item.id == backlogId) {
                    item.status = status
                    adapter.notifyItemChanged(position, 10)
                    return
                }
            }
            position++
        }
    }

    companion object {

        fun newInstance(type: Int): BacklogFragment {
            val fragment = BacklogFragment()
            fragment.arguments = bundleOf("type" to type)
            return fragment
        }
    }
}
