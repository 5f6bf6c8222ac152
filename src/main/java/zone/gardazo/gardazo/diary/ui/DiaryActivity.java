/*
 * Shows a diary list under a cover image and drives it through a DiaryCoverPresenter, which calls
 * back through the DiaryCoverView methods here to fill, update or trim the list and set the cover.
 * onCreate inflates the binding first, then initView wires the adapter, pull-to-refresh paging,
 * the unread-count observer and the content panel's expand/collapse callback, and only then are
 * the first page and cover requested. The content panel's DiaryContentBehavior state decides
 * whether the title bar and add button or the expand mask are shown. Audio playback in list rows
 * is stopped whenever the list reloads, pages or the screen pauses, and released on destroy.
 */
package zone.gardazo.gardazo.diary.ui;

import app.core.AuthRequest;
import app.core.DensityUtils;
import app.core.KeyboardUtils;
import app.core.PrefKeys;
import app.core.Prefs;
import app.core.ResourceUtils;
import app.core.UnreadCountManager;
import app.core.UserSession;

import app.diary.DiaryCoverPresenter;

import app.view.DiaryCoverView;

import app.callback.ResultCallback;

import app.ui.listener.ClickListener;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import kotlin.Unit;

import app.ui.dialog.SimpleMoreDialog;

import zone.gardazo.gardazo.base.BaseActivity;
import zone.gardazo.gardazo.base.BaseAdapter;
import zone.gardazo.gardazo.common.ui.GuestLoginDialog;
import zone.gardazo.gardazo.common.ui.PickMediaDialog;
import zone.gardazo.gardazo.common.ui.SimpleMsgDialog;
import zone.gardazo.gardazo.databinding.ActivityDiaryBinding;
import zone.gardazo.gardazo.diary.adapter.DiaryAdapter;
import zone.gardazo.gardazo.entity.LoveDiaryEntity;
import zone.gardazo.gardazo.entity.MediaInfoBean;
import zone.gardazo.gardazo.entity.SimpleEvent;
import zone.gardazo.gardazo.entity.UnreadCountEntity;
import zone.gardazo.gardazo.setting.ui.UserInfoActivity;
import zone.gardazo.gardazo.utils.RecyclerAudioController;
import zone.gardazo.gardazo.widget.behavior.DiaryContentBehavior;
import zone.gardazo.gardazo.widget.behavior.DiaryContentBehavior.State;

/**
 * A single onClick handles every button, telling them apart by comparing the clicked view with the
 * binding's views by identity.
 */
public class DiaryActivity extends BaseActivity<DiaryCoverPresenter> implements DiaryCoverView
  , View.OnClickListener
{

    /**
     * Set in onCreate before initView runs; every view access in this class depends on it being
     * non-null.
     */
    private ActivityDiaryBinding binding;
    /**
     * Passed to the adapter at construction; onLoadFailed and onActivityResult read this list
     * directly, while paging code reads adapter.getData().
     */
    public final List<LoveDiaryEntity> diaries = new ArrayList<>();
    public DiaryAdapter adapter;
    /**
     * Attached to the recycler's scrolling in initView, stopped on refresh, load-more, pause and
     * refresh events, and released in onDestroy.
     */
    public final RecyclerAudioController audioController = new RecyclerAudioController();

    private void initView() {
        // Placeholder row shown when the list has no diaries, sized in dp so it scales with screen
        // density.
        BaseAdapter.DefEmptyItem emptyItem = new BaseAdapter.DefEmptyItem(ResourceUtils.getDrawable(2131232006), getString(2131951774));
        emptyItem.setBottomMargin(DensityUtils.dp(251.0F));
        emptyItem.setMaxWidth(DensityUtils.dp(588.0F));

        adapter = new DiaryAdapter(diaries, audioController, emptyItem);
        binding.diaryRecycler.setLayoutManager(new LinearLayoutManager(activity));
        binding.diaryRecycler.setAdapter(adapter);
        // Done after setAdapter so the controller works on a recycler that already has its
        // adapter.
        audioController.attachScrollListener(binding.diaryRecycler);

        // Bound to this activity's lifecycle, so updates stop after destroy; e.g. 2 unread
        // comments plus 3 unread diaries gives 5, showing the bar with "5条新内容", while a total of 0
        // hides it but still writes "0条新内容".
        UnreadCountManager.INSTANCE.getUnreadLiveData().observe(this, new Observer<UnreadCountEntity>() {
            @Override
            public void onChanged(@Nullable UnreadCountEntity entity) {
                if (entity != null) {
                    int unreadCount = entity.love_diary_comments_unread_count + entity.love_diaries_unread_count;
                    if (unreadCount > 0) {
                        binding.unreadLayout.setVisibility(View.VISIBLE);
                    } else {
                        binding.unreadLayout.setVisibility(View.INVISIBLE);
                    }
                    binding.unreadCountText.setText(String.format("%d条新内容", unreadCount));
                } else {
                    // A null entity hides the bar and leaves the old text in place.
                    binding.unreadLayout.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Retry action from the adapter's error or empty row restarts paging from the first page.
        adapter.setReloadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadFirstPage();
            }
        });
        adapter.setListener(new DiaryAdapter.DiaryItemListener() {

            @Override
            public boolean onItemLongClick(int position) {
                // Long press copies the item's text to the clipboard and confirms with a toast.
                KeyboardUtils.copyText(activity, adapter.getData().get(position).getContent());
                showToast(getString(2131951757));
                return true;
            }

            @Override
            public void onUserInfoClick(int position) {
                // Position is ignored; the same user info screen opens for any row.
                UserInfoActivity.Companion.start(activity);
            }

            @Override
            public void onMoreClick(int position) {
                showPrivacyDialog(adapter.getData().get(position));
            }

            @Override
            public void onItemClick(int position, @NonNull LoveDiaryEntity item) {
                // Request code 1001 is the one onActivityResult checks to apply deletions or edits
                // made in the detail screen.
                DiaryDetailActivity.launchForResult(activity, item.getId(), 1001);
            }

        });

        // Both paths stop any playing audio after asking for data, so a row being recycled or
        // replaced does not keep playing.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadFirstPage();
                audioController.stopPlayback();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (!adapter.getData().isEmpty()) { // 有数据
                    // Cursor paging: the next request uses the cursor of the last shown diary,
                    // with 3 as its first argument; an empty list falls back to a first-page load.
                    LoveDiaryEntity last = adapter.getData().get(adapter.getData().size() - 1);
                    presenter.loadDiaries(3, last.getCursor());
                } else { // 无数据
                    presenter.loadFirstPage();
                }
                audioController.stopPlayback();
            }
        });

        // Null when the content layout has no DiaryContentBehavior, in which case expand-state
        // changes never reach updateExpandState.
        final DiaryContentBehavior behavior = getContentBehavior();
        if (behavior != null) {
            behavior.setStateCallback(new ResultCallback<State>() {
                @Override
                public void onResult(State result) {
                    updateExpandState(result);
                }
            });
        }

        // Six views get the click through a ClickListener wrapper, while headerLayout and
        // expandMaskView use this activity directly.
        binding.cancelBtn.setOnClickListener(new ClickListener(this));
        binding.filterBtn.setOnClickListener(new ClickListener(this));
        binding.addBtn.setOnClickListener(new ClickListener(this));
        binding.titleBarLayout.setOnClickListener(new ClickListener(this));
        binding.changeCoverBtn.setOnClickListener(new ClickListener(this));
        binding.unreadLayout.setOnClickListener(new ClickListener(this));
        binding.headerLayout.setOnClickListener(this);
        binding.expandMaskView.setOnClickListener(this);

    }

    public static void start(Context context) {
        Intent intent = new Intent(context, DiaryActivity.class);
        context.startActivity(intent);
    }

    /**
     * Matches on client id and copies only the comment count, taken from the size of the comments
     * list, and the status; it stops at the first match, and the whole list is redrawn even if
     * nothing matched.
     */
    @Override
    public void onDiaryUpdated(LoveDiaryEntity entity) {
        for (LoveDiaryEntity item : adapter.getData()) {
            if (item.getClient_id().equals(entity.getClient_id())) {
                item.setComments_count(entity.getComments().size());
                item.setStatus(entity.getStatus());
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadFailed(boolean isFirstPage) {
        // Passing false ends whichever spinner is active and reports the load as failed.
        if (isFirstPage) {
            binding.refreshLayout.finishRefresh(false);
        } else {
            binding.refreshLayout.finishLoadMore(false);
        }
        // After a failed load with no diaries at all, the adapter is marked as ended and
        // redrawn.
        if (diaries.isEmpty()) {
            adapter.setEndReached(true);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDiariesLoaded(List<LoveDiaryEntity> items, boolean isFirstPage) {
        // The end flag is cleared on every success, so an earlier failed-empty state is undone.
        adapter.setEndReached(false);
        if (isFirstPage) {
            // A first page replaces all rows; later pages append, and an empty later page marks
            // paging as finished without adding rows.
            adapter.replaceData(items);
            binding.refreshLayout.finishRefresh();
        } else {
            if (!items.isEmpty()) {
                adapter.addAll(items);
                binding.refreshLayout.finishLoadMore();
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void loadCover(String coverUrl) {
        // The URL goes through AuthRequest.fromUrl before Glide loads it into the cover view.
        Glide.with(activity).load(AuthRequest.fromUrl(coverUrl)).into(binding.coverImg);
    }

    /**
     * Animates alpha to 0 and only then sets INVISIBLE, so the view keeps its layout space but
     * stops taking touches once hidden.
     */
    public final void fadeOut(View view) {
        view.animate().alpha(0.0f).setListener(new android.animation.Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(android.animation.Animator animator) {
            }
            @Override
            public void onAnimationEnd(android.animation.Animator animator) {
                view.setVisibility(View.INVISIBLE);
            }
            @Override
            public void onAnimationCancel(android.animation.Animator animator) {
            }
            @Override
            public void onAnimationRepeat(android.animation.Animator animator) {
            }
        }).start();
    }

    /**
     * Visibility is set to VISIBLE when the animation starts so the alpha change toward 1 can be
     * seen.
     */
    public final void fadeIn(View view) {
        view.animate().alpha(1.0f).setListener(new android.animation.Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(android.animation.Animator animation) {
                view.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAnimationEnd(android.animation.Animator animation) { }
            @Override
            public void onAnimationCancel(android.animation.Animator animation) { }
            @Override
            public void onAnimationRepeat(android.animation.Animator animation) { }
        });
    }

    /**
     * Returns null when the content layout's params are not CoordinatorLayout params or carry a
     * different behavior type.
     */
    @Nullable
    public final DiaryContentBehavior getContentBehavior() {
        ViewGroup.LayoutParams layoutParams = binding.contentLayout.getLayoutParams();
        if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) layoutParams).getBehavior();
            if (behavior instanceof DiaryContentBehavior) {
                return (DiaryContentBehavior) behavior;
            }
        }
        return null;
    }

    @Override
    public void setCoverImage(String coverUrl) {
        // A null or empty URL shows a bundled drawable; anything else is loaded through
        // AuthRequest like loadCover.
        if (TextUtils.isEmpty(coverUrl)) {
            Glide.with(activity).load(2131232501).into(binding.coverImg);
        } else {
            Glide.with(activity).load(AuthRequest.fromUrl(coverUrl)).into(binding.coverImg);
        }
    }

    /**
     * Expanded hides the title bar and add button and shows the mask; normal does the reverse; any
     * other state leaves the views as they are.
     */
    public final void updateExpandState(DiaryContentBehavior.State state) {
        switch (state) {
            case STATE_EXPAND:
                fadeOut(binding.titleBarLayout);
                fadeOut(binding.addBtn);
                fadeIn(binding.expandMaskLayout);
                break;
            case STATE_NORMAL:
                fadeIn(binding.titleBarLayout);
                fadeIn(binding.addBtn);
                fadeOut(binding.expandMaskLayout);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result 2 with data removes the diary whose client id is in "returnData"; result 1 with
        // data reloads that one diary through the presenter; other results or null data change
        // nothing.
        if (requestCode == 1001) {
            if (resultCode == 2 && data != null) {
                // 内容被删除了
                for (LoveDiaryEntity diary : diaries) {
                    if (diary.getClient_id().equals(data.getStringExtra("returnData"))) {
                        adapter.remove(diary);
                        break;
                    }
                }
            } else if (resultCode == 1 && data != null) {
                // 内容有改动
                presenter.loadDiary(data.getStringExtra("returnData"));
            }
        }
    }

    @Override
    public void onBackPressed() {
        DiaryContentBehavior behavior = getContentBehavior();
        // Back first collapses an expanded panel and only leaves the screen when the panel is not
        // expanded or has no behavior.
        if (behavior != null && behavior.getState() == State.STATE_EXPAND) {
            behavior.setState(State.STATE_NORMAL);
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public void onClick(View view) {
        if (view == binding.cancelBtn) {
            finish();
        } else if (view == binding.filterBtn) {
            DiaryFilterActivity.start(activity);
        } else if (view == binding.addBtn) {
            // Guests who have 3 or more stored diary sends get the login dialog; an unset count
            // reads as 0, so e.g. a guest with 2 sends still opens the editor.
            if (UserSession.isGuest() && Prefs.getInt(PrefKeys.GUEST_SEND_DIARY_TIMES, 0) >= 3) {
                new GuestLoginDialog(activity).show();
            } else {
                DiaryCreateActivity.Companion.launch(activity);
            }

        } else if (view == binding.headerLayout) {
            // Tapping the header flips between normal and expanded; any other state is left alone.
            ViewGroup.LayoutParams lp = binding.contentLayout.getLayoutParams();
            if (lp instanceof CoordinatorLayout.LayoutParams) {
                CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams)lp).getBehavior();
                if (behavior instanceof DiaryContentBehavior) {
                    DiaryContentBehavior dcb = (DiaryContentBehavior)behavior;
                    State state = dcb.getState();
                    if (state == State.STATE_NORMAL) {
                        dcb.setState(State.STATE_EXPAND);
                    } else if (state == State.STATE_EXPAND) {
                        dcb.setState(State.STATE_NORMAL);
                    }
                }
            }
        } else if (view == binding.titleBarLayout) {
            RecyclerView.LayoutManager layoutManager = binding.diaryRecycler.getLayoutManager();
            if (layoutManager != null) {
                // A tap during a running smooth scroll is ignored, so repeated taps do not restart
                // the scroll.
                if (!layoutManager.isSmoothScrolling()) {
                    LinearSmoothScroller smoothScroller = new LinearSmoothScroller(binding.diaryRecycler.getContext()) {

                        // Grows with each interim target so long jumps to the top finish quickly
                        public int scrollFactor = 1;

                        @Override
                        public void updateActionForInterimTarget(Action action) {
                            super.updateActionForInterimTarget(action);

                            // Doubles on each interim target, capped at 4096; e.g. after three
                            // interim targets the factor is 8.
                            scrollFactor = Math.min(scrollFactor* 2, 4096);
                        }

                        @Override
                        public int calculateTimeForScrolling(int dx) {
                            // Halves the base duration and divides by the factor, never below 1;
                            // e.g. a base of 800 with factor 4 gives 100.
                            return Math.max(1, super.calculateTimeForScrolling(dx)/2/scrollFactor);
                        }

                        @Override
                        public void onTargetFound(View targetView, RecyclerView.State state, Action action) {
                            // A non-touch nested scroll is started so the coordinator's behavior
                            // also sees this programmatic scroll.
                            binding.diaryRecycler.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_NON_TOUCH);

                            final int dx = calculateDxToMakeVisible(targetView, getHorizontalSnapPreference());

                            DiaryContentBehavior behavior = getContentBehavior();
                            // The gap between the behavior's expanded and collapsed offsets is
                            // added to the vertical distance so the final glide also covers the
                            // panel's travel; it is 0 without a behavior.
                            int offset = behavior!=null? (int)(behavior.getExpandedOffset() - behavior.getCollapsedOffset()) : 0;

                            final int dy = offset + calculateDyToMakeVisible(targetView, SNAP_TO_START);

                            // Straight-line distance sets the deceleration time; e.g. dx 0 and dy
                            // 300 give 300. Signs are flipped because the action takes scroll
                            // amounts, opposite to the distances that bring the view into place,
                            // and a zero time leaves the action unchanged.
                            final int distance = (int) Math.sqrt(dx * dx + dy * dy);
                            final int time = calculateTimeForDeceleration(distance);
                            if (time > 0) {
                                action.update(-dx, -dy, time, mDecelerateInterpolator);
                            }
                        }
                    };

                    // Position 0 makes the scroller head for the first row.
                    smoothScroller.setTargetPosition(0);

                    layoutManager.startSmoothScroll(smoothScroller);
                }
            }


        } else if (view == binding.changeCoverBtn) {
            PickDiaryCoverDialog pickCoverDialog = new PickDiaryCoverDialog();
            pickCoverDialog.setOnMediaPickListener(new PickMediaDialog.OnMediaPickListener() {
                @Override
                public void onPicked(List<MediaInfoBean> mediaList) {
                    // An empty pick is ignored; otherwise only the first picked media is uploaded
                    // as the cover.
                    if (mediaList.isEmpty()) {
                        return;
                    }
                    presenter.uploadCover(mediaList.get(0));
                }
            });
            pickCoverDialog.showNowAllowingStateLoss(getSupportFragmentManager());
        } else if (view == binding.expandMaskView) {
            // Tapping the mask over an expanded panel collapses it back to normal.
            DiaryContentBehavior behavior = getContentBehavior();
            if (behavior != null) {
                behavior.setState(State.STATE_NORMAL);
            }
        } else if (view == binding.unreadLayout) {
            UnreadDiaryActivity.Companion.start(activity);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding is inflated before immersive() and setContentView, and initView must follow them
        // because it reads binding and presenter.
        binding = ActivityDiaryBinding.inflate(getLayoutInflater());

        immersive();

        setContentView(binding.getRoot());
        initView();

        // Registered here and unregistered in onDestroy, so events only reach a created activity.
        EventBus.getDefault().register(this);

        // Initial data: page 1 of diaries and the current cover.
        presenter.loadPage(1);
        presenter.loadCover();
    }

    @Override
    public DiaryCoverPresenter createPresenter() {
        return new DiaryCoverPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Player resources are released before the activity unregisters from events.
        audioController.release();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread; code 1 reloads the first page and stops audio, every other
     * code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SimpleEvent event) {
        if (event.code == 1) {
            presenter.loadFirstPage();
            audioController.stopPlayback();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        audioController.stopPlayback();
    }

    /**
     * Returns Unit so it can serve as the Kotlin menu action in showPrivacyDialog; the presenter
     * performs the status change.
     */
    public final Unit changeStatus(LoveDiaryEntity diary) {
        this.presenter.updateStatus(diary);
        return null;
    }

    public final Unit requestDelete(LoveDiaryEntity diary) {
        showDeleteDialog(diary);
        return null;
    }

    /**
     * Confirming deletes through the presenter and closes the dialog; cancel only closes it.
     */
    public final void showDeleteDialog(LoveDiaryEntity diary) {
        new SimpleMsgDialog(activity).setMessage("确定删除此篇恋爱日记吗？")
                .setOkButton("删除", new SimpleMsgDialog.DialogButtonListener() {
                    @Override
                    public void onClick(SimpleMsgDialog dialog, View view) {
                        presenter.deleteDiary(diary);
                        dialog.dismiss();
                    }
                })
                .setCancelButton("取消", new SimpleMsgDialog.DialogButtonListener() {
                    @Override
                    public void onClick(SimpleMsgDialog dialog, View view) {
                        dialog.dismiss();
                    }
                }).show();
    }

    public final void showPrivacyDialog(LoveDiaryEntity diary) {
        SimpleMoreDialog dialog = new SimpleMoreDialog(activity);
        // Status 1 offers "设为公开" with its own icon; any other status offers "设为私密". A delete entry
        // always follows.
        int menuRes = diary.getStatus() == 1 ? 2131231061 : 2131231060;
        String name = diary.getStatus() == 1 ? "设为公开" : "设为私密";
        String desc = diary.getStatus() == 1 ? "设为公开后，另一半可以看到此动态" : "设为私密后，另一半将无法看到此动态";
        dialog.addMenuItem(menuRes, name, desc, () -> changeStatus(diary));
        dialog.addMenuItem(2131231042, "删除", null, () -> requestDelete(diary));
        dialog.show();
    }

    @Override
    public void showRefreshLayoutLoading() {
        super.showRefreshLayoutLoading();

        // Plays the refresh header's animation only, so onRefresh is not triggered again by this
        // call.
        binding.refreshLayout.autoRefreshAnimationOnly();
    }

    @Override
    public void onDiaryDeleted(LoveDiaryEntity entity) {
        // The presenter reports a finished delete and the adapter drops that entity.
        adapter.remove(entity);
    }

    @Override
    public void toggleDiaryStatus(LoveDiaryEntity entity) {
        List<LoveDiaryEntity> list = adapter.getData();
        int size = list.size();
        // Finds the first item equal to the entity by Objects.equals, flips status 1 to 2 and any
        // other value to 1, and redraws only that row; no match changes nothing.
        for (int i = 0; i < size; i++) {
            LoveDiaryEntity x = list.get(i);
            if (Objects.equals(x, entity)) {
                x.setStatus(x.getStatus() == 1 ? 2 : 1);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }
}
