/*
 * Lists a user's posts through TalroLinUserPresenter, which reports pages and like, report, delete
 * and payment results back through the TalroLinView methods here. Pages are fetched by cursor:
 * null gives the first page, and the last item's cursor gives the next. Pinning runs as a chain.
 * The menu stores the post id and asks for a price, showStickyPrice opens the amount dialog, and
 * confirming starts an order. onPayInitiated then hands it to PaymentManager, and paymentListener
 * triggers a status check whose success refreshes the list. User info is passed up to the host
 * activity when that is TalroLinUserActivity.
 */
package zone.gardazo.gardazo.talrolin.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.PaymentManager
import app.core.UserSession
import app.talrolin.TalroLinUserPresenter
import app.talrolin.view.TalroLinView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import dialog.UserPickerDialog
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseFragment
import zone.gardazo.gardazo.common.ui.SimpleMsgDialog
import zone.gardazo.gardazo.databinding.FragmentTalroLinUserBinding
import zone.gardazo.gardazo.entity.OrderInitiatePayEntity
import zone.gardazo.gardazo.entity.PayInfoBean
import zone.gardazo.gardazo.entity.TalroLinListEntity.TalroLin
import zone.gardazo.gardazo.entity.TalroLinUserBean
import zone.gardazo.gardazo.talrolin.adapter.TalroLinAdapter

/**
 * One tab of a user's room: the posts the user wrote (type 1) or liked (type 2), with the like,
 * report, delete and paid pin actions of the feed.
 */
class TalroLinUserFragment : BaseFragment<TalroLinUserPresenter>(), TalroLinView {

    private val binding by lazy { FragmentTalroLinUserBinding.inflate(layoutInflater) }
    /**
     * Backing list given to TalroLinAdapter, and listener positions and cursors are read from it.
     */
    private val data = ArrayList<TalroLin>()
    private val adapter = TalroLinAdapter(data)
    /**
     * Empty string when the argument is missing. type defaults to 1, the user's own posts.
     */
    private val userUID by lazy { getArgument("userUID", "") }
    private val type by lazy { getArgument("type", 1) }
    private val reportDialog by lazy { UserPickerDialog(context) }
    private var payDialog: PayAmountDialog? = null
    /**
     * amount and stickyCircleId carry the pin order between steps: the id goes from the menu to
     * the confirm click, and the quoted price goes to the pay info.
     */
    private var amount = 0
    private var stickyCircleId = 0

    private val paymentListener = object : PaymentManager.PaymentListener {
        override fun onPayResult(payInfo: PayInfoBean, result: Int) {
            // 0 means cancelled, 1 paid (then checked with the server by order number), and
            // anything else failed. The amount dialog closes unless the payment was cancelled.
            when (result) {
                0 -> showToast("支付已取消")
                1 -> {
                    presenter.checkPayStatus(payInfo.orderNo)
                    payDialog?.dismiss()
                }
                else -> {
                    showToast("支付失败")
                    payDialog?.dismiss()
                }
            }
        }
    }

    override fun getPresenter(): TalroLinUserPresenter = TalroLinUserPresenter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        adapter.enableError(true)
        // The adapter's reload control repeats the initial first-page request.
        adapter.setReloadClickListener { presenter.loadUserCircles(userUID, type, null, true) }
        adapter.listener = object : TalroLinAdapter.OnTalroLinActionListener {
            override fun onRootClick(position: Int) = TalroLinDetailsActivity.launchForCircle(context, data[position])
            override fun onMoreClick(position: Int) = showCircleMenu(data[position])
            override fun onContentLongClick(position: Int): Boolean = false
            override fun onUserInfoClick(position: Int) {
                TalroLinUserActivity.start(context, data[position].user.uid ?: return)
            }
            // Requests the opposite of the current like state, and the row changes only when
            // onLikeResult reports back.
            override fun onLikeClick(position: Int) = presenter.likeTalroLin(data[position].id, !data[position].is_like)
            override fun onExpandClick(position: Int) {}
            override fun onCommentClick(position: Int) = TalroLinDetailsActivity.launchForCircle(context, data[position])
            override fun onUserNameClick(userName: String, userUID: String) = TalroLinUserActivity.start(context, userUID)
        }
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) = presenter.loadUserCircles(userUID, type)
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // With nothing loaded there is no cursor, so load-more ends without a request.
                if (data.isEmpty()) refreshLayout.finishLoadMore() else presenter.loadUserCircles(userUID, type, data.last().cursor)
            }
        })
        presenter.loadUserCircles(userUID, type, null, true)
        // Paired with unregisterListener in onDestroyView.
        PaymentManager.registerListener(this, paymentListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        PaymentManager.unregisterListener(this)
    }

    private fun showCircleMenu(circle: TalroLin) {
        val dialog = MoreActionsDialog(context, circle)
        dialog.setListener(object : MoreActionsDialog.MoreActionsListener {
            override fun onReport() {
                reportDialog.reset()
                reportDialog.setUsersListener { presenter.reportTalroLin(circle.id, it) }
                reportDialog.show()
            }

            override fun onStickyOnTop() {
                // An already pinned post is not offered for payment again.
                if (circle.is_top) showToast(getString(R.string.already_sticky))
                else {
                    // Kept for the confirm click in showStickyPrice, which happens only after the
                    // price arrives.
                    stickyCircleId = circle.id
                    presenter.loadStickyOnTopPrice(circle.id)
                }
            }

            override fun onDelete() {
                SimpleMsgDialog(context).also {
                    it.setMessage(getString(R.string.delete_confirm))
                    it.setCancelButton(getString(R.string.cancel)) { d, _ -> d.dismiss() }
                    it.setOkButton(getString(R.string.sure)) { d, _ ->
                        presenter.deleteTalroLin(circle.id)
                        d.dismiss()
                    }
                }.show()
            }
        })
        dialog.show()
    }

    override fun showUserNotFound() {
        binding.refreshLayout.visibility = View.GONE
        binding.userNotFoundLayout.visibility = View.VISIBLE
    }

    override fun onLoadFailed(isRefresh: Boolean) {
        if (isRefresh) {
            // Only when nothing is shown is the adapter marked end-reached and redrawn.
            // showUserCircles clears that mark on the next success.
            if (data.isEmpty()) {
                adapter.setEndReached(true)
                adapter.notifyDataSetChanged()
            }
            binding.refreshLayout.finishRefresh(false)
        } else {
            binding.refreshLayout.finishLoadMore(false)
        }
    }

    override fun showUserInfo(user: TalroLinUserBean?, tweetsCount: Int, likesCount: Int, beLikesCount: Int) {
        val activity = activity as? TalroLinUserActivity ?: return
        // Without a user, the activity shows a placeholder avatar instead.
        if (user != null) activity.bindUser(user, tweetsCount, likesCount, beLikesCount) else activity.showPlaceholderAvatar()
    }

    override fun showUserCircles(isRefresh: Boolean, data: List<TalroLin>) {
        adapter.setEndReached(false)
        if (isRefresh) {
            adapter.replaceData(data)
            binding.refreshLayout.finishRefresh()
        } else {
            adapter.addAll(data)
            binding.refreshLayout.finishLoadMore()
        }
        // Here data is the received page, shadowing the field. An empty page, or one whose last
        // item has no cursor, ends load-more.
        if (data.isEmpty() || data.last().cursor == null) binding.refreshLayout.setNoMoreData(true)
    }

    override fun onLikeResult(id: Int, isLike: Boolean) {
        // Looked up by id rather than position, because the list may have changed since the tap. A
        // post that is no longer listed is ignored.
        val index = data.indexOfFirst { it.id == id }
        if (index < 0) return
        data[index].is_like = isLike
        // The count moves by one with the state: for example, 10 likes become 11 on like and 9 on
        // unlike.
        data[index].likes_count += if (isLike) 1 else -1
        // 1000 is passed as the change payload to the adapter's bind.
        adapter.notifyItemChanged(index, 1000)
    }

    override fun onReportSuccess() {
        showToast(getString(R.string.talrolin_reported))
    }

    override fun onDeleteSuccess(id: Int) {
        val index = data.indexOfFirst { it.id == id }
        if (index >= 0) adapter.removeAt(index)
    }

    override fun showStickyPrice(amount: Int) {
        this.amount = amount
        // Confirming pins the post chosen in the menu, using the amount selected in the dialog.
        payDialog = PayAmountDialog(context).setAmount(amount).setOnConfirmListener {
            presenter.stickyOnTopTalroLin(stickyCircleId, it.getSelectedAmount())
        }
        payDialog?.show()
    }

    override fun onPayInitiated(orderNo: String, payment: OrderInitiatePayEntity.Payment) {
        val payInfo = PayInfoBean().apply {
            this.orderNo = orderNo
            goodsName = if (UserSession.isAffectionZeroBoxed()) getString(R.string.sticky_title_boxed) else getString(R.string.sticky_title)
            // The price recorded by showStickyPrice.
            this.amount = this@TalroLinUserFragment.amount
        }
        // Type 1 passes the payload, and type 2 passes its order_info along with the host
        // activity. Other types start nothing, and type 2 returns without paying when
        // lifecycleActivity is null.
        when (payment.type) {
            1 -> PaymentManager.payWithPayload(this, context, payInfo, payment.payload)
            2 -> PaymentManager.payWithOrderInfo(this, lifecycleActivity ?: return, payInfo, payment.payload.order_info)
        }
    }

    override fun onPayFailed(message: String?) {
        showToast(message)
    }

    override fun onCheckPayStatus(isSuccess: Boolean, message: String?) {
        if (isSuccess) {
            showToast("动态已置顶")
            // Triggers onRefresh, which reloads the first page.
            binding.refreshLayout.autoRefresh()
        } else {
            showToast(message)
        }
    }

    companion object {
        /** type 1 shows the user's own posts, 2 the posts the user liked. */
        fun newInstance(userUID: String, type: Int): TalroLinUserFragment {
            val fragment = TalroLinUserFragment()
            fragment.arguments = Bundle().apply {
                putString("userUID", userUID)
                putInt("type", type)
            }
            return fragment
        }
    }
}
