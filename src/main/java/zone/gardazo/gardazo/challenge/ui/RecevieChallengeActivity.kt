/*
 * Shows a paged list of challenges in two modes, browsing and searching, which share one
 * RecyclerView and one refresh layout. setSearchMode swaps in the adapter for the chosen mode and
 * clears that mode's backing list; in browse mode it also asks the presenter to refresh. The
 * presenter answers through the ChallengeView callbacks. Paging uses the cursor of the last item
 * in the active list. Typed queries are delayed through a Handler, while the keyboard action
 * searches at once, and create or edit screens send back RESULT_OK to trigger a refresh.
 */
package zone.gardazo.gardazo.challenge.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.challenge.ChallengePresenter
import app.challenge.view.ChallengeView
import app.core.EventTracker
import app.ui.listener.ClickListener
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseActivity
import zone.gardazo.gardazo.challenge.adapter.ChallengeAdapter
import zone.gardazo.gardazo.challenge.adapter.ChallengeSearchAdapter
import zone.gardazo.gardazo.databinding.ActivityReceiveChallengeBinding
import zone.gardazo.gardazo.entity.ChallengeListEntity

/**
 * RecevieChallengeActivity is the main challenge list page.
 * It supports two modes:
 * - Browsing challenges
 * - Searching challenges
 * Top search & load-more logic is implemented here.
 */
class RecevieChallengeActivity : BaseActivity<ChallengePresenter>(), ChallengeView, View.OnClickListener {

    /**
     * Set in onCreate before setupViews runs, so any view access before onCreate fails with an
     * uninitialized-property error.
     */
    private lateinit var binding: ActivityReceiveChallengeBinding

    // search mode state
    private var searchMode = false

    /**
     * One request code serves both creating and editing, so onActivityResult refreshes the list
     * after either one returns RESULT_OK.
     */
    private val createRequestCode = 300

    // browsing challenge list
    private val challengeList = mutableListOf<ChallengeListEntity.ChallengeCase>()

    /**
     * A new instance replaces this one every time setSearchMode(false) runs, so listeners and data
     * must be set on the current instance.
     */
    var challengeAdapter = ChallengeAdapter(challengeList)

    // search result list
    private val searchResults = mutableListOf<ChallengeListEntity.ChallengeCase>()

    /**
     * A new instance replaces this one each time search mode is entered, along with a new result
     * listener.
     */
    var searchAdapter = ChallengeSearchAdapter(searchResults)

    /**
     * Holds the last non-empty trimmed query that was sent, and loadMore reuses it together with
     * the last result's cursor to fetch the next search page.
     */
    var searchKeyword = ""

    // handler for simple text searching debounce
    private val handler = Handler()

    // Create presenter
    override fun createPresenter() = ChallengePresenter()

    // setup all view listeners
    private fun setupViews() {
        // The error view is shown again only by onLoadError, and only while the browse list is
        // empty.
        binding.networkErrorView.visibility = View.INVISIBLE
        binding.challengeListLayout.visibility = View.VISIBLE
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)

        // Besides setting the visibility, this attaches the browse adapter and calls
        // presenter.refresh, so the first page request starts here.
        setSearchMode(false)

        // Load-more runs both on pull and automatically near the end, until onChallengesLoaded
        // marks that there is no more data.
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setEnableAutoLoadMore(true)

        // loads the next page of the current list
        binding.refreshLayout.setOnLoadMoreListener {
            loadMore()
        }

        // Reloading from the error screen only asks the presenter to refresh; the visibility
        // change is left to the load callbacks.
        binding.networkErrorView.setOnReloadClickListener(object : ClickListener() {
            override fun onClicked(v: View) {
                presenter.refresh()
            }
        })

        // Pending delayed searches are cancelled first so the same query is not sent twice. Text
        // that is empty after trimming sends nothing, but the action is still consumed because the
        // listener returns true.
        binding.dareSearchEd.setOnEditorActionListener { v, _, _ ->
            handler.removeCallbacksAndMessages(null)
            val s: String = v.text.trim().toString()
            if (s.isNotEmpty()) {
                searchKeyword = s
                // A null cursor asks for the first page of results for this keyword.
                presenter.loadChallengesByUser(s, null)
                hideKeyboard()
            }
            true
        }


        // Each non-empty edit posts another delayed search without cancelling earlier ones. The
        // first to fire clears the rest, so typing a, b, c at 0, 100 and 200 ms searches once at
        // about 300 ms with the text present then.
        binding.dareSearchEd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.isNotEmpty()) {
                    scheduleSearch()
                } else {
                    // Clearing the field only cancels pending searches; the results already shown
                    // stay in the list.
                    handler.removeCallbacksAndMessages(null)
                }
            }
        })

        showKeyboard(binding.dareSearchEd)

        // All five clickable views route to this activity's onClick, which tells them apart by
        // identity.
        binding.dareSearchBtn.setOnClickListener(ClickListener(this))

        binding.dareCreateBtn.setOnClickListener(ClickListener(this))

        binding.clearSearchBtn.setOnClickListener(ClickListener(this))

        binding.titleImg.setOnClickListener(ClickListener(this))

        binding.root.setOnClickListener(ClickListener(this))
    }

    // adjust page transition animation
    override fun finish() {
        super.finish()
        // This closing slide pairs with the opening animation used in launch.
        overridePendingTransition(R.anim.anim_empty, R.anim.anim_close_down)
    }

    // load next page depending on current mode
    private fun loadMore() {
        // When the active list is empty there is no cursor to page from, so nothing is requested.
        if (!searchMode) {
            if (challengeList.isNotEmpty()) {
                // The last item's cursor is the paging key for the next page.
                presenter.loadChallengeList(3, challengeList.last().cursor)
            }
        } else {
            if (searchResults.isNotEmpty()) {
                presenter.loadChallengesByUser(searchKeyword, searchResults.last().cursor)
            }
        }
    }

    // trigger delayed search
    private fun scheduleSearch() {
        // The text is read when the callback fires, not when it is scheduled, so later keystrokes
        // are included.
        handler.postDelayed({
            handler.removeCallbacksAndMessages(null)
            val s: String = binding.dareSearchEd.text.trim().toString()
            if (s.isNotEmpty()) {
                searchKeyword = s
                // Removing all callbacks here drops any searches still queued behind this one.
                presenter.loadChallengesByUser(s, null, false)
            }
        }, 300)
    }

    // switch between browsing mode and searching mode
    private fun setSearchMode(isSearch: Boolean) {
        searchMode = isSearch
        if (isSearch) {
            // search mode
            binding.dareSearchEd.visibility = View.VISIBLE
            binding.searchImg.visibility = View.VISIBLE
            binding.clearSearchBtn.visibility = View.VISIBLE
            binding.dareListTitleImg.visibility = View.INVISIBLE
            binding.dareSearchBtn.visibility = View.INVISIBLE
            binding.dareCreateBtn.visibility = View.INVISIBLE
            binding.dareSearchEd.isFocusable = true
            binding.dareSearchEd.isFocusableInTouchMode = true

            showKeyboard(binding.dareSearchEd)

            // Query, results and text are reset on every entry. The setText call triggers
            // afterTextChanged with empty text, which clears any pending searches.
            searchResults.clear()
            searchKeyword = ""
            binding.dareSearchEd.setText("")
            searchAdapter = ChallengeSearchAdapter(searchResults)
            binding.recyclerView.adapter = searchAdapter

            searchAdapter.setListener(object : ChallengeSearchAdapter.SearchResultListener {
                override fun onRetry() {
                }

                override fun onItemClick(v: View?, position: Int) {
                    // The position indexes searchResults, so it relies on the adapter rows
                    // matching that list.
                    presenter.chooseChallenge(searchResults[position].id)
                }
            })
        } else {
            // Browsing mode
            hideKeyboard()
            // Turning focusability off keeps the hidden field from taking input while browsing.
            binding.dareSearchEd.isFocusable = false
            binding.dareSearchEd.isFocusableInTouchMode = false
            binding.dareSearchEd.requestFocus()

            binding.dareSearchEd.visibility = View.INVISIBLE
            binding.searchImg.visibility = View.INVISIBLE
            binding.clearSearchBtn.visibility = View.INVISIBLE
            binding.dareListTitleImg.visibility = View.VISIBLE
            binding.dareSearchBtn.visibility = View.VISIBLE
            binding.dareCreateBtn.visibility = View.VISIBLE

            // Leaving search clears and reloads the browse list, so the earlier browse rows and
            // paging position are not kept.
            challengeList.clear()
            challengeAdapter = ChallengeAdapter(challengeList)
            presenter.refresh()
            binding.recyclerView.adapter = challengeAdapter

            challengeAdapter.setListener(object : ChallengeAdapter.ChallengeActionListener {
                override fun onEdit(position: Int) {
                    val challengeCase = challengeList[position]
                    // The edit screen uses the same request code as create, so a saved edit
                    // refreshes the list.
                    ChallengeCreateActivity.launchEdit(
                        activity, challengeCase.id,
                        challengeCase.title, challengeCase.description,
                        createRequestCode
                    )
                }

                override fun onReceive(position: Int) {
                    // The tracking event is sent before the presenter is asked to join, whatever
                    // the result turns out to be.
                    EventTracker.create("cpchallenge_receivelist_receive").build().send()
                    presenter.chooseChallenge(challengeList[position].id)
                }

                override fun onDelete(position: Int) {
                    presenter.deleteChallenge(challengeList[position].id)
                }
            })
        }
    }

    // handle creation result and refresh list
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both the request code and RESULT_OK must match; a cancelled create or edit leaves the
        // list unchanged.
        if (resultCode == RESULT_OK && requestCode == createRequestCode) {
            presenter.refresh()
        }
    }

    // click event handling
    override fun onClick(v: View?) {
        if (v == binding.clearSearchBtn) {
            // exit search mode
            setSearchMode(false)
        } else if (v == binding.dareSearchBtn) {
            // enter search mode
            setSearchMode(true)

        } else if (v == binding.dareCreateBtn) {
            // navigate to creation page
            ChallengeCreateActivity.launchCreate(activity, createRequestCode)
        } else if (v == binding.titleImg) {
            // close the page
            finish()
        } else if (v == binding.root) {
            // hide keyboard when clicking blank area in search mode
            if (searchMode) {
                hideKeyboard()
            }
        }
    }

    // initial setup
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReceiveChallengeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        immersive()
        setupViews()
    }

    // Called when a search page fails to load
    override fun onSearchLoadFailed(isRefresh: Boolean) {
        // A failed first search page marks the end on the adapter only when it is in search mode
        // with no results. A failed next page just ends the load-more spinner with failure.
        if (isRefresh) {
            if (searchMode && searchResults.isEmpty()) {
                searchAdapter.setEndReached(true)
                searchAdapter.notifyDataSetChanged()
            }
        } else {
            binding.refreshLayout.finishLoadMore(false)
        }
    }

    // Draw results back from the presenter
    override fun onChallengesLoaded(isRefresh: Boolean, list: List<ChallengeListEntity.ChallengeCase>?) {
        if (isRefresh) {
            // A refresh replaces the rows and re-enables paging, while a next page is appended.
            challengeAdapter.replaceData(list)
            binding.refreshLayout.setNoMoreData(false)
        } else {
            challengeAdapter.addAll(list)
            binding.refreshLayout.finishLoadMore()
        }

        // A page shorter than 20 items, for example 12, marks the end so auto load-more stops. A
        // full page of 20 leaves paging on.
        if (list!!.size < 20) {
            // NO more data, finish loading
            binding.refreshLayout.setNoMoreData(true)
        }

        binding.recyclerView.invalidateItemDecorations()

        // The blank layout follows the adapter's data size, not challengeList.
        if (challengeAdapter.data.size == 0) {
            binding.blankListLayout.visibility = View.VISIBLE
        } else {
            binding.blankListLayout.visibility = View.INVISIBLE
        }
    }

    override fun onLoadError(isRefresh: Boolean) {
        // Only an empty browse list is swapped for the error view, even in search mode, so rows
        // that are already shown stay visible after a failure.
        val dataEmpty = challengeList.isEmpty()
        if (dataEmpty) {
            binding.networkErrorView.visibility = View.VISIBLE
            binding.challengeListLayout.visibility = View.INVISIBLE
        }

        if (!isRefresh) {
            binding.refreshLayout.finishLoadMore(false)
        }
    }

    override fun onSearchResultsLoaded(
        isRefresh: Boolean,
        searchText: String?,
        searchResultList: List<ChallengeListEntity.ChallengeCase>?
    ) {
        // Every search result, whether first page or next page, clears the end flag set in
        // onSearchLoadFailed.
        searchAdapter.setEndReached(false)
        // The query is passed to the adapter on both paths. Only a refresh resets the no-more-data
        // flag.
        if (isRefresh) {
            searchAdapter.setQuery(searchText)
            searchAdapter.replaceData(searchResultList)
            binding.refreshLayout.setNoMoreData(false)
        } else {
            searchAdapter.setQuery(searchText)
            searchAdapter.addAll(searchResultList)
            binding.refreshLayout.finishLoadMore()
        }
    }

    override fun onChallengeDeleted(challengeId: Int) {
        // This is a linear scan; if an id appears more than once, the last matching index is the
        // one removed.
        var index = -1
        challengeList.forEachIndexed { i, item ->
            if (challengeId == item.id) {
                index = i
            }
        }
        if (index != -1) {
            challengeList.removeAt(index)
            challengeAdapter.notifyItemRemoved(index)
            // The first row is re-bound with the new item count as its payload.
            challengeAdapter.notifyItemChanged(0, challengeAdapter.itemCount)
        }
    }

    override fun onChallengeJoined(challengeId: Int) {
        if (!searchMode) {
            var index = -1

            challengeList.forEachIndexed { i, item ->
                if (challengeId == item.id) {
                    index = i
                }
            }
            if (index != -1) {
                challengeList.removeAt(index)
                challengeAdapter.notifyItemRemoved(index)
                challengeAdapter.notifyItemChanged(0, challengeAdapter.itemCount)
            }

            // The list is topped up once fewer than 15 rows remain. For example, at 15 rows
            // joining one leaves 14, and loadMore then requests the next page from the last
            // cursor.
            if (challengeList.size < 15) {
                loadMore()
            }
        } else {
            var index = -1

            searchResults.forEachIndexed { i, item ->
                if (challengeId == item.id) {
                    index = i
                }
            }
            if (index != -1) {
                searchResults.removeAt(index)
                searchAdapter.notifyItemRemoved(index)
                searchAdapter.notifyItemChanged(0, searchAdapter.itemCount)
            }

            // This is the same top-up rule applied to search results, using searchKeyword with the
            // last result's cursor.
            if (searchResults.size < 15) {
                loadMore()
            }
        }

        // The launching screen is told something changed whenever a challenge is joined here,
        // even if no row matched.
        setResult(RESULT_OK)
    }

    /**
     * The caller chooses the request code and receives RESULT_OK if any challenge was joined here.
     */
    companion object Launcher {
        @JvmStatic
        fun launch(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, RecevieChallengeActivity::class.java), requestCode)
            activity.overridePendingTransition(R.anim.anim_open_up, R.anim.anim_empty)
        }
    }
}
