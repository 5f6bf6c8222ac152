/*
 * Searches diaries by keyword and lists the matches, opening one in DiaryDetailActivity when it is
 * tapped. Typing schedules a search one second later through searchHandler, while the keyboard's
 * search action runs it at once; both paths end in presenter.loadDiaryList(keyword, null) for a
 * first page. Results arrive in showResults and fill a ConcatAdapter made of a count header and
 * the result list, and load-more requests the next page with the last result's cursor. Emptying
 * the field cancels any queued search, clears the list and shows filterLayout, and callbacks that
 * arrive while the field is empty are dropped.
 */
package zone.gardazo.gardazo.diary.ui;

import app.core.KeyboardHeightObserver;

import app.diary.DiaryListPresenter;

import contract.DiaryListView;

import app.ui.listener.ClickListener;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.libpag.PAGFile;

import zone.gardazo.gardazo.base.BaseActivity;
import zone.gardazo.gardazo.databinding.ActivityDiaryFilterBinding;
import zone.gardazo.gardazo.diary.adapter.DiaryFilterAdapter;
import zone.gardazo.gardazo.diary.adapter.DiaryFilterHeaderAdapter;
import zone.gardazo.gardazo.entity.LoveDiaryEntity;

public class DiaryFilterActivity extends BaseActivity<DiaryListPresenter> implements DiaryListView, View.OnClickListener {

    public static void start(@NonNull Context context) {
        Intent intent = new Intent(context, DiaryFilterActivity.class);
        context.startActivity(intent);
    }

    private ActivityDiaryFilterBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDiaryFilterBinding.inflate(getLayoutInflater());
        immersive();
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        KeyboardHeightObserver.attach(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The header adapter comes first, so it sits above the results. Both adapters are field
        // initialisers, already built by the time onCreate runs.
        ConcatAdapter concatAdapter = new ConcatAdapter(headerAdapter, resultAdapter);
        binding.recyclerView.setAdapter(concatAdapter);
        binding.pagView.setComposition(PAGFile.Load(activity.getAssets(), "loading.pag"));
        binding.pagView.setRepeatCount(0);
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With no results there is no cursor to page from, so load-more simply ends.
                if (results.isEmpty()) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                // Pages with the keyword the adapter last displayed, not the current field text,
                // and with the cursor of the last loaded result.
                presenter.loadDiaryList(resultAdapter.getKeyword(), results.get(results.size() - 1).getCursor());
            }
        });
        resultAdapter.setListener(new DiaryFilterAdapter.ItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions at or beyond results.size() are ignored, so only rows backed by loaded
                // data open a detail screen.
                if (position >= results.size()) {
                    return;
                }
                DiaryDetailActivity.launch(activity, results.get(position).getId());
            }

            @Override
            public void onEmptyClick() {
                // The adapter's empty-state click reruns the search for the current text.
                doSearch();
            }
        });
        binding.searchEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                    hideKeyboard();
                    return true;
                }
                return false;
            }
        });
        binding.searchEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field cancels the queued search and returns to the filter view. Any
                // other edit restarts the one-second delay: typing three letters quickly sends one
                // request, a second after the last letter.
                if (s.toString().isEmpty()) {
                    searchHandler.removeCallbacksAndMessages(null);
                    resultAdapter.clearItems();
                    binding.recyclerView.setVisibility(View.INVISIBLE);
                    binding.filterLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.filterLayout.setVisibility(View.INVISIBLE);
                    scheduleSearch(1000);
                }
            }
        });
        showKeyboard(binding.searchEd);
        binding.cancelBtn.setOnClickListener(new ClickListener(this));
    }

    // Debounces the search: only the last request within the delay runs
    private void scheduleSearch(long delayMills) {
        // Removing all pending messages first means each call restarts the delay.
        searchHandler.removeCallbacksAndMessages(null);
        searchHandler.sendEmptyMessageDelayed(0, delayMills);
    }

    private void doSearch() {
        String keyword = binding.searchEd.getText().toString();
        if (TextUtils.isEmpty(keyword)) {
            resultAdapter.clearItems();
            binding.recyclerView.setVisibility(View.INVISIBLE);
            binding.filterLayout.setVisibility(View.VISIBLE);
        } else {
            binding.filterLayout.setVisibility(View.INVISIBLE);
            presenter.loadDiaryList(keyword, null);
        }
    }

    /**
     * Only message 0, which scheduleSearch posts, is handled; any other message is passed on
     * unhandled.
     */
    public final Handler searchHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == 0) {
                doSearch();
                return true;
            }
            return false;
        }
    });

    /**
     * Backing list for resultAdapter. Load-more and item clicks read it by index.
     */
    public List<LoveDiaryEntity> results = new ArrayList<>();
    public DiaryFilterAdapter resultAdapter = new DiaryFilterAdapter(results);
    public DiaryFilterHeaderAdapter headerAdapter = new DiaryFilterHeaderAdapter();

    @Override
    public void onLoadFailed(boolean isRefresh) {
        // A cleared field means this response is out of date. Only a pending load-more footer is
        // finished, and it is marked failed.
        if (binding.searchEd.getText().length() == 0) {
            if (!isRefresh) {
                binding.refreshLayout.finishLoadMore(false);
            }
            return;
        }
        headerAdapter.update("", false);
        binding.recyclerView.setVisibility(View.VISIBLE);
        if (isRefresh) {
            // When a first page fails with no rows showing, end-reached is set on the adapter and
            // the list is redrawn.
            if (resultAdapter.getData().isEmpty()) {
                resultAdapter.setEndReached(true);
                resultAdapter.notifyDataSetChanged();
            }
        } else {
            binding.refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void showResults(boolean isRefresh, String keyword, Integer total, List<LoveDiaryEntity> diaries) {
        if (binding.searchEd.getText().length() == 0) {
            if (!isRefresh) {
                binding.refreshLayout.finishLoadMore();
            }
            return;
        }
        // The header appears only for a positive total: 12 gives "共12条搜索结果", while null or 0 hides
        // it.
        if (total != null && total > 0) {
            headerAdapter.update(String.format("共%s条搜索结果", total), true);
        } else {
            headerAdapter.update("", false);
        }
        // Stores the keyword that load-more reuses for later pages.
        resultAdapter.setKeyword(keyword);
        binding.recyclerView.setVisibility(View.VISIBLE);
        // A successful page clears end-reached. A refresh replaces the rows, while load-more
        // appends them and finishes the footer.
        resultAdapter.setEndReached(false);
        if (isRefresh) {
            resultAdapter.replaceData(diaries);
        } else {
            resultAdapter.addAll(diaries);
            binding.refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showProgressDialog() {
        // Progress is shown inline by the PAG animation in loadingLayout; dismissProgressDialog
        // stops the animation as well as hiding it.
        binding.pagView.play();
        binding.loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissProgressDialog() {
        binding.pagView.stop();
        binding.loadingLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.cancelBtn) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any queued search so doSearch cannot run after the activity is destroyed.
        searchHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public DiaryListPresenter createPresenter() {
        return new DiaryListPresenter();
    }
}
