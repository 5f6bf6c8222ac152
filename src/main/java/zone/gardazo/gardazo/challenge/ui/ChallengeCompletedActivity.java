/*
 * Shows one completed challenge from the entity passed in its intent, and offers viewing its
 * cover, deleting it or editing it. initData binds the entity to the ChallengedView. The entity is
 * replaced whenever the edit screen, started from the menu with request code 100, returns
 * RESULT_OK with an updated entity. Deletion goes through a confirmation dialog to the presenter.
 * An 86dp top margin is added to the content and error views when the device reports a navigation
 * bar.
 */
package zone.gardazo.gardazo.challenge.ui;

import app.core.DensityUtils;
import app.core.ResourceUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import presenter.ChallengeCompletedPresenter;

import java.io.Serializable;
import java.util.ArrayList;

import app.ui.listener.ClickListener;

import app.ui.dialog.MenuDialog;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.base.BaseActivity;
import zone.gardazo.gardazo.base.BaseView;
import zone.gardazo.gardazo.common.ui.MediaBrowserActivity;
import zone.gardazo.gardazo.common.ui.ConfirmDialog;
import zone.gardazo.gardazo.databinding.ActivityChallengeCompletedBinding;
import zone.gardazo.gardazo.entity.ChallengeCompleteListEntity;
import zone.gardazo.gardazo.entity.ResourcesBean;
import zone.gardazo.gardazo.utils.ScreenHelper;
import zone.gardazo.gardazo.widget.ChallengedView;

public class ChallengeCompletedActivity extends BaseActivity<ChallengeCompletedPresenter> implements BaseView {
    private ActivityChallengeCompletedBinding binding;

    /**
     * Null when the intent carried no Challenge, in which case the view callbacks return without
     * doing anything.
     */
    public ChallengeCompleteListEntity.Challenge challengeDetails;
    
    /**
     * Uses the key challengeDetailsEntity, which differs from the challengeDetails key the edit
     * screen reads and returns.
     */
    public static void start(Context context, ChallengeCompleteListEntity.Challenge details) {
        Intent intent = new Intent(context, ChallengeCompletedActivity.class);
        intent.putExtra("challengeDetailsEntity", details);
        context.startActivity(intent);
    }
    
    @Override
    public ChallengeCompletedPresenter createPresenter() {
        return new ChallengeCompletedPresenter();
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChallengeCompletedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        
        adjustTopMargin();
        initView();
        initData();
    }
    
    // 按需为内容区域增加顶部间距
    private void adjustTopMargin() {
        if (ScreenHelper.getInstance().hasNavigationBar()) {
            // dp2px converts to pixels for the device density, so the gap scales with the screen.
            int topMargin = DensityUtils.dp2px(activity, 86f);
            
            setTopMargin(binding.challengedView, topMargin);
            setTopMargin(binding.networkErrorView, topMargin);
        }
    }
    
    private void setTopMargin(View view, int topMargin) {
        // The cast requires the view's parent to supply MarginLayoutParams. Only the top margin is
        // replaced; the left, right and bottom margins are kept.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(params.leftMargin , topMargin, params.rightMargin, params.bottomMargin);
        // Setting the params again makes the view lay out with the changed margin.
        view.setLayoutParams(params);
    }
    
    private void initView() {
        immersive();
        
        binding.challengedView.setMoreBtnVisibility(View.VISIBLE);
        binding.challengedView.setOnClickListener(new ChallengedView.ChallengedListener() {
            @Override
            public void onCloseClick() {
                if (challengeDetails == null) {
                    return;
                }
                
                // onCloseClick opens the cover image in the media browser at position 0.
                ResourcesBean resourcesBean = challengeDetails.getCover();
                
                ArrayList<ResourcesBean> resourcesBeans = new ArrayList<>();
                resourcesBeans.add(resourcesBean);
                
                MediaBrowserActivity.openResources(activity, resourcesBeans, 0);
            }
            
            @Override
            public void onMoreClick() {
                if (challengeDetails == null) {
                    return;
                }
                
                showMoreMenu(challengeDetails);
            }
        });
        binding.backBtn.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
    }
    
    private void initData() {
        // A missing or differently typed extra leaves challengeDetails null and the view unbound.
        Serializable details = getIntent().getSerializableExtra("challengeDetailsEntity");
        if (details instanceof ChallengeCompleteListEntity.Challenge) {
            challengeDetails = (ChallengeCompleteListEntity.Challenge) details;
            binding.challengedView.setData(challengeDetails);
        }
    }
    
    public final void showDeleteDialog(int challengeId) {
        new ConfirmDialog(activity)
                .withTitle("确定删除此挑战吗？")
                .withMessage("此挑战下所有记录内容将被删除，并将重置为未挑战状态")
                .withConfirmButton("删除", new ConfirmDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(ConfirmDialog dialog, View v) {
                        // The dialog is dismissed after the request is sent; any follow-up on
                        // success is left to the presenter.
                        presenter.deleteChallenge(challengeId);
                        dialog.dismiss();
                    }
                })
                .withCancelButton("暂不删除", new ConfirmDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(ConfirmDialog dialog, View v) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
    
    public final void showMoreMenu(ChallengeCompleteListEntity.Challenge challenge) {
        new MenuDialog(activity)
                .addMenuItem("删除", ResourceUtils.getColor(R.color.red_d96c6c),  new MenuDialog.MenuItemListener() {
                    @Override
                    public void onItemClick(Dialog dialog, View v) {
                        if (challenge == null) {
                            return;
                        }
                        
                        int challengeId = challenge.getId();
                        showDeleteDialog(challengeId);
                    }
                })
                .addMenuItem("编辑", ResourceUtils.getColor(R.color.black_353535),  new MenuDialog.MenuItemListener() {
                    @Override
                    public void onItemClick(Dialog dialog, View v) {
                        if (challenge == null) {
                            return;
                        }

                        // Request code 100 must match the check in onActivityResult, or the edited
                        // entity is not shown here.
                        ChallengeCompleteActivity.startForEdit(activity, challenge, 100);
                    }
                })
                .show();
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requires RESULT_OK and non-null data, so leaving the edit screen without saving keeps
        // the shown entity unchanged.
        if (resultCode == RESULT_OK && requestCode == 100 && data != null) {
            Serializable details = data.getSerializableExtra("challengeDetails");
            if (details instanceof ChallengeCompleteListEntity.Challenge) {
                // Replaces the local copy, so a later edit or delete uses the updated entity and
                // its id.
                challengeDetails = (ChallengeCompleteListEntity.Challenge) details;
                
                binding.challengedView.setData(challengeDetails);
            }
        }
    }
}
