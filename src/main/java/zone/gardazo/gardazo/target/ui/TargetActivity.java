/*
 * Shows the user's targets in a pull-to-refresh list beneath an image header that slides up and
 * fades in a title bar as the list scrolls. onCreate sizes the header, wires the list and refresh
 * layout, asks the presenter for targets under the current targetState filter and subscribes to
 * EventBus. The presenter answers through the TargetDetailView callbacks, which edit the shared
 * entities list in place and notify the adapter. Every scroll or refresh drag runs
 * updateHeaderLayout, which reads headerTop (written by the item decoration) through
 * computeScrollOffset. The state popup rewrites targetState and reloads.
 */
package zone.gardazo.gardazo.target.ui;

import app.view.TargetDetailView;

import app.core.DensityUtils;
import app.core.EventTracker;
import app.core.ResourceUtils;

import app.target.TargetDetailPresenter2;

import app.ui.listener.ClickListener;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.base.BaseActivity;
import zone.gardazo.gardazo.databinding.ActivityTargetBinding;
import zone.lovebook.lovebook.databinding.PopupTargetStateBinding;
import zone.gardazo.gardazo.entity.SimpleEvent;
import zone.gardazo.gardazo.entity.TargetDetailsEntity;
import zone.gardazo.gardazo.target.adapter.TargetAdapter;
import zone.gardazo.gardazo.utils.ScreenHelper;

public class TargetActivity extends BaseActivity<TargetDetailPresenter2> implements TargetDetailView, View.OnClickListener {
    private ActivityTargetBinding binding;
    public LinearLayoutManager layoutManager;
    /**
     * Height of item 0, cached while it is visible so computeScrollOffset still has a value once
     * it scrolls away.
     */
    public int itemHeight;
    public List<TargetDetailsEntity> entities = new ArrayList<>();
    /**
     * The adapter is built around this exact list object, so later code clears and refills
     * entities rather than assigning a new list.
     */
    public TargetAdapter adapter = new TargetAdapter(entities);
    /**
     * Top offset of item 0, written as a side effect of the item decoration; it stays 0 until the
     * decoration first lays out item 0.
     */
    public int headerTop = 0;
    /**
     * Reused buffer for getLocationOnScreen, which runs on every scroll frame.
     */
    public int[] screenLocation = new int[2];
    /**
     * Starting filter code; it matches the popup's first choice, whose label this class sets to
     * "今日打卡".
     */
    public int targetState = 7;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTargetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Runs before initView so the header heights are in the layout params before the first
        // updateHeaderLayout call.
        applyHeaderBackground();
        initView();
        presenter.loadTargets(1, targetState, false);
        // Registration comes after the first load request, and onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        immersive();
        layoutManager = new LinearLayoutManager(this);
        binding.targetRecycler.setLayoutManager(layoutManager);
        binding.targetRecycler.setAdapter(adapter);
        // With change animations off, the notifyItemChanged calls in the view callbacks rebind a
        // row in place instead of cross-fading it.
        if(binding.targetRecycler.getItemAnimator() instanceof SimpleItemAnimator){
            ((SimpleItemAnimator)binding.targetRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        binding.addBtn.setOnClickListener(new ClickListener(this));
        binding.backBtn.setOnClickListener(new ClickListener(this));
        binding.stateBtn.setOnClickListener(new ClickListener(this));
        adapter.setListener(new TargetAdapter.OnTargetClickListener() {
            @Override
            public void onReloadClick() {
                presenter.reloadTargets(targetState);
            }

            @Override
            public void onItemClick(int position) {
                // Each handler drops positions at or past the list end, since finishRefresh or
                // showInviteSuccess can shrink the list while a stale position is still being
                // delivered.
                if(entities.size()<=position){return;}
                TargetDetailsActivity.start(activity,entities.get(position).getId());
            }

            @Override
            public void onRemindClick(int position) {
                if(entities.size()<=position){return;}
                TargetDetailsEntity mData = entities.get(position);
                presenter.remindTarget(mData);
            }

            @Override
            public void onPhotoClick(int position) {
                if(entities.size()<=position){return;}
                EventTracker.event("target_list_takephoto").report();
                TargetDetailsEntity mData = entities.get(position);
                TargetDynamicCreateActivity.start(activity,mData.getId(),mData.getLastSignRecordId(),mData.getTitle());
            }

            @Override
            public void onCheckInClick(int position) {
                if(entities.size()<=position){return;}
                TargetDetailsEntity mData = entities.get(position);
                presenter.signTarget(mData.getId());
            }

            @Override
            public void onJoinClick(int position) {
                if(entities.size()<=position){return;}
                TargetDetailsEntity mData = entities.get(position);
                presenter.shareTarget(mData);
            }
        });
        binding.targetRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The header position is recomputed on every scroll step, not only when scrolling
                // settles.
                updateHeaderLayout();
            }
        });
        binding.targetRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                if (position == 0) {
                    // Item 0 is pushed down by the image height plus 35dp so it starts below the
                    // header. bgImg.getHeight() is 0 until the image has been laid out, so
                    // headerTop can be only 35dp on the earliest passes.
                    headerTop = DensityUtils.dp2px(activity,35)+binding.bgImg.getHeight();
                    outRect.top = headerTop;
                } else {
                    outRect.top = DensityUtils.dp2px(activity,35);

                }
                // Leaves 323dp of extra scroll room below the last item.
                if (!entities.isEmpty() && position == entities.size() - 1) {
                    outRect.bottom = DensityUtils.dp2px(activity,323);
                }
            }
        });
        // Only pull-down refresh is used, yet onFooterMoving still re-runs the header update.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnMultiListener(new OnMultiListener() {
            @Override
            public void onHeaderReleased(RefreshHeader refreshHeader, int height, int maxDragHeight) {

            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percentage, int offset, int footerHeight, int maxDragHeight) {
                updateHeaderLayout();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.reloadTargets(targetState);
            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percentage, int offset, int headerHeight, int maxDragHeight) {
                // Keeps the header in step with the list while the refresh header is dragged.
                updateHeaderLayout();
            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {

            }

            @Override
            @SuppressLint("RestrictedApi")
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });
        updateHeaderLayout();
    }

    private void applyHeaderBackground() {
        if (ScreenHelper.getInstance().hasNavigationBar()) {
            binding.bgImg.setImageDrawable(ResourceUtils.getDrawable(R.drawable.target_day_bg_img2));
            ViewGroup.LayoutParams params = binding.bgImg.getLayoutParams();
            params.height = DensityUtils.dp2px(activity,444f);
            binding.bgImg.setLayoutParams(params);
            ViewGroup.LayoutParams params2 = binding.headerBgLayout.getLayoutParams();
            // The header background is the content height plus the status bar plus the image
            // height, so after sliding up by the full image height it still spans the content and
            // status bar. The nav-bar branch uses a different image and 444dp instead of 374dp.
            params2.height = ScreenHelper.getInstance().getContentHeight()+ScreenHelper.getInstance().getStatusBarHeight()+DensityUtils.dp2px(activity,444f);
            binding.headerBgLayout.setLayoutParams(params2);
        }else{
            binding.bgImg.setImageDrawable(ResourceUtils.getDrawable(R.drawable.target_day_bg_img));
            ViewGroup.LayoutParams params = binding.bgImg.getLayoutParams();
            params.height = DensityUtils.dp2px(activity,374f);
            binding.bgImg.setLayoutParams(params);
            ViewGroup.LayoutParams params2 = binding.headerBgLayout.getLayoutParams();
            params2.height = ScreenHelper.getInstance().getContentHeight()+ScreenHelper.getInstance().getStatusBarHeight()+DensityUtils.dp2px(activity,374f);
            binding.headerBgLayout.setLayoutParams(params2);
        }
    }

    @Override
    public void showTargets(List<TargetDetailsEntity> entities) {
        // Re-enables normal rows before the new data arrives, undoing any end state set by
        // finishRefresh.
        adapter.setEndReached(false);
        binding.targetRecycler.setVisibility(View.VISIBLE);
        // Clears and refills in place so the list object the adapter was built with stays the one
        // being shown.
        this.entities.clear();
        this.entities.addAll(entities);
        adapter.notifyDataSetChanged();
        binding.refreshLayout.finishRefresh();
        updateHeaderLayout();
    }

    @Override
    public void finishRefresh(boolean isForce) {
        binding.targetRecycler.setVisibility(View.VISIBLE);
        // Passing false ends the refresh animation as unsuccessful. A forced call wipes the list;
        // otherwise the end state is shown only when nothing is loaded, so rows already on screen
        // survive a failed reload.
        binding.refreshLayout.finishRefresh(false);
        if(isForce){
            entities.clear();
            adapter.setEndReached(true);
            adapter.notifyDataSetChanged();
        }else{
           if(entities.isEmpty()){
               adapter.setEndReached(true);
               adapter.notifyDataSetChanged();
           }
        }
    }

    @Override
    public void showDetail(TargetDetailsEntity entity) {
        // Replaces only the first entry with the same id and redraws just that row; if no id
        // matches, nothing changes.
        for (int i = 0; i < entities.size(); i++) {
            if(entity.getId() == entities.get(i).getId()){
                entities.set(i,entity);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void showInviteSuccess(int id) {
        // Removes the first entry with the matching id; the full notify also lets the decoration
        // recompute which row is last.
        for (int i = 0; i < entities.size(); i++) {
            if(id == entities.get(i).getId()){
                entities.remove(i);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public TargetDetailPresenter2 createPresenter() {
        return new TargetDetailPresenter2();
    }

    @Override
    public void showSignSuccess(String message, int id) {
        showToast(message);
        presenter.loadTargetDetail(id);
    }

    @Override
    public void onRemindSent(int id) {
        showToast("提醒已发送");
        for (int i = 0; i < entities.size(); i++) {
            if(id == entities.get(i).getId()){
                // Stores the current time in whole seconds, e.g. 1700000000123 ms becomes
                // 1700000000.
                entities.get(i).setRemind(System.currentTimeMillis()/1000);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void showRefreshLayoutLoading() {
        super.showRefreshLayoutLoading();
        binding.refreshLayout.autoRefreshAnimationOnly();
    }

    // Scroll offset of the list; once the first item has left the screen the last known item height is used
    public int computeScrollOffset(){
        // Returns -1 when no child is laid out; the header then treats the scroll as headerTop,
        // which collapses it fully.
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        if(firstVisibleItemPosition == 0){
            View firstView = layoutManager.findViewByPosition(firstVisibleItemPosition);
            if(firstView!=null){
                itemHeight = firstView.getHeight();
                firstView.getLocationOnScreen(screenLocation);
                // Negated screen Y of item 0. Example: headerTop 705 and item 0 at screen Y 405
                // gives -405, which updateHeaderLayout turns into a shift of -300.
                return -screenLocation[1];
            }
        }else if(firstVisibleItemPosition == -1){
            return headerTop;
        }
        // Reached when item 0 is off screen, or when it is position 0 but has no view. Any
        // itemHeight of 0 or more keeps -(itemHeight+headerTop) below -bgImg height, so the header
        // stays collapsed.
        return itemHeight;
    }

    // Moves the header along with the list and fades in the top bar
    public final void updateHeaderLayout() {
        int maxTranslationY = binding.bgImg.getHeight();
        // Shift is 0 when item 0 sits at screen Y equal to headerTop and grows negative as it
        // scrolls up. The next line stops it at minus the image height, so the header never moves
        // further than its image.
        float plus = -(computeScrollOffset()+headerTop);
        float finalPlus = plus < -maxTranslationY ? -maxTranslationY : plus;
        binding.headerTextLayout.setTranslationY(finalPlus);
        binding.headerBgLayout.setTranslationY(finalPlus);
        // Fades in as the header rises, reaching 1 when the shift equals the image height minus
        // the title bar height. Example: image 600, title bar 150, shift -300 gives 300/450, about
        // 0.67; the clamp keeps it within 0 to 1.
        float alpha = -binding.headerBgLayout.getTranslationY()/(binding.bgImg.getHeight()-binding.titleBar.getHeight());
        alpha = alpha > 1f?1f:alpha<0f?0f:alpha;
        binding.topNavLayout.getBackgroundView().setAlpha(alpha);
        binding.titleText.setAlpha(alpha);
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity against the bound buttons, and any other view is ignored.
        if(v == binding.backBtn){
            finish();
        }else if(v == binding.addBtn){
            EventTracker.event("target_list_create").withCommonParams().report();
            TargetCreateActivity.start(this);
        }else if(v == binding.stateBtn){
            showStatePopup();
        }
    }

    public final void showStatePopup() {
        PopupTargetStateBinding popupBinding = PopupTargetStateBinding.inflate(getLayoutInflater());
        // A new focusable popup is built on every tap. The transparent background together with
        // outside-touchable lets a tap outside close it.
        PopupWindow popupWindow = new PopupWindow(popupBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(binding.stateBtn);
        // Colors the button for the current filter code; a code outside these four leaves all
        // buttons uncolored.
        switch (targetState){
            case 7:
                popupBinding.todayCompleteBtn.setTextColor(ResourceUtils.getColor(R.color.F59502));
                break;
            case 1:
                popupBinding.notTimeBtn.setTextColor(ResourceUtils.getColor(R.color.F59502));
                break;
            case 6:
                popupBinding.notJoinBtn.setTextColor(ResourceUtils.getColor(R.color.F59502));
                break;
            case 5:
                popupBinding.expireBtn.setTextColor(ResourceUtils.getColor(R.color.F59502));
                break;
        }
        ClickListener clickListener = new ClickListener() {
            @Override
            public void onViewClick(View view) {
                // The old code is kept so the reload can report whether the choice changed;
                // picking the current option again still reloads, with that flag false.
                int state = targetState;
                if(view == popupBinding.todayCompleteBtn){
                    targetState = 7;
                    binding.stateText.setText("今日打卡");
                }else if(view == popupBinding.notTimeBtn){
                    targetState = 1;
                    binding.stateText.setText("未到时间");
                }else if(view == popupBinding.notJoinBtn){
                    targetState = 6;
                    binding.stateText.setText("未加入");
                }else if(view == popupBinding.expireBtn){
                    targetState = 5;
                    binding.stateText.setText("已到期");
                }
                presenter.loadTargets(1,targetState,state!=targetState);
                // Dismissed after the reload request, on every one of the four buttons, since only
                // those four get this listener.
                popupWindow.dismiss();
            }
        };
        popupBinding.todayCompleteBtn.setOnClickListener(clickListener);
        popupBinding.notTimeBtn.setOnClickListener(clickListener);
        popupBinding.notJoinBtn.setOnClickListener(clickListener);
        popupBinding.expireBtn.setOnClickListener(clickListener);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SimpleEvent simpleEvent){
        // Only events with code 8 cause a reload, delivered on the main thread and keeping the
        // current filter.
        if(simpleEvent.getCode() == 8){
            presenter.loadTargetsInternal(3,targetState,false,true);
        }
    }
}
