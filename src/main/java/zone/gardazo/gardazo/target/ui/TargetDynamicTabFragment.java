/*
 * Shows a paged list of dynamic posts for one target, belonging to the own user or the partner
 * depending on the "type" argument. onViewCreated sets up the list and loads the first page.
 * Pull-to-refresh asks with a null cursor, and load-more passes the cursor of the last entry. The
 * presenter answers through viewListSuccess or viewListLoadError. Tapping an entry opens its
 * photo, and for type 0 a more menu offers deletion, after which the presenter calls
 * onDynamicDeleted.
 */
package zone.gardazo.gardazo.target.ui;

import app.contract.TargetDynamicView;

import app.core.ResourceUtils;
import app.core.DensityUtils;
import app.core.UserSession;

import org.greenrobot.eventbus.EventBus;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.ui.dialog.MenuDialog;

import app.target.TargetDynamicPresenter;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.base.BaseFragment;
import zone.gardazo.gardazo.common.ui.MediaBrowserActivity;
import zone.gardazo.gardazo.databinding.FragmentTargetDynamicTabBinding;
import zone.gardazo.gardazo.entity.ResourcesBean;
import zone.gardazo.gardazo.entity.SimpleEvent;
import zone.gardazo.gardazo.entity.TargetDynamicListEntity;
import zone.gardazo.gardazo.target.adapter.TargetDynamicAdapter;
import zone.gardazo.gardazo.widget.LastItemDecoration;

public class TargetDynamicTabFragment extends BaseFragment<TargetDynamicPresenter> implements TargetDynamicView {
    public FragmentTargetDynamicTabBinding binding;
    /**
     * Click positions, the load-more cursor and the deletion lookup are all read from this list,
     * which is also the list passed to the adapter.
     */
    public List<TargetDynamicListEntity.SmallGoalTrend> smallGoalTrends = new ArrayList<>();
    public TargetDynamicAdapter adapter = new TargetDynamicAdapter(smallGoalTrends);

    private void refreshData() {
        // This only plays the refresh animation and does not fire onRefresh, so the page is
        // requested explicitly on the next line.
        binding.refreshLayout.autoRefreshAnimationOnly();
        fetchList(null);
    }

    private void setupRecyclerView() {
        // The list content starts 86dp below the top. With clipping off, items still scroll
        // through that padded area.
        binding.recyclerView.setPadding(0, DensityUtils.dp2px(context, 86.0F), 0, 0);
        binding.recyclerView.setClipToPadding(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The decoration receives 40dp converted to pixels for the current screen density.
        binding.recyclerView.addItemDecoration(new LastItemDecoration(DensityUtils.dp2px(context, 40.0F)));

        int type = this.getArgument("type", 0);
        // Type 0 shows the more menu. The same argument selects the own or the partner's user id in
        // fetchList.
        adapter.setShowMore(type == 0);
        binding.recyclerView.setAdapter(adapter);
        adapter.setListener(new TargetDynamicAdapter.OnTargetDynamicClickListener() {
            @Override
            public void onReloadClick() {
                TargetDynamicTabFragment.this.refreshData();
            }

            @Override
            public void onItemClick(int position) {
                // Ignores a position past the end of the current list instead of throwing.
                if(smallGoalTrends.size()<=position){
                    return;
                }

                //点击查看
                ResourcesBean photo = smallGoalTrends.get(position).getPhoto();
                // Opens only this entry's single photo resource.
                MediaBrowserActivity.openSingleResource(getLifecycleActivity(), photo);
            }

            @Override
            public void onMoreClick(int position) {
                new MenuDialog(context)
                        .addMenuItem("删除", ResourceUtils.getColor(R.color.danger), new MenuDialog.MenuItemListener() {
                            @Override
                            public void onItemClick(Dialog dialog, View itemView) {
                                // The position is checked again when the menu item is pressed,
                                // because the list may have been refreshed or shortened while the
                                // menu was open.
                                if(smallGoalTrends.size()<=position){
                                    return;
                                }

                                // -1 is used when the fragment was created without a "targetId"
                                // argument.
                                int targetId = getArgument("targetId", -1);
                                int dynamicId = smallGoalTrends.get(position).getId();
                                // On success onDynamicDeleted removes the entry with this id.
                                presenter.deleteDynamic(targetId, dynamicId);
                            }
                        })
                        .show();
            }
        });
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //下拉刷新，加载第一页
                fetchList(null);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //上拉刷新，加载下一页
                if(smallGoalTrends.isEmpty()){
                    // With nothing loaded there is no last cursor to continue from, so no request
                    // is made.
                    return;
                }
                // For example, with 20 entries loaded, the cursor of the entry at index 19 asks
                // for the page after it.
                String cursor = smallGoalTrends.get(smallGoalTrends.size() - 1).getCursor();
                fetchList(cursor);
            }
        });
    }

    /**
     * 创建fragment实例
     * @param type 类型
     * @param targetId 目标id
     */
    public static TargetDynamicTabFragment newInstance(int type, int targetId) {
        // getArgument reads these back with defaults of 0 for "type" and -1 for "targetId".
        TargetDynamicTabFragment fragment = new TargetDynamicTabFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("targetId", targetId);
        fragment.setArguments(args);
        return fragment;
    }

    public void onDynamicDeleted(int id) {
        // Removes only the first entry with a matching id. An unknown id removes nothing.
        for (int i = 0; i < smallGoalTrends.size(); i++) {
            TargetDynamicListEntity.SmallGoalTrend s = smallGoalTrends.get(i);
            if(s.getId() == id){
                adapter.removeAt(i);
                break;
            }
        }

        // The event is posted even when no entry matched.
        EventBus.getDefault().post(new SimpleEvent<>(8));
    }

    public void viewListSuccess(boolean fromStart, List<TargetDynamicListEntity.SmallGoalTrend> list) {
        binding.recyclerView.setVisibility(View.VISIBLE);
        // Every successful load clears the end-reached state that a failed load on an empty list
        // may have set.
        adapter.setEndReached(false);
        if(fromStart){
            //刷新
            adapter.replaceData(list);
            binding.refreshLayout.finishRefresh();
        }else {
            adapter.addAll(list);
            binding.refreshLayout.finishLoadMore();
        }
    }

    public void viewListLoadError(boolean fromStart) {
        binding.recyclerView.setVisibility(View.VISIBLE);
        if(fromStart){
            // Passing false ends the refresh or load-more animation as a failure.
            binding.refreshLayout.finishRefresh(false);
        }else {
            binding.refreshLayout.finishLoadMore(false);
        }

        // Only with nothing loaded does the adapter get the end-reached state, followed by a full
        // redraw. Its reload callback then calls refreshData.
        if(smallGoalTrends.isEmpty()){
            adapter.setEndReached(true);
            adapter.notifyDataSetChanged();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without a parent; the fragment framework attaches the returned
        // root.
        binding = FragmentTargetDynamicTabBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter and listeners must be in place before refreshData, because results are
        // delivered to that adapter.
        setupRecyclerView();
        //加载第一页
        refreshData();
    }

    public final void fetchList(String cursor) {
        int argument = this.getArgument("type", 0);
        int userId;
        if(argument == 0){
            // Type 0 maps to the own user id and every other value to the partner's.
            userId = UserSession.getUserId();
        }else {
            userId = UserSession.getCoupleUserId();
        }
        // A null cursor asks for the first page.
        presenter.loadDynamics(this.getArgument("targetId", -1), userId, cursor);
    }

    @Override
    public TargetDynamicPresenter getPresenter() {
        // Each call builds a new TargetDynamicPresenter.
        return new TargetDynamicPresenter();
    }
}
