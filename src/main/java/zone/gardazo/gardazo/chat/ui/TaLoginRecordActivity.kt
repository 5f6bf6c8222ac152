/*
 * Loads login records through LoginPresenter when the activity is created and shows them as a
 * horizontal strip of date groups above a vertical list of records for one group. The groups and
 * records lists back the two adapters and are refilled in place, each time followed by
 * notifyDataSetChanged. On load, groups are sorted ascending by datetime, each group's records
 * newest first, and the last group's records are shown. Tapping a date swaps in that group's
 * records. On failure, a reload layout replaces both lists and re-requests the data.
 */
package zone.gardazo.gardazo.chat.ui

import app.ui.listener.ClickListener
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import chat.presenter.LoginPresenter
import chat.view.LoginRecordView
import java.util.Collections
import zone.gardazo.gardazo.base.BaseActivity
import zone.gardazo.gardazo.chat.adapter.LoginRecordAdapter
import zone.gardazo.gardazo.chat.adapter.LoginRecordDateAdapter
import zone.gardazo.gardazo.databinding.ActivityTaLoginRecordBinding
import zone.gardazo.gardazo.entity.LoginRecordEntity
import java.util.Comparator

/**
 * Shows login records grouped by date.
 */
class TaLoginRecordActivity : BaseActivity<LoginPresenter>(), View.OnClickListener, LoginRecordView {
    private lateinit var binding: ActivityTaLoginRecordBinding

    lateinit var recordDateAdapter: LoginRecordDateAdapter
    lateinit var recordAdapter: LoginRecordAdapter

    /**
     * This is the backing list of recordDateAdapter, so it is cleared and refilled rather than
     * reassigned.
     */
    val groups: MutableList<LoginRecordEntity.UserOnlinesGroupEntity> = ArrayList()
    /**
     * This is the backing list of recordAdapter and holds the records of one group at a time.
     */
    val records: MutableList<LoginRecordEntity.UserOnlinesGroupEntity.UserOnlinesEntity> = ArrayList()

    private fun initView() {
        immersive()

        recordDateAdapter = LoginRecordDateAdapter(groups)
        binding.dateRv.setAdapter(recordDateAdapter)
        binding.dateRv.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false))
        //选择日期
        recordDateAdapter.setItemClickListener {
            v,
            position ->
            recordDateAdapter.selectedPosition = position
            recordDateAdapter.notifyDataSetChanged()
            // This click lambda reads recordAdapter, which is assigned further down. That works
            // because the lambda runs only on a tap after initView has finished.
            records.clear()
            records.addAll(
                groups.get(position)!!.user_onlines
            )
            recordAdapter.notifyDataSetChanged()
            if (records.isEmpty()) {
                binding.notDataLayout.setVisibility(View.VISIBLE)
                binding.recordRv.setVisibility(View.GONE)
            } else {
                binding.notDataLayout.setVisibility(View.GONE)
                binding.recordRv.setVisibility(View.VISIBLE)
            }
        }

        recordAdapter = LoginRecordAdapter(records)
        binding.recordRv.setAdapter(recordAdapter)
        binding.recordRv.setLayoutManager(LinearLayoutManager(this))

        binding.networkErrorLayout.setOnReloadClickListener(View.OnClickListener {
            presenter.loadLoginRecords()
        })

        binding.backBtn.setOnClickListener(ClickListener(this))
    }

    override fun onLoginRecordLoaded(loginRecordEntity: LoginRecordEntity) {
        binding.networkErrorLayout.setVisibility(View.GONE)
        //日期排序
        val userOnlinesGroup: MutableList<LoginRecordEntity.UserOnlinesGroupEntity?> =
            loginRecordEntity.user_onlines_group
        // The entity's own list is sorted in place before it is copied, so groups gets the same
        // order and the same group objects.
        if (userOnlinesGroup.size > 1) {
            Collections.sort(userOnlinesGroup, DateGroupComparator())
        }
        // Setting -1 leaves no date item highlighted after a reload, even though the last group's
        // records are shown.
        recordDateAdapter.selectedPosition = -1
        groups.clear()
        groups.addAll(loginRecordEntity.user_onlines_group)
        recordDateAdapter.notifyDataSetChanged()
        // This scrolls the strip to the last, highest-sorted date, which is the group whose
        // records are filled in below.
        binding.dateRv.scrollToPosition(groups.size - 1)
        //记录按时间排序
        for (group: LoginRecordEntity.UserOnlinesGroupEntity in groups) {
            val userOnlines: MutableList<LoginRecordEntity.UserOnlinesGroupEntity.UserOnlinesEntity?> =
                group.user_onlines
            // Each group's records are sorted in place, so later date taps also copy lists that
            // are already ordered newest first.
            if (userOnlines.size > 1) {
                Collections.sort(
                    userOnlines,
                    CreatedAtComparator()
                )
            }
        }
        records.clear()
        if (groups.isNotEmpty()) {
            // With no groups, records stays empty and the no-data layout is shown instead of the
            // list.
            records.addAll(groups.get(groups.size - 1).user_onlines)
        }
        recordAdapter.notifyDataSetChanged()
        if (records.isEmpty()) {
            binding.notDataLayout.setVisibility(View.VISIBLE)
            binding.recordRv.setVisibility(View.GONE)
        } else {
            binding.notDataLayout.setVisibility(View.GONE)
            binding.recordRv.setVisibility(View.VISIBLE)
        }
    }

    override fun createPresenter(): LoginPresenter {
        return LoginPresenter()
    }

    /**
     * This shows the reload layout, whose button calls presenter.loadLoginRecords() again, and
     * hides both the no-data layout and the records.
     */
    override fun onLoginRecordLoadFailed() {
        binding.networkErrorLayout.setVisibility(View.VISIBLE)
        binding.notDataLayout.setVisibility(View.GONE)
        binding.recordRv.setVisibility(View.GONE)
    }

    override fun onClick(v: View?) {
        if (v == binding.backBtn) {
            finish()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTaLoginRecordBinding.inflate(
            getLayoutInflater()
        )
        setContentView(binding.root)
        initView()
        // Loading starts only after initView, so the binding and adapters exist before the
        // presenter calls back.
        presenter.loadLoginRecords()
    }

    /**
     * Both elements are cast to UserOnlinesGroupEntity and ordered ascending by datetime. For
     * example, datetimes c, a, b sort to a, b, c.
     */
    private class DateGroupComparator : Comparator<Any?> {
        override fun compare(o1: Any?, o2: Any?): Int {
            return compareValues(
                (o1 as LoginRecordEntity.UserOnlinesGroupEntity).datetime,
                (o2 as LoginRecordEntity.UserOnlinesGroupEntity).datetime
            )
        }
    }

    /**
     * The arguments are passed to compareValues in reversed order, which gives descending
     * created_at. For example, values 5 and 9 sort to 9, 5.
     */
    private class CreatedAtComparator : Comparator<Any?> {
        override fun compare(o1: Any?, o2: Any?): Int {
            return compareValues(
                (o2 as LoginRecordEntity.UserOnlinesGroupEntity.UserOnlinesEntity).created_at,
                (o1 as LoginRecordEntity.UserOnlinesGroupEntity.UserOnlinesEntity).created_at
            )
        }
    }

    companion object {
        /**
         * This starts the activity with a plain intent that carries no extras; the data comes from
         * the presenter.
         */
        fun start(context: Context) {
            val intent = Intent(context, TaLoginRecordActivity::class.java)
            context.startActivity(intent)
        }
    }
}
