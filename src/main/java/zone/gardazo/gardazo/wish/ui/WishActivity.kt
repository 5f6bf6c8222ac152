/*
 * Shows one paged list of wishes, either open or completed as chosen by the launching intent, and
 * passes every change to a wish on to the presenter. The presenter answers through the WishView
 * callbacks. showWishes fills or extends the adapter and the counters. The update, complete,
 * reopen and delete callbacks change the loaded rows by id, while creation only shows a toast.
 * Every row removal is followed by a reload of the first page, which refreshes the totals. The
 * open list opens a second instance of this activity for completed wishes and reloads in onRestart
 * when the user comes back.
 */
package zone.gardazo.gardazo.wish.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.PrefKeys
import app.core.Prefs
import app.core.UserSession
import app.ui.dialog.SimpleMoreDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import wish.presenter.WishPresenter
import wish.view.WishView
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseActivity
import zone.gardazo.gardazo.base.SafeDialog
import zone.gardazo.gardazo.common.ui.GuestLoginDialog
import zone.gardazo.gardazo.common.ui.SimpleMsgDialog
import zone.gardazo.gardazo.databinding.ActivityWishBinding
import zone.gardazo.gardazo.entity.WishListEntity
import zone.gardazo.gardazo.wish.adapter.WishAdapter
import zone.lovebook.lovebook.databinding.DialogWishCreateBinding

/**
 * The wish list: the couple's open wishes (or, opened from them, the completed ones), their
 * totals, and writing, editing, completing, reopening and deleting a wish.
 */
class WishActivity : BaseActivity<WishPresenter>(), WishView, View.OnClickListener {
    /**
     * Read from the "type" intent extra and passed to both the presenter and the adapter; it also
     * decides which header controls show and which total is displayed.
     */
    enum class WishType { NotCompleted, Completed }

    private val binding by lazy { ActivityWishBinding.inflate(layoutInflater) }
    /**
     * A missing extra, or one that is not a WishType, falls back to the open list, so
     * start(context) and a bare intent behave alike.
     */
    private val type by lazy { intent.getSerializableExtra("type") as? WishType ?: WishType.NotCompleted }
    private val wishAdapter by lazy { WishAdapter(type) }

    override fun createPresenter() = WishPresenter(type)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersive()
        setContentView(binding.root)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = wishAdapter
        wishAdapter.listener = object : WishAdapter.WishActionListener {
            // Each handler maps the row position to the wish in the adapter's current data;
            // complete and reopen pass on only that wish's id.
            override fun onCompleteClicked(position: Int) = presenter.completeWish(wishAdapter.data[position].id)
            override fun onCompletedClicked(position: Int) = presenter.reopenWish(wishAdapter.data[position].id)
            override fun onMoreClicked(position: Int) {
                val wish = wishAdapter.data[position]
                SimpleMoreDialog(this@WishActivity)
                    .addMenuItem(R.drawable.edit_icon, getString(R.string.wish_edit), null, WishFirstAction(this@WishActivity, wish))
                    .addMenuItem(R.drawable.delete_icon, getString(R.string.wish_delete), null, WishSecondAction(this@WishActivity, wish))
                    .show()
            }
        }
        // Only the open list offers writing a wish and the link to completed ones; the subtitle
        // names which list this is.
        val openList = type == WishType.NotCompleted
        binding.createImg.visibility = if (openList) View.VISIBLE else View.GONE
        binding.completedText.visibility = if (openList) View.VISIBLE else View.GONE
        binding.subtitleText.setText(if (openList) R.string.wish_open_title else R.string.wish_completed_title)
        binding.createImg.setOnClickListener(this)
        binding.completedText.setOnClickListener(this)
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // Refresh asks for the first page by passing no cursor.
            override fun onRefresh(refreshLayout: RefreshLayout) = presenter.loadWishes(3, null)
            // Load-more passes the last loaded row's cursor; on an empty list that is null, which
            // is the same request a refresh makes.
            override fun onLoadMore(refreshLayout: RefreshLayout) =
                presenter.loadWishes(3, wishAdapter.data.lastOrNull()?.cursor)
        })
        // The initial load passes 1 where refresh, load-more and reloads pass 3; the cursor is
        // null in every first-page load.
        presenter.loadWishes(1, null)
    }

    /** Back from a screen it opened (the completed list), it shows what changed there. */
    override fun onRestart() {
        super.onRestart()
        presenter.loadWishes(3, null)
    }

    override fun onClick(v: View) {
        if (v == binding.createImg) {
            // A guest may write one wish; after that the login dialog shows instead.
            if (UserSession.isGuest() && Prefs.getInt(PrefKeys.GUEST_CREATE_WISH_TIMES, 0) >= 1) {
                GuestLoginDialog(this).show()
                return
            }
            showEditor(null)
        } else if (v == binding.completedText) {
            // Opens a new instance of this activity in completed mode; when it closes, this one
            // reloads in onRestart.
            start(this, WishType.Completed)
        }
    }

    /** The wish editor; with a wish it edits that wish's content. */
    private fun showEditor(wish: WishListEntity.Wish?) {
        val dialog = SafeDialog(this)
        val editor = DialogWishCreateBinding.inflate(layoutInflater)
        dialog.setContentView(editor.root)
        editor.titleText.setText(if (wish == null) R.string.wish_create_title else R.string.wish_edit_title)
        // A null wish leaves the field empty; for an edit the field starts with the current
        // content.
        editor.wishEt.setText(wish?.content)
        editor.cancelText.setOnClickListener { dialog.dismiss() }
        editor.confirmText.setOnClickListener {
            // The text is trimmed, so whitespace-only input counts as empty: a toast shows and the
            // dialog stays open.
            val content = editor.wishEt.text.toString().trim()
            if (content.isEmpty()) {
                showToast(getString(R.string.wish_empty))
                return@setOnClickListener
            }
            if (wish == null) presenter.createWish(content) else presenter.updateWish(wish.id, content)
            // The dialog closes as soon as the request is handed over; the result comes back later
            // through onWishCreated or onWishUpdated.
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun showWishes(isFirstPage: Boolean, wishes: List<WishListEntity.Wish>, completedCount: Int, openCount: Int) {
        if (isFirstPage) {
            // A first page replaces every loaded row and later pages append; each path ends only
            // its own refresh or load-more indicator.
            wishAdapter.replaceData(wishes)
            binding.refreshLayout.finishRefresh()
        } else {
            wishAdapter.addAll(wishes)
            binding.refreshLayout.finishLoadMore()
        }
        // With 4 open and 9 completed, the counter shows 4 on the open list and 9 on the completed
        // list; the link label always gets the completed total, even where it is hidden.
        binding.wishCountText.text = (if (type == WishType.NotCompleted) openCount else completedCount).toString()
        binding.completedText.text = getString(R.string.wish_completed_count, completedCount)
    }

    override fun onLoadFailed(isFirstPage: Boolean) {
        // Passing false ends the indicator marked as failed; the rows already loaded are kept.
        if (isFirstPage) binding.refreshLayout.finishRefresh(false) else binding.refreshLayout.finishLoadMore(false)
    }

    override fun onWishCreated() {
        // Only a toast; the list is not reloaded here.
        showToast(getString(R.string.wish_created))
    }

    override fun onWishUpdated(id: Int, content: String) {
        // The row is found by id, its content is changed on the row object itself, and only that
        // row is redrawn; an id that is not loaded changes nothing.
        val position = wishAdapter.data.indexOfFirst { it.id == id }
        if (position >= 0) {
            wishAdapter.data[position].content = content
            wishAdapter.notifyItemChanged(position)
        }
    }

    override fun onWishCompleted(id: Int) {
        val position = wishAdapter.data.indexOfFirst { it.id == id }
        // An id that is not among the loaded rows is ignored.
        if (position < 0) return
        // The badge animation plays first; the row leaves the open list when it ends.
        val holder = binding.recyclerView.findViewHolderForAdapterPosition(position) as? WishAdapter.WishItem.DefaultViewHolder
        // A row that is off-screen has no view holder to animate, so it is removed at once.
        if (holder != null) holder.playCompleteAnimation(ItemRemovalListener(position, this))
        else removeAt(position)
    }

    /**
     * Reopening takes a row out of the completed list; deleting takes it out of whichever list is
     * shown.
     */
    override fun onWishReopened(id: Int) = removeWish(id)

    override fun onWishDeleted(id: Int) = removeWish(id)

    private fun removeWish(id: Int) {
        val position = wishAdapter.data.indexOfFirst { it.id == id }
        if (position >= 0) removeAt(position)
    }

    private fun removeAt(position: Int) {
        wishAdapter.removeAt(position)
        refreshAfterRemoval(this)
    }

    companion object {
        fun start(context: Context) = start(context, WishType.NotCompleted)

        fun start(context: Context, type: WishType) {
            // The enum goes in as a Serializable extra and is read back by the type property.
            context.startActivity(Intent(context, WishActivity::class.java).putExtra("type", type))
        }

        /** Edit, from the wish's menu. */
        fun onWishFirstAction(activity: WishActivity, wish: WishListEntity.Wish) = activity.showEditor(wish)

        /** Delete, from the wish's menu, once confirmed. */
        fun onWishSecondAction(activity: WishActivity, wish: WishListEntity.Wish) {
            // Nothing is deleted until OK is pressed, and the row itself goes only when the
            // presenter calls onWishDeleted.
            SimpleMsgDialog(activity)
                .setMessage(activity.getString(R.string.wish_delete_confirm))
                .setCancelButton(activity.getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
                .setOkButton(activity.getString(R.string.wish_delete)) { dialog, _ ->
                    activity.presenter.deleteWish(wish.id)
                    dialog.dismiss()
                }
                .show()
        }

        /**
         * Gives code outside the class the adapter, which is private here.
         */
        fun getWishAdapter(activity: WishActivity): WishAdapter = activity.wishAdapter

        /** After a row left, the totals are reloaded from the first page. */
        fun refreshAfterRemoval(activity: WishActivity) = activity.presenter.loadWishes(3, null)
    }
}
