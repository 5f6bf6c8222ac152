/*
 * Shows the user's current challenges as side-by-side pages in a ViewPager2, with an "n/total"
 * counter, an empty state and a network error view. CurrentChallengePresenter loads the data and
 * reports back through showChallenges, showNetworkError and onDeleted, and each of these switches
 * which views are visible. Other screens are opened for a result with request codes 100
 * (complete), 200 (completed list), 300 (welcome) and 500 (receive new). onActivityResult maps
 * these codes to a reload, a follow-up screen or closing this screen. The welcome screen opens on
 * entry while its preference key is unset.
 */
package zone.gardazo.gardazo.challenge.ui;

import app.core.DensityUtils;
import app.core.LayoutHelper;
import app.core.PrefKeys;
import app.core.Prefs;
import app.challenge.CurrentChallengePresenter;

import app.view.CurrentChallengeView;

import app.ui.listener.ClickListener;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.base.BaseActivity;
import zone.gardazo.gardazo.challenge.adapter.ReceivedChallengeAdapter;
import zone.gardazo.gardazo.common.ui.SimpleMsgDialog;
import zone.gardazo.gardazo.databinding.ActivityChallengeBinding;
import zone.gardazo.gardazo.entity.ChallengeCompleteListEntity;
import zone.gardazo.gardazo.entity.CurrentChallengeBean;
import zone.gardazo.gardazo.entity.CurrentChallengeEntity;
import zone.gardazo.gardazo.utils.ScreenHelper;

public class ChallengeActivity extends BaseActivity<CurrentChallengePresenter> implements CurrentChallengeView, View.OnClickListener {

    private ActivityChallengeBinding binding;

    /**
     * The same list instance is handed to each new ReceivedChallengeAdapter. It is cleared and
     * refilled on every non-empty load.
     */
    public List<CurrentChallengeBean> challenges = new ArrayList<>();
    /**
     * Read by the page-change callback, where 0 hides the counter. Kept equal to the size of
     * challenges after a non-empty load.
     */
    public int challengeCount = 0;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ChallengeActivity.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityChallengeBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        // The welcome check runs before layout and loading. Its result (code 300) can later finish
        // this screen.
        showWelcomeIfNeeded();
        adjustLayoutMargins();
        initView();
        showContent();
    }

    private void showContent() {
        // Starts loading and shows the pager right away. showChallenges or showNetworkError then
        // sets the final visibility.
        presenter.loadCurrentChallenge();
        binding.emptyShadowLayout.setVisibility(View.INVISIBLE);
        binding.viewPager.setVisibility(View.VISIBLE);
    }

    private void initView() {
        immersive();
        // Pushes the content down by the status bar height so it starts below the status bar.
        binding.contentLayout.setPadding(0, ScreenHelper.getInstance().getStatusBarHeight(),0,0);
        binding.networkErrorView.setOnReloadClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                presenter.loadCurrentChallenge();
            }
        });
        // Keeps one page on each side bound, so the neighbouring cards are already laid out and
        // can show at the edges.
        binding.viewPager.setOffscreenPageLimit(1);
        CompositePageTransformer transformer = new CompositePageTransformer();
        // Puts 58dp of spacing between pages when they are shifted during paging.
        transformer.addTransformer(new MarginPageTransformer(DensityUtils.dpToPx(activity, 58)));
        transformer.addTransformer(new ViewPager2.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                // r is 1 for the centred page and falls to 0 at one page away or more. The scale
                // therefore runs from 0.93 to 1.0. For example, position 0.5 gives r = 0.5 and
                // scaleY = 0.965.
                float r = 1 - (Math.abs(position) > 1 ? 1 : Math.abs(position));//固定范围
                float scaleY = 0.93f + 0.07f * r;
                page.setScaleY(scaleY);
            }
        });
        binding.viewPager.setPageTransformer(transformer);

        // ViewPager2's first child is its internal RecyclerView. With clipping off, neighbouring
        // and scaled pages can draw outside its bounds. Removing the item animator stops change
        // animations when the adapter is replaced.
        View recyclerView = binding.viewPager.getChildAt(0);
        if (recyclerView instanceof RecyclerView) {
            ((RecyclerView) recyclerView).setClipChildren(false);
            ((RecyclerView) recyclerView).setClipToPadding(false);
            ((RecyclerView) recyclerView).setItemAnimator(null);
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }

        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The counter is 1-based: selecting position 2 of 5 shows "3/5".
                if (challengeCount > 0) {
                    binding.challengeCountText.setVisibility(View.VISIBLE);
                    binding.challengeCountText.setText(String.format("%s/%s", position + 1, challengeCount));
                } else {
                    binding.challengeCountText.setVisibility(View.INVISIBLE);
                }

            }
        });

        binding.backBtn.setOnClickListener(new ClickListener(this));
        binding.contentText.setOnClickListener(new ClickListener(this));
        binding.dareCompletedImg.setOnClickListener(new ClickListener(this));
        binding.completeCountText.setOnClickListener(new ClickListener(this));
        binding.receiveNewChallengeBtn.setOnClickListener(new ClickListener(this));

    }

    @Override
    public void showNetworkError() {
        // The error view replaces the pages, counter and receive button. Its reload tap calls the
        // presenter again.
        binding.networkErrorView.setVisibility(View.VISIBLE);
        binding.emptyLayout.setVisibility(View.INVISIBLE);
        binding.viewPager.setVisibility(View.INVISIBLE);
        binding.challengeCountText.setVisibility(View.INVISIBLE);
        binding.receiveNewChallengeBtn.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDeleted() {
        // After a cancel is confirmed in showCancelDialog, the whole list is reloaded so the pager
        // and counter match the server.
        presenter.loadCurrentChallenge();
    }

    @Override
    public void showChallenges(CurrentChallengeEntity data) {
        // The completed count is updated whether or not any current challenges exist.
        binding.completeCountText.setText(String.valueOf(data.getCompleted_challenges_count()));
        if (data.getChallenges().size() == 0) {
            // Setting the count to 0 makes the page callback hide the counter.
            challengeCount = 0;
            binding.emptyShadowLayout.setVisibility(View.VISIBLE);
            binding.viewPager.setVisibility(View.INVISIBLE);
            binding.challengeCountText.setVisibility(View.INVISIBLE);
        } else {
            this.challenges.clear();
            this.challenges.addAll(data.getChallenges());
            this.challengeCount = challenges.size();
            // The current page is read before the adapter is replaced so the user stays on the
            // same card. If the list shrank, it is clamped to the last index; for example, page 4
            // with 3 challenges becomes 2.
            int currentPosition = binding.viewPager.getCurrentItem();
            if ((currentPosition) > challengeCount - 1) {
                currentPosition = challengeCount - 1;
            }
            binding.challengeCountText.setText(String.format("%s/%s", currentPosition + 1, challengeCount));
            binding.emptyShadowLayout.setVisibility(View.INVISIBLE);
            binding.viewPager.setVisibility(View.VISIBLE);
            binding.challengeCountText.setVisibility(View.VISIBLE);

            // A new adapter is created for every load. The saved position is restored afterwards
            // without animation.
            final ReceivedChallengeAdapter adapter = new ReceivedChallengeAdapter(challenges);
            binding.viewPager.setAdapter(adapter);
            adapter.setItemClickListener2(new ReceivedChallengeAdapter.OnChallengeClickListener() {

                @Override
                public void onItemClick(@NonNull View v, @NonNull CurrentChallengeBean challenge) {
                    // Taps are told apart by view id. The record background opens the completion
                    // screen with request 100, and the clear button asks for confirmation before
                    // cancelling.
                    int id = v.getId();
                    //完成
                    if (id == R.id.recordChallengeBg) {
                        ChallengeCompleteActivity.start(ChallengeActivity.this, challenge.getId(), challenge.getTitle(), 100);
                    }
                    //取消
                    else if (id == R.id.clearChallengeBtn) {
                        showCancelDialog(challenge);
                    }
                }
            });
            binding.viewPager.setCurrentItem(currentPosition, false);
        }
        // Runs for both empty and non-empty results and undoes what showNetworkError hid.
        binding.receiveNewChallengeBtn.setVisibility(View.VISIBLE);
        binding.networkErrorView.setVisibility(View.INVISIBLE);
    }

    public final void showWelcomeIfNeeded() {
        // Opens the welcome screen only while the CHALLENGE_WELCOME preference is missing. Its
        // result arrives with request code 300.
        if (Prefs.get(PrefKeys.CHALLENGE_WELCOME, null) == null) {
            ChallengeWelcomeActivity.startForResult(activity, 300);
        }
    }

    @Override
    public CurrentChallengePresenter createPresenter() {
        return new CurrentChallengePresenter();
    }

    public final void adjustLayoutMargins() {
        // With a navigation bar, only the error and empty views are moved down, by 86dp. Otherwise
        // the title, pager, empty shadow and receive button get fixed top margins.
        if (ScreenHelper.getInstance().hasNavigationBar()) {
            int i = DensityUtils.dpToPx(activity, 86);
            setTopMargin(binding.networkErrorView, i);
            setTopMargin(binding.emptyLayout, i);
        } else {
            LayoutHelper instance = LayoutHelper.instance;
            instance.setTopMargin(binding.titleImg, DensityUtils.dpToPx(this, 52));
            instance.setTopMargin(binding.viewPager, DensityUtils.dpToPx(this, 449));
            instance.setTopMargin(binding.emptyShadowLayout, DensityUtils.dpToPx(this, 449));
            instance.setTopMargin(binding.receiveNewChallengeBtn, DensityUtils.dpToPx(this, 132));
        }
    }

    public final void setTopMargin(View view, int i) {
        // The cast requires the view's parent to give it MarginLayoutParams. The left, right and
        // bottom margins are kept, and setLayoutParams triggers a new layout.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        marginLayoutParams.setMargins(marginLayoutParams.leftMargin, i, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
        view.setLayoutParams(marginLayoutParams);
    }

    public final void showCancelDialog(final CurrentChallengeBean challengeBean) {
        //取消提示
        final SimpleMsgDialog cancelDialog = new SimpleMsgDialog(this);
        cancelDialog.setTitleVisible(false)
                .setMessage("确认取消本次挑战吗？")
                .setCancelButton("暂不取消", new SimpleMsgDialog.DialogButtonListener() {
                    @Override
                    public void onClick(SimpleMsgDialog dialog, View v) {
                        dialog.dismiss();
                    }
                }).setOkButton("确认", new SimpleMsgDialog.DialogButtonListener() {
            @Override
            public void onClick(SimpleMsgDialog dialog, View v) {
                // The dialog is dismissed after the delete request is sent. The list is refreshed
                // later, through onDeleted.
                presenter.deleteChallenge(challengeBean.getId());
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled here. For example, a welcome screen that returns
        // RESULT_CANCELED leaves this screen open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //完成本次挑战
                case 100: {
                    if (data == null) {
                        break;
                    }
                    // Reloads first, then opens the completed-challenge screen if the returned
                    // "challengeDetails" extra is a Challenge.
                    presenter.loadCurrentChallenge();
                    Serializable serializableExtra = data.getSerializableExtra("challengeDetails");
                    if(serializableExtra instanceof ChallengeCompleteListEntity.Challenge){
                        ChallengeCompleteListEntity.Challenge challengeList = (ChallengeCompleteListEntity.Challenge) serializableExtra;
                        ChallengeCompletedActivity.start(activity,challengeList);
                    }
                    break;
                }
                //欢迎页
                case 300: {
                    if (data == null) {
                        break;
                    }
                    boolean startChallenge = data.getBooleanExtra("isStartChallenge", false);
                    // Closes this screen when the user left the welcome screen without choosing to
                    // start.
                    if (!startChallenge) {
                        finish();
                    }
                    break;
                }
                case 500:
                    presenter.loadCurrentChallenge();
                    break;

            }
        }
        // The completed list (request 200) reports back with result code 10 rather than RESULT_OK,
        // and that triggers a reload.
        if (resultCode == 10) {
            switch (requestCode) {
                case 200:
                    presenter.loadCurrentChallenge();
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Every click goes through ClickListener(this) and is matched by comparing view
        // references. Taps on contentText are ignored.
        if (v == binding.backBtn) {
            onBackPressed();
        } else if (v == binding.contentText) {
            // no action
        } else if (v == binding.dareCompletedImg || v == binding.completeCountText) {
            //跳转到挑战完成页
            ChallengeCompletedListActivity.launchForResult(this, 200);
        } else if (v == binding.receiveNewChallengeBtn) {
            //手动领取新挑战
            RecevieChallengeActivity.launch(this, 500);
        }
    }
}
