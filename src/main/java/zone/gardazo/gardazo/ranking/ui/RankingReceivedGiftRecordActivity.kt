/*
 * Lists the user's received ranking gifts. onCreate wires up the list and the reload handler, then
 * asks the presenter for the records. The presenter answers with showReceiveRecords or
 * showLoadError, which switch between the list, the empty-state layout and the error layout.
 * Tapping a row opens RankingReceivedGiftActivity for that record's id.
 */
package zone.gardazo.gardazo.ranking.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import contract.ReceiveRecordView
import ranking.ReceiveRecordPresenter
import zone.gardazo.gardazo.base.BaseActivity
import zone.gardazo.gardazo.databinding.ActivityRankingReceivedGiftRecordBinding
import zone.gardazo.gardazo.entity.RankGiftReceiveRecordEntity
import zone.gardazo.gardazo.ranking.adapter.RankingGiftReceiveRecordAdapter

class RankingReceivedGiftRecordActivity : BaseActivity<ReceiveRecordPresenter>(), ReceiveRecordView {

    private val binding by lazy {
        ActivityRankingReceivedGiftRecordBinding.inflate(layoutInflater)
    }

    private val adapter by lazy { RankingGiftReceiveRecordAdapter() }


    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, RankingReceivedGiftRecordActivity::class.java))
        }
    }

    override fun createPresenter(): ReceiveRecordPresenter {
        return ReceiveRecordPresenter()
    }

    private fun initView() {
        immersive()
        binding.recordRv.adapter = adapter
        binding.recordRv.layoutManager = LinearLayoutManager(this)
        // The position indexes adapter.data, which holds the list last passed to replaceData.
        adapter.setItemClickListener { view, position ->
            onRecordItemClick(view, position)
        }
        binding.networkErrorLayout.setOnReloadClickListener {
            onReloadClick(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
        presenter.loadReceiveRecords()
    }

    private fun onRecordItemClick(view: View, position: Int) {
        val gift = adapter.data[position]
        RankingReceivedGiftActivity.start(activity, gift.id)
    }

    /**
     * Reload repeats the same request made in onCreate.
     */
    private fun onReloadClick(view: View) {
        presenter.loadReceiveRecords()
    }

    override fun showReceiveRecords(rankGiftReceiveRecordEntity: RankGiftReceiveRecordEntity) {
        binding.networkErrorLayout.visibility = View.INVISIBLE
        // An empty result shows the empty-state layout without replacing the adapter data, so rows
        // from an earlier successful load stay in it.
        if (rankGiftReceiveRecordEntity.sweetness_gift_receptions.isEmpty()) {
            binding.notDataLayout.visibility = View.VISIBLE
        } else {
            binding.notDataLayout.visibility = View.INVISIBLE
            adapter.replaceData(rankGiftReceiveRecordEntity.sweetness_gift_receptions)
        }
    }

    /**
     * The error layout covers the screen and the empty-state layout is hidden; the adapter data is
     * left untouched.
     */
    override fun showLoadError() {
        binding.networkErrorLayout.visibility = View.VISIBLE
        binding.notDataLayout.visibility = View.INVISIBLE
    }

}
