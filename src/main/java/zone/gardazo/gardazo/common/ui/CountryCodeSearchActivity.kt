/*
 * A search page over a country list that the caller passes in through the intent. Each query
 * rebuilds the countries list from that full list, keeping only entries whose name contains the
 * query text, and then refreshes the adapter. Tapping a result returns its code to the caller
 * under "returnData" with RESULT_OK and closes the page.
 */
package zone.gardazo.gardazo.common.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.core.ResourceUtils
import zone.gardazo.gardazo.base.OnItemClickListener
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.base.BasePresenter
import zone.gardazo.gardazo.base.BaseSearchActivity
import zone.gardazo.gardazo.base.BaseView
import zone.gardazo.gardazo.common.adapter.CountryCodeSearchAdapter
import zone.gardazo.gardazo.entity.CountryCodeBean

class CountryCodeSearchActivity : BaseSearchActivity<BasePresenter<BaseView>>() {

    /**
     * start() stores an ArrayList under "data"; the cast depends on that, and the lazy read
     * happens on first search.
     */
    private val dataLazy by lazy {
        intent.getSerializableExtra("data") as java.util.ArrayList<CountryCodeBean>
    }

    private val countries = mutableListOf<CountryCodeBean>()

    /**
     * Built once over countries, which onSearch refills in place.
     */
    private val adapter = CountryCodeSearchAdapter(countries)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDebounceDelay(0)
    }

    override fun createPresenter(): BasePresenter<BaseView> {
        return BasePresenter()
    }

    override fun getSearchHint(): String {
        return "搜索"
    }

    override fun getSearchMode(): Int {
        return 2
    }

    override fun createAdapter(): RecyclerView.Adapter<*> {
        // The position indexes the current filtered list, so the returned code is the one on the
        // tapped row.
        adapter.itemClickListener = OnItemClickListener { _, position ->
            val intent = Intent()
            intent.putExtra("returnData",countries[position].code)
            setResult(Activity.RESULT_OK,intent)
            finish()
        }
        return adapter
    }

    override fun onSearch(text: String?) {
        countries.clear()
        // Matching is a case-sensitive substring test: "an" matches "Japan", while "AN" does not.
        // Null or blank text leaves the list empty.
        if (text != null && !text.isBlank()) {
            countries.addAll(getCountryList().filter { it.name.indexOf(text) != -1 })
            // The placeholder is enabled only for a real query, so a blank box shows nothing,
            // while a query with no match shows the not-found message.
            adapter.enableEmpty(
                true, BaseAdapter.DefEmptyItem(
                    ResourceUtils.getDrawable(R.drawable.ic_address_empty),
                    "未找到符合的内容(>﹏<)"
                )
            )
        } else {
            adapter.enableEmpty(false)
        }
        // Needed in both branches because the list was cleared either way.
        adapter.notifyDataSetChanged()
    }

    companion object {
        fun start(
            activity: Activity,
            data: ArrayList<CountryCodeBean>,
            requestCode: Int,
        ) {
            val intent = Intent(activity, CountryCodeSearchActivity::class.java)
            intent.putExtra("data", data)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Always the full caller-supplied list, never the filtered one.
     */
    fun getCountryList() = dataLazy
}
