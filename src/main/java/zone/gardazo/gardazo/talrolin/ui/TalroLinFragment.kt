/*
 * Shows a paged, pull-to-refresh feed of TalroLin posts and routes taps, menu actions and payments
 * to TalroLinListPresenter, whose results come back through the TalroLinListView callbacks. The
 * data list backs the adapter, and most callbacks and events find a post either by adapter
 * position in that list or by id. Pinning a post runs in order: the more-actions menu stores the
 * post id, the presenter fetches a price, showPayDialog keeps the amount, onPayInitiated hands the
 * order to PaymentManager, and paymentListener asks the presenter to check the order. EventBus and
 * PaymentManager registrations are made when the view is created and dropped when it is destroyed.
 */
package zone.gardazo.gardazo.talrolin.ui

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import dialog.UserPickerDialog
import contract.TalroLinListView
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.core.PaymentManager
import app.core.UserSession
import app.talrolin.TalroLinListPresenter
import app.ui.view.dpToPx
import app.ui.view.getColor
import app.ui.view.getDrawable2
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import org.greenrobot.eventbus.ThreadMode
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.base.BaseFragment
import zone.gardazo.gardazo.common.ui.SimpleMsgDialog
import zone.gardazo.gardazo.databinding.FragmentTalroLinBinding
import zone.gardazo.gardazo.entity.TalroLinListEntity.TalroLin
import zone.gardazo.gardazo.entity.OrderInitiatePayEntity
import zone.gardazo.gardazo.entity.PayInfoBean
import zone.gardazo.gardazo.entity.SimpleEvent
import zone.gardazo.gardazo.entity.UpdateTalroLinBean
import zone.gardazo.gardazo.entity.UpdateTalroLinBean.Action
import zone.gardazo.gardazo.talrolin.adapter.TalroLinAdapter

class TalroLinFragment : BaseFragment<TalroLinListPresenter>(), TalroLinListView {

    /**
     * Created lazily on first use and returned as the root from onCreateView, so one binding
     * serves the fragment instance.
     */
    private val binding by lazy { FragmentTalroLinBinding.inflate(layoutInflater) }
    /**
     * Handed to the adapter at construction; click callbacks index it by adapter position, so
     * positions line up only while the adapter keeps its items in this same list.
     */
    private val data = ArrayList<TalroLin>()
    private val adapter = TalroLinAdapter(data)
    /**
     * Read from the arguments set by newInstance, falling back to 2 when no "type" argument
     * exists, and passed to every loadTweets call.
     */
    private val type by lazy { getArgument("type", 2) }
    /**
     * Created once and reused for every post; showMoreOptions resets it before each show.
     */
    private val menuDialog by lazy { UserPickerDialog(context) }
    /**
     * Kept so paymentListener can dismiss the amount dialog after a payment result; replaced each
     * time showPayDialog runs.
     */
    private var payDialog: PayAmountDialog? = null
    /**
     * Price received in showPayDialog, later copied into the PayInfoBean by onPayInitiated.
     */
    private var amount = 0

    /**
     * Set by the menu's sticky action before the price request and read by the pay dialog's
     * confirm listener, so it names the post being paid for.
     */
    private var stickyCircleId: Int = 0

    private val paymentListener = object : PaymentManager.PaymentListener {
        // For any result other than 0 the pay dialog is closed; on 0 it is left open.
        override fun onPayResult(payInfo: PayInfoBean, result: Int) {
            // 0：已取消，1：查询订单状态，其余：失败
            when (result) {
                0 -> {
                    showToast("支付已取消")
                }

                1 -> {
                    // Only result 1 asks the presenter to confirm the order by its number.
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

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // Plays the refresh animation without firing the refresh listener, so the first page is
        // requested directly on the next line.
        binding.refreshLayout.autoRefreshAnimationOnly()
        presenter.loadTweets(1, type)
        // Paired with the unregistration in onDestroyView, so both listeners live only as long as
        // the view.
        EventBus.getDefault().register(this)
        PaymentManager.registerListener(this, paymentListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        PaymentManager.unregisterListener(this)
    }

    override fun getPresenter(): TalroLinListPresenter {
        return TalroLinListPresenter()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SimpleEvent<*>) {
        // Events with any other code are ignored.
        when (event.code) {
            32 -> {
                // Any event with code 32 must carry an UpdateTalroLinBean, or this cast throws.
                val obj = event.data as UpdateTalroLinBean
                when (obj.action) {
                    Action.DELETE -> {//动态被删除  移除列表
                        // Removes at most the first item with the matching id; nothing happens if
                        // the post is not in the list.
                        data.find { it.id == obj.talroLin.id }?.let { adapter.remove(it) }
                    }

                    Action.UPDATE -> {
                        // Only the comment count, like count and like flag are copied; each
                        // matching row is rebound by its index.
                        data.forEachIndexed { index, talroLin ->
                            if (talroLin.id == obj.talroLin.id) {
                                talroLin.comments_count = obj.talroLin.comments_count
                                talroLin.likes_count = obj.talroLin.likes_count
                                talroLin.is_like = obj.talroLin.is_like
                                adapter.notifyItemChanged(index)
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * 初始化列表
     */
    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            private val paint = Paint().apply { color = getColor(R.color.page_background) }

            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Every item except the last gets a 23 dp bottom gap: with 5 items, positions 0 to
                // 3 get the gap and position 4 gets 0, and a single item gets none.
                val adapter = parent.adapter ?: return
                val count = adapter.itemCount
                val pos = parent.getChildAdapterPosition(view)
                // RecyclerView.NO_POSITION (-1) is returned for views not bound to an adapter
                // position; their offsets are left untouched.
                if (pos == -1)
                    return

                if (count == 1 || count - 1 == pos)
                    outRect.bottom = 0
                else
                    outRect.bottom = dpToPx(context, 23)
            }

            override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                super.onDraw(canvas, parent, state)
                val adapter = parent.adapter ?: return
                val count = adapter.itemCount
                // Fills each gap from getItemOffsets with the page background colour, using the
                // same 23 dp height and last-item rule, so the two methods must change together.
                parent.children.forEach {
                    val pos = parent.getChildAdapterPosition(it)
                    if (pos == -1)
                        return@forEach

                    if (count != 1 && count - 1 != pos) {
                        canvas.drawRect(
                            it.left.toFloat(),
                            it.bottom.toFloat(),
                            it.right.toFloat(),
                            it.bottom.toFloat() + dpToPx(context, 23),
                            paint
                        )
                    }
                }
            }

        })

        // 设置空数据时的视图
        adapter.enableEmpty(
            true,
            BaseAdapter.DefEmptyItem(
                getDrawable2(context, R.drawable.ic_no_data),
                getString(R.string.no_data)
            )
        )


        // 设置错误时的视图，点击后可重新加载数据
        adapter.enableError(true)
        // Reloads with the same arguments onRefresh uses.
        adapter.setReloadClickListener {
            presenter.loadTweets(3, type)
        }


        // 设置点赞，评论监听事件
        adapter.listener = object : TalroLinAdapter.OnTalroLinActionListener {
            override fun onRootClick(position: Int) {
                TalroLinDetailsActivity.Launcher.launchForCircle(context, data[position])
            }

            override fun onMoreClick(position: Int) {
                // Shadows the field; the menu receives only the tapped post.
                val data = data[position]
                showCircleMenu(data)
            }

            override fun onContentLongClick(position: Int): Boolean {
                return false
            }

            override fun onUserInfoClick(position: Int) {
                // Posts whose user has no uid are ignored.
                val uid = data[position].user.uid ?: return
                TalroLinUserActivity.Launcher.start(context, uid)
            }

            override fun onLikeClick(position: Int) {
                // Sends the inverted like flag; the local flag and count change only when
                // updateLikeState is called back.
                presenter.like(data[position].id, !data[position].is_like)
            }

            override fun onExpandClick(position: Int) {

            }

            override fun onCommentClick(position: Int) {
                TalroLinDetailsActivity.Launcher.launchForCircle(context, data[position])
            }

            override fun onUserNameClick(userName: String, userUID: String) {
                TalroLinUserActivity.Launcher.start(context, userUID)
            }
        }


        // 设置上下拉事件
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                presenter.loadTweets(3, type)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Paging is by cursor: the next request carries the last loaded post's cursor.
                // With an empty list there is nothing to page from, so the spinner is stopped at
                // once.
                val last = data.lastOrNull()
                if (last == null) {
                    refreshLayout.finishLoadMore()
                    return
                }
                presenter.loadTweets(3, type, last.cursor)
            }

        })
    }

    fun showCircleMenu(data: TalroLin) {
        val dialog = MoreActionsDialog(context, data)
        dialog.setListener(object : MoreActionsDialog.MoreActionsListener {
            override fun onReport() {
                showMoreOptions(data.id)
            }

            override fun onStickyOnTop() {
                // A post already pinned only shows a toast and starts no price request.
                if (data.is_top) showToast(getString(R.string.already_sticky))
                else {
                    stickyCircleId = data.id
                    presenter.loadStickyPrice(data.id)
                }
            }

            override fun onDelete() {
                showDeleteConfirm(data)
            }
        })
        dialog.show()
    }

    private fun showDeleteConfirm(data: TalroLin) {
        SimpleMsgDialog(context).also {
            it.setMessage(getString(R.string.delete_confirm))
            it.setCancelButton(getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            it.setOkButton(getString(R.string.sure)) { dialog, _ ->
                presenter.deleteTweet(data.id)
                dialog.dismiss()
            }
        }.show()
    }

    fun showMoreOptions(talroLinId: Int) {
        // The shared dialog gets a fresh listener bound to this post id each time, since one
        // instance serves every post.
        menuDialog.reset()
        menuDialog.setUsersListener {
            presenter.report(talroLinId, it)
        }
        menuDialog.show()
    }

    // 重置到最新的数据
    fun resetToTop() {
        // Jumps without animation; autoRefresh then plays the animation and fires onRefresh, which
        // reloads the list.
        binding.recyclerView.scrollToPosition(0)
        binding.refreshLayout.autoRefresh()
    }

    //加载列表
    override fun onCirclesLoaded(isRefresh: Boolean, data: List<TalroLin>) {
        binding.recyclerView.visibility = View.VISIBLE
        // Clears the end flag that onLoadError may have set, before new data is shown.
        adapter.setEndReached(false)
        if (isRefresh) {
            adapter.replaceData(data)
            binding.refreshLayout.finishRefresh()
        } else {
            adapter.addAll(data)
            binding.refreshLayout.finishLoadMore()
        }

        // Stops further load-more when a page comes back empty or its last post has no cursor,
        // since onLoadMore would have no cursor to send.
        if (data.isEmpty() || data.last().cursor == null) {
            binding.refreshLayout.setNoMoreData(true)
        }

    }

    //加载失败
    override fun onLoadError(isRefresh: Boolean) {
        binding.recyclerView.visibility = View.VISIBLE
        if (isRefresh) {
            // When a refresh fails with nothing shown, the adapter's end flag is set and the whole
            // list redrawn; if posts are already shown they stay.
            if (data.isEmpty()) {
                adapter.setEndReached(true)
                adapter.notifyDataSetChanged()
            }
            // Passing false tells the refresh layout the refresh failed.
            binding.refreshLayout.finishRefresh(false)
        } else {
            binding.refreshLayout.finishLoadMore(false)
        }
    }

    override fun onReportFailed() {
        showToast(getString(R.string.load_failed))
        menuDialog.dismiss()
    }

    override fun removeCircle(id: Int) {
        // Only the first post with this id is removed, by its index.
        for (i in data.indices) {
            if (data[i].id == id) {
                adapter.removeAt(i)
                break
            }
        }
    }

    override fun updateLikeState(id: Int, isLikes: Boolean) {
        for (index in data.indices) {
            val talroLin = data[index]
            if (talroLin.id != id) continue
            talroLin.is_like = isLikes
            // The count follows the new flag: with 5 likes, isLikes true gives 6 and false gives
            // 4.
            if (isLikes) talroLin.likes_count++ else talroLin.likes_count--
            adapter.notifyItemChanged(index, 1000)
            break
        }
    }

    override fun showError(msg: String?) {
        SimpleMsgDialog(context).also {
            it.setMessage(msg)
            it.setOkButton(getString(R.string.str_ok)) { dialog, _ ->
                dialog.dismiss()
            }
        }.show()
    }

    override fun onTopResult(isSuccess: Boolean, msg: String) {
        if (isSuccess) {
            showToast("动态已置顶")
            // On success the list is refreshed so the pinned post's new state is loaded.
            binding.refreshLayout.autoRefresh()
        } else {
            showToast(msg)
        }
    }

    /**
     * Scrolls smoothly back to position 0, speeding up the further it has to travel.
     */
    fun smoothScrollToTop() {
        val layoutManager = binding.recyclerView.layoutManager ?: return
        // A scroll already running is left alone rather than replaced.
        if (layoutManager.isSmoothScrolling) {
            return
        }
        val contentView = binding.recyclerView.context
        val mSmoothScroller: RecyclerView.SmoothScroller = object : LinearSmoothScroller(contentView) {
            // Doubles each time the target is still not laid out, capped at 4096.
            var speedFactor = 1
            override fun onTargetFound(
                targetView: View, state: RecyclerView.State,
                action: Action
            ) {
                // Starts a non-touch vertical nested scroll so nested scrolling parents are told
                // about this programmatic scroll.
                binding.recyclerView.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_NON_TOUCH)
                val dx = calculateDxToMakeVisible(targetView, horizontalSnapPreference)
                // Snaps the target's top to the list's top; dx and dy give the straight-line
                // distance used for the deceleration time.
                val dy = calculateDyToMakeVisible(targetView, LinearSmoothScroller.SNAP_TO_START)
                val distance = sqrt((dx * dx + dy * dy).toDouble()).toInt()
                val time = calculateTimeForDeceleration(distance)
                // A time of 0 means there is nothing left to scroll, so the action is not updated.
                if (time > 0) {
                    action.update(-dx, -dy, time, mDecelerateInterpolator)
                }
            }

            override fun calculateTimeForScrolling(dx: Int): Int {
                // The base time is halved and divided by the speed factor, with a 1 ms floor: a
                // base of 200 ms gives 100 ms, then 50 ms after one interim target and 25 ms after
                // two.
                return max(1, super.calculateTimeForScrolling(dx) / 2 / speedFactor)
            }

            override fun updateActionForInterimTarget(action: Action) {
                super.updateActionForInterimTarget(action)
                speedFactor = min(speedFactor * 2, 4096)
            }
        }
        mSmoothScroller.targetPosition = 0
        layoutManager.startSmoothScroll(mSmoothScroller)
    }


    override fun showPayDialog(amount: Int) {
        this.amount = amount
        // The confirm listener pays for the post in stickyCircleId with the amount selected in the
        // dialog.
        payDialog = PayAmountDialog(context).setAmount(amount).setOnConfirmListener {
            presenter.initiateStickyPayment(stickyCircleId, it.getSelectedAmount())
        }
        payDialog?.show()
    }


    override fun onPayInitiated(orderNo: String, payment: OrderInitiatePayEntity.Payment) {
        val payInfo = PayInfoBean().apply {
            this.orderNo = orderNo
            // The item title depends on the session flag.
            goodsName = if (UserSession.isAffectionZeroBoxed()) getString(R.string.sticky_title_boxed)
            else getString(R.string.sticky_title)
            this.amount = this@TalroLinFragment.amount
        }
        // Type 1 pays from the payload directly; type 2 needs a host activity and the payload's
        // order_info, and stops silently when there is no activity; any other type starts no
        // payment.
        when (payment.type) {
            1 -> {
                PaymentManager.payWithPayload(this, context, payInfo, payment.payload)
            }

            2 -> {
                val activity = lifecycleActivity ?: return
                val orderInfo = payment.payload.order_info
                PaymentManager.payWithOrderInfo(this, activity, payInfo, orderInfo)
            }
        }
    }


    companion object {
        /**
         * Stores type under "type", the key the lazy type field reads.
         */
        fun newInstance(type: Int): TalroLinFragment {
            val fragment = TalroLinFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

}
