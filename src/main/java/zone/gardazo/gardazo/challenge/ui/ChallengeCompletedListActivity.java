/*
 * Shows a user's completed challenges for one year as a horizontally paged carousel. The presenter
 * supplies data through the view callbacks onChallengesLoaded, onChallengeRemoved and
 * onLoadFailed. The challenges list is the same object the adapter was built with, so adapter
 * changes and direct sets on the list both change what the pager shows and what
 * updatePageIndicator checks. onCreate must inflate the binding before initView, which wires the
 * pager, the item actions and the year picker and sets the current year; only then is the first
 * page requested for that year. Child screens report back in onActivityResult: request 100 returns
 * an edited challenge, and request 200 returns from the welcome screen.
 */
package zone.gardazo.gardazo.challenge.ui;

import app.challenge.ChallengeRecordPresenter;
import app.core.DateUtil;
import app.core.DateUtils;
import app.core.DensityUtils;
import app.core.PrefKeys;
import app.core.Prefs;
import app.core.ResourceUtils;
import app.ui.dialog.DatePickerView;
import app.ui.dialog.MenuDialog;
import app.ui.listener.DateViewChangeListener;

import app.ui.listener.ClickListener;

import app.view.ChallengeRecordView;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import zone.gardazo.gardazo.base.BaseActivity;
import zone.gardazo.gardazo.base.BaseDatePicker;
import zone.gardazo.gardazo.challenge.adapter.ChallengesCompletedAdapter;
import zone.gardazo.gardazo.common.ui.MediaBrowserActivity;
import zone.gardazo.gardazo.common.ui.SimpleMsgDialog;
import zone.gardazo.gardazo.databinding.ActivityChallengeCompletedListBinding;
import zone.gardazo.gardazo.entity.ChallengeCompleteListEntity;
import zone.gardazo.gardazo.entity.ResourcesBean;
import zone.gardazo.gardazo.widget.ChallengedView;

/**
 * 已完成挑战列表Activity
 * 用于展示用户已完成的挑战记录
 */
public class ChallengeCompletedListActivity extends BaseActivity<ChallengeRecordPresenter> implements ChallengeRecordView {

    private ActivityChallengeCompletedListBinding binding;
    public int year;
    public int totalCount;
    /**
     * Timestamp from the most recent load; the year picker uses it as the earliest date that can
     * be selected.
     */
    public long listTimestamp;
    /**
     * The adapter holds this same list, so indexes passed by adapter callbacks index directly into
     * it.
     */
    public final List<ChallengeCompleteListEntity.Challenge> challenges = new ArrayList<>();
    public ChallengesCompletedAdapter adapter = new ChallengesCompletedAdapter(challenges);
    
    /**
     * Load state values; the load callbacks set loadState to idle or to empty.
     */
    public int stateIdle = 0;
    public int stateLoading = 1;
    public int stateEmpty = 2;
    public int loadState = stateIdle;

    private void showWelcomeIfFirstTime() {
        // The welcome screen opens only while the preference has no stored value, with request
        // code 200 so onActivityResult can finish this screen.
        if (Prefs.get(PrefKeys.CHALLENGE_WELCOME, null) == null) {
            ChallengeWelcomeActivity.startForResult(activity, 200);
        }
    }

    private void initView() {
        immersive();

        // Keeps one page on each side attached, so neighbouring pages exist for the scale
        // transformer and the alpha changes in onPageScrolled.
        binding.viewPager.setOffscreenPageLimit(1);
        CompositePageTransformer transformer = new CompositePageTransformer();
        transformer.addTransformer(new MarginPageTransformer(DensityUtils.dpToPx(activity, 46.0F)));
        transformer.addTransformer((page, position) -> {
            // 计算缩放比例
            float startPos = Math.abs(position);
            // The offset is clamped to 1, so scaleY runs from 1.0 for the centred page down to
            // 0.93 for any page a full width or more away. For example, position 0.5 gives 0.07 *
            // 0.5 + 0.93 = 0.965.
            float minPos = startPos > 1 ? 1 : startPos;
            float r = 0.07f * (1 - minPos) + 0.93f;
            page.setScaleY(r);
        });
        binding.viewPager.setPageTransformer(transformer);
        binding.viewPager.setAdapter(adapter);
        // ViewPager2's first child is its internal RecyclerView. Turning clipping off lets the
        // scaled neighbours show outside the padding, and removing the item animator makes data
        // changes apply without default item animations.
        View childAt = binding.viewPager.getChildAt(0);
        if(childAt instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) childAt;
            recyclerView.setClipChildren(false);
            recyclerView.setClipToPadding(false);
            recyclerView.setItemAnimator(null);
            //kill "edge glow"
            childAt.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }

        adapter.setListener(new ChallengesCompletedAdapter.CompletedChallengeListener() {
            @Override
            public void onEmptyAction() {
                // The empty-state action reloads the first page of the currently selected year.
                presenter.loadFirstPage(year);
            }

            @Override
            public void onItemReceive(int position) {
                // Opens the delete/edit menu for the tapped challenge; a null entry is ignored by
                // showChallengeOptions.
                showChallengeOptions(challenges.get(position));
            }

            @Override
            public void onItemDetail(int position) {
                ArrayList<ResourcesBean> bean = new ArrayList<>();
                // Only the cover resource is handed to the media browser, opened at index 0.
                bean.add(challenges.get(position).getCover());
                MediaBrowserActivity.openResources(activity, bean, 0);
            }
        });
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                try {
                    RecyclerView childAt = (RecyclerView) binding.viewPager.getChildAt(0);
                    RecyclerView.LayoutManager layoutManager = childAt.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                        // While moving from position to position + 1 with offset f, the current
                        // page and the one after the incoming page fade from 1 to 0.5, and the
                        // incoming page rises from 0.5 to 1. For example, f = 0.4 gives 0.8 and
                        // 0.7. Item-count checks skip lookups past the last item.
                        View one = (position + 1) >= childAt.getAdapter().getItemCount() ? null : manager.findViewByPosition(position + 1);
                        View two = manager.findViewByPosition(position);
                        View three = (position + 2) >= childAt.getAdapter().getItemCount() ? null : manager.findViewByPosition(position + 2);
                        if (two != null) {
                            two.setAlpha((float) (1 - 0.5 * positionOffset));
                        }
                        if(three != null) {
                            three.setAlpha((float) (1 - 0.5 * positionOffset));
                        }
                        if (one != null) {
                            one.setAlpha((float) (0.5 + positionOffset * 0.5));
                        }
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // Refreshes the "n/total" text, then flips every visible ChallengedView back to
                // its front side.
                updatePageIndicator();
                try{
                    RecyclerView.LayoutManager layoutManager = ((RecyclerView)binding.viewPager.getChildAt(0)).getLayoutManager();
                    if(layoutManager instanceof LinearLayoutManager){
                        LinearLayoutManager layoutManager1 = (LinearLayoutManager)layoutManager;
                        int firstVisibleItemPosition = layoutManager1.findFirstVisibleItemPosition();
                        int lastVisibleItemPosition = layoutManager1.findLastVisibleItemPosition();
                        for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                            View viewByPosition = layoutManager1.findViewByPosition(i);
                            if (viewByPosition instanceof ChallengedView) {
                                ((ChallengedView) viewByPosition).flipToFront();
                            }
                        }
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }



            }
        });

        // The year starts as the current calendar year from the system clock and is shown followed
        // by 年.
        year = Integer.parseInt(DateUtil.format("yyyy", System.currentTimeMillis()));
        binding.yearText.setText(String.format("%s年", year));

        binding.yearLayout.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // Only the first picker column (the year) is enabled. Choosing a date changes year
                // and its label, and reloads the first page for that year.
                BaseDatePicker baseDatePicker = new DatePickerView(activity, new boolean[]{true, false, false, false, false, false}, new DateViewChangeListener() {
                    @Override
                    public void onDateViewChanged(Date date, View view) {
                        year = Integer.parseInt(DateUtil.format("yyyy", date));
                        binding.yearText.setText(String.format("%s年", year));
                        presenter.loadFirstPage(year);
                    }
                });
                // The picker allows dates from the last load's timestamp up to now, with January 1
                // of the current year (month index 0) preselected.
                baseDatePicker.setSelectedRange(DateUtils.getCalendar(listTimestamp), DateUtils.getCalendar());
                baseDatePicker.setSelectedTime(DateUtils.getCalendar(year, 0, 1).getTimeInMillis());
                baseDatePicker.refreshPicker();
            }
        });
    }

    private void showDeleteDialog(final int challengeId) {
        new SimpleMsgDialog(activity)
                .setMessage("确定删除此挑战记录吗？")
                .setCancelButton("取消", new SimpleMsgDialog.DialogButtonListener() {
                    @Override
                    public void onClick(SimpleMsgDialog dialog, View button) {
                        dialog.dismiss();
                    }
                })
                .setOkButton("删除", new SimpleMsgDialog.DialogButtonListener() {
                    @Override
                    public void onClick(SimpleMsgDialog dialog, View button) {
                        // The list is not changed here; the item is removed only when the
                        // presenter calls onChallengeRemoved.
                        presenter.deleteChallenge(challengeId);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void showChallengeOptions(final ChallengeCompleteListEntity.Challenge challenge) {
        if(challenge == null){
            return;
        }
        new MenuDialog(activity)
                .addMenuItem("删除", ResourceUtils.getColor(2131099792), new MenuDialog.MenuItemListener() {
                    @Override
                    public void onItemClick(Dialog dialog, View item) {
                        showDeleteDialog(challenge.getId());
                    }
                })
                .addMenuItem("编辑", ResourceUtils.getColor(2131099791), new MenuDialog.MenuItemListener() {
                    @Override
                    public void onItemClick(Dialog dialog, View item) {
                        // Edit uses request code 100; the edited challenge is matched back by id
                        // in onActivityResult.
                        ChallengeCompleteActivity.startForEdit(activity, challenge, 100);
                    }
                })
                .show();
    }

    public static void launchForResult(Activity activity, int requestCode){
        activity.startActivityForResult(new Intent(activity, ChallengeCompletedListActivity.class), requestCode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChallengeCompletedListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        showWelcomeIfFirstTime();
        initView();
        // The initial load asks for page 1 of the current year with a null third argument, unlike
        // the year reloads, which call loadFirstPage.
        presenter.loadChallenges(1, year, null);
    }

    @Override
    public ChallengeRecordPresenter createPresenter() {
        return new ChallengeRecordPresenter();
    }

    @Override
    public void onChallengesLoaded(boolean refresh, List<ChallengeCompleteListEntity.Challenge> challenges, Long timestamp, int total) {
        // Clears any end-reached flag set by onLoadFailed. timestamp is unboxed into
        // listTimestamp, so it must not be null.
        adapter.setEndReached(false);
        totalCount = total;
        listTimestamp = timestamp;
        // A refresh replaces the data and jumps back to the first page. A later page is appended,
        // and an empty page sets the empty state.
        if(refresh) {
            adapter.replaceData(challenges);
            binding.viewPager.setCurrentItem(0);
            loadState = stateIdle;
        }else{
            adapter.addAll(challenges);
            // 加载后处理空状态
            if (challenges.isEmpty()) {
                loadState = stateEmpty;
            } else {
                loadState = stateIdle;
            }
        }
        updatePageIndicator();
    }

    /**
     * The text is the 1-based current page over the server total, not over the list size. For
     * example, the third page with total 12 shows "3/12". INVISIBLE hides the text but keeps its
     * layout space.
     */
    public final void updatePageIndicator() {
        if (challenges.isEmpty()) {
            binding.pagerText.setVisibility(View.INVISIBLE);
        } else {
            binding.pagerText.setVisibility(View.VISIBLE);
            binding.pagerText.setText(String.format("%s/%s", binding.viewPager.getCurrentItem() + 1, totalCount));
        }
    }

    @Override
    public void onChallengeRemoved(int challengeId) {
        // Only the first entry with a matching id is removed, and the total drops by one.
        // requestTransform is posted so the transformers run again after the removal has been laid
        // out.
        for (int i = 0; i < challenges.size(); i++) {
            if (challenges.get(i).getId() == challengeId) {
                adapter.removeAt(i);
                totalCount--;
                updatePageIndicator();
                binding.viewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.viewPager.requestTransform();
                    }
                });
                break;
            }
        }
        // Result code 10 is set whether or not a matching id was found.
        setResult(10);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; cancelled child screens change nothing.
        if(resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 100 && data != null) {
            Serializable serializableExtra = data.getSerializableExtra("challengeDetails");
            // The edited challenge replaces the entry with the same id in the shared list, and
            // only that item is redrawn. A returned id that is not in the list is ignored.
            if(serializableExtra instanceof ChallengeCompleteListEntity.Challenge) {
                ChallengeCompleteListEntity.Challenge challenge = (ChallengeCompleteListEntity.Challenge) serializableExtra;
                for (int i = 0; i < challenges.size(); i++) {
                    if(challenge.getId() == challenges.get(i).getId()){
                        challenges.set(i, challenge);
                        adapter.notifyItemChanged(i);
                        return;
                    }
                }
            }
        } else if (requestCode == 200 && data != null) {
            // A welcome result without isStartChallenge, which reads as false, closes this screen.
            if(!data.getBooleanExtra("isStartChallenge", false)) {
                finish();
            }
        }
    }

    @Override
    public void onLoadFailed(boolean refresh) {
        if (refresh) {
            // When a first page fails with nothing loaded, the adapter is marked end-reached and
            // redrawn. The next onChallengesLoaded resets it to false.
            if (challenges.isEmpty()) {
                adapter.setEndReached(true);
                adapter.notifyDataSetChanged();
                updatePageIndicator(); // 更新页面指示器
            }
        } else {
            // 重置加载状态
            loadState = stateIdle;

        }
    }


}
