/*
 * Shows challenge search results and lets the user join one from the list. The challengeCases list
 * is the same instance handed to the adapter, so the adapter positions used by onItemClick index
 * straight into it. The presenter loads pages with loadChallengeList(keyword, cursor): a null
 * cursor asks for the first page, and the last item's cursor asks for the page after it. Results
 * come back through onDataLoaded, which replaces or appends, and failures come back through
 * onLoadFailed.
 */
package zone.gardazo.gardazo.challenge.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.challenge.ChallengeListPresenter;

import java.util.ArrayList;
import java.util.List;

import app.view.ChallengeListView;

import zone.gardazo.gardazo.base.BaseSearchActivity;
import zone.gardazo.gardazo.challenge.adapter.ChallengeSearchAdapter;
import zone.gardazo.gardazo.entity.ChallengeListEntity;

public class ChallengeSearchActivity extends BaseSearchActivity<ChallengeListPresenter> implements ChallengeListView {

    public List<ChallengeListEntity.ChallengeCase> challengeCases = new ArrayList<>();
    public ChallengeSearchAdapter adapter = new ChallengeSearchAdapter(challengeCases);

    @Override
    public void onLoadFailed(boolean refresh) {
        // On a failed next page, only the refresh layout is updated and the loaded items stay as
        // they are.
        if(!refresh) {
            // Passing false ends the load-more state with an unsuccessful result.
            binding.refreshLayout.finishLoadMore(false);
        } else if(challengeCases.isEmpty()) {
            // A failed refresh with nothing shown marks the adapter as ended and redraws it. A
            // failed refresh that already has items shown leaves them untouched.
            adapter.setEndReached(true);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public String getSearchHint() {
        return "搜索";
    }

    @Override
    public int getSearchMode() {
        return 2;
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        adapter.setListener(new ChallengeSearchAdapter.SearchResultListener() {

            @Override
            public void onItemClick(View view, int position) {
                // The clicked position is read from challengeCases, so it must match the adapter's
                // item order.
                presenter.joinChallenge(challengeCases.get(position).getId());
            }

            @Override
            public void onRetry() {
                // Retry reloads the first page for the current search text by passing a null
                // cursor.
                presenter.loadChallengeList(getSearchText(), null);
            }
        });
        return adapter;
    }

    @Override
    public void onRefresh(String keyword) {
        super.onRefresh(keyword);
        // With no items there is no cursor to continue from, so only super.onRefresh runs.
        if(!challengeCases.isEmpty()) {
            presenter.loadChallengeList(keyword, challengeCases.get(challengeCases.size() - 1).getCursor());
        }
    }

    @Override
    public void onSearch(String keyword) {
        // An empty keyword clears the results locally and sends no request.
        if(TextUtils.isEmpty(keyword)) {
            adapter.setQuery("");
            adapter.clearItems();
        } else {
            presenter.loadChallengeList(keyword, null);
        }
    }

    @Override
    public void returnWithResult() {
        Intent intent = new Intent();
        // The caller receives returnData = 1 together with RESULT_OK.
        intent.putExtra("returnData", 1);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public ChallengeListPresenter createPresenter() {
        return new ChallengeListPresenter();
    }

    @Override
    public void initView() {
        super.initView();
        setRefreshing(true);
    }

    @Override
    public void onDataLoaded(boolean refresh, String keyword, List<ChallengeListEntity.ChallengeCase> list) {
        // Every load resets the end flag. In this class only onLoadFailed sets it back to true.
        adapter.setEndReached(false);
        // A first page replaces the shown items. The other branch appends to them.
        if(refresh) {
            adapter.setQuery(keyword);
            adapter.replaceData(list);
        } else {
            adapter.setQuery(keyword);
            adapter.addAll(list);
            binding.refreshLayout.finishLoadMore();
        }
    }
}
