/*
 * Displays the current pet's status screen from the pet held in UserSession and lets the user
 * rename the pet or jump back to a bag tab. onCreate wires the views, draws the cached pet with
 * refreshView and asks the presenter to load the pet. refreshView runs again whenever the
 * session's user info LiveData changes and on onRestart. Renames go through an InputDialog to the
 * presenter, and onNicknameChanged writes the new name into the session and onto the screen. The
 * food, toy, drug and cleaning buttons close this screen and signal PetManager with the choice.
 */
package zone.gardazo.gardazo.pet.ui;

import app.core.AvatarLoader;
import app.core.DateUtil;
import app.core.ResourceUtils;
import app.core.SoundPlayer;
import app.core.UserSession;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import presenter.PetInfoPresenter;

import dialog.PetTipDialog;

import contract.PetInfoView;

import pet.PetManager;

import app.ui.dialog.InputDialog;

import app.ui.listener.ClickListener;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.base.BaseActivity;
import zone.gardazo.gardazo.databinding.ActivityPetInfoBinding;
import zone.gardazo.gardazo.entity.PetBean;
import zone.gardazo.gardazo.entity.UserInfoEntity;

public class PetInfoActivity extends BaseActivity<PetInfoPresenter> implements
        View.OnClickListener, PetInfoView {
    private ActivityPetInfoBinding binding;
    /**
     * Kept so onNicknameChanged can dismiss the dialog that produced the name; each rename tap
     * replaces it with a new dialog.
     */
    public InputDialog editDialog;

    /**
     * Only sets view state from UserSession, so it can run any number of times; each call redraws
     * every pet widget from the cached pet.
     */
    private void refreshView() {
        // VIP visibility is set before the null check, so it updates even when no pet is cached;
        // INVISIBLE keeps the space reserved in the layout.
        if (UserSession.isVip()) {
            binding.acceleratedGrowthText.setVisibility(View.VISIBLE);
            binding.acceleratedGrowthImg.setVisibility(View.VISIBLE);
        } else {
            binding.acceleratedGrowthText.setVisibility(View.INVISIBLE);
            binding.acceleratedGrowthImg.setVisibility(View.INVISIBLE);
        }
        PetBean currPet = UserSession.getPet();
        if (currPet == null) {
            return;
        }
        int valence = currPet.getValence();
        int satiety = currPet.getSatiety();
        int level = currPet.getScore_level();
        binding.nicknameText.setText(currPet.getName());
        binding.happyProgress.setProgress(valence);
        binding.satietyProgress.setProgress(satiety);

        // Tint bands: below 20 danger, 20 to 59 warning, 60 and up safety; a valence of 45 gets
        // the warning tint.
        if (valence < 20) {
            binding.happyProgress.setProgressTintList(ResourceUtils.getColorStateList(R.color.hp_danger_color));
        } else if (valence < 60) {
            binding.happyProgress.setProgressTintList(ResourceUtils.getColorStateList(R.color.hp_warning_color));
        } else {
            binding.happyProgress.setProgressTintList(ResourceUtils.getColorStateList(R.color.hp_safety_color));
        }

        if (satiety < 20) {
            binding.satietyProgress.setProgressTintList(ResourceUtils.getColorStateList(R.color.hp_danger_color));
        } else if (satiety < 60) {
            binding.satietyProgress.setProgressTintList(ResourceUtils.getColorStateList(R.color.hp_warning_color));
        } else {
            binding.satietyProgress.setProgressTintList(ResourceUtils.getColorStateList(R.color.hp_safety_color));
        }

        // The intimacy marker is placed by constraint bias, not by progress; the float cast avoids
        // integer division, so an intimacy of 35 gives a bias of 0.35.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.intimacyProgress.getLayoutParams();
        layoutParams.horizontalBias = (float) currPet.getIntimacy() / 100;
        binding.intimacyProgress.setLayoutParams(layoutParams);

        switch (currPet.getState()) {
            case 0:   //健康
                binding.stateText.setText("健康");
                break;
            case 1: //不开心
                binding.stateText.setText("不开心...");
                break;
            case 2://饥饿
                binding.stateText.setText("饥饿中...");
                break;
            case 4://生病
                binding.stateText.setText("生病中...");
                break;
            case 5:   //病危
                binding.stateText.setText("病危...");
                break;
            case 3: //便便...晕...
                binding.stateText.setText("便便...晕...");
                break;
            default:
                binding.stateText.setText("/");
                break;
        }

        // There is no default branch, so a state outside 0 to 5 keeps whatever layout visibility
        // was set before.
        switch (currPet.getState()) {
            case 0:   //健康
            case 1: //不开心
            case 2://饥饿
                binding.foodLayout.setVisibility(View.VISIBLE);
                binding.toyLayout.setVisibility(View.VISIBLE);
                binding.drugLayout.setVisibility(View.GONE);
                break;
            case 3:   //便便晕晕
                binding.foodLayout.setVisibility(View.GONE);
                binding.toyLayout.setVisibility(View.GONE);
                binding.drugLayout.setVisibility(View.GONE);
                break;
            case 4://生病
            case 5:   //病危
                binding.foodLayout.setVisibility(View.GONE);
                binding.toyLayout.setVisibility(View.GONE);
                binding.drugLayout.setVisibility(View.VISIBLE);
                break;
        }

        // Cleaning is offered whenever at least one dropping is present, whatever the state.
        binding.clearShitLayout.setVisibility(currPet.getShits_count() > 0 ? View.VISIBLE : View.GONE);

        binding.happyText.setText(String.valueOf(currPet.getValence()));
        binding.satietyText.setText(String.valueOf(currPet.getSatiety()));
        binding.levelText.setText(String.format("Lv.%s", level));
        binding.expText.setText(String.format("%s/%s", currPet.getScore(), currPet.getScore_max()));
        // created_at is in seconds; the 1000L literal makes the millisecond product a long.
        binding.adoptDateText.setText(DateUtil.format2("领养日期：yyyy/MM/dd", currPet.getCreated_at() * 1000L));
        binding.selfIntimacyText.setText(String.valueOf(currPet.getSelf_intimacy()));
        binding.coupleIntimacyText.setText(String.valueOf(currPet.getCouple_intimacy()));
        // Guards the division; with a score_max of 0 the bar keeps its previous value. Integer
        // math truncates, so a score of 37 out of 120 gives 3700 / 120 = 30.
        if (currPet.getScore_max() != 0) {
            binding.expProgress.setProgress(currPet.getScore() * 100 / currPet.getScore_max());
        }

        binding.intimacyAnimationView.setIntimacy(currPet.getIntimacy());
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, PetInfoActivity.class);
        context.startActivity(intent);
        // The scale-in transition can only be applied when the caller is an Activity; other
        // contexts get the default transition.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.overridePendingTransition(R.anim.scale_center, R.anim.activity_hold);
        }
    }

    private void initView() {
        binding.nicknameBtn.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // A new dialog is built on every tap and filled with the cached pet name when one
                // exists; names must be 1 to 20 characters.
                editDialog = new InputDialog(activity);
                editDialog.setTitleText("修改宠物昵称");
                editDialog.setHint("请输入宠物昵称");
                editDialog.setMinLength(1);
                editDialog.setMaxLength(20);
                if (UserSession.getPet() != null) {
                    editDialog.setInputText(UserSession.getPet().getName());

                }
                // Here this is the anonymous ClickListener, so the method reference points at its
                // own submitNickname, which passes the text to the presenter.
                editDialog.onConfirm(this::submitNickname);
                editDialog.show();
            }

            public final void submitNickname(String result) {
                ((PetInfoPresenter) presenter).updateNickname(result);
            }
        });
        AvatarLoader.loadSelfAvatar(binding.intimacySelfAvatarImg);
        AvatarLoader.loadCoupleAvatar(binding.intimacyCoupleAvatarImg);

        // Bound to this activity's lifecycle, so the redraw stops once the activity is destroyed.
        UserSession.INSTANCE.getUserInfoLiveData().observe(this, new Observer<UserInfoEntity>() {
            @Override
            public void onChanged(UserInfoEntity userInfoEntity) {
                refreshView();
            }
        });

        binding.intimacyBtn.setOnClickListener(this);
        binding.contentLayout.setOnClickListener(this);
        binding.tipBtn.setOnClickListener(new ClickListener(this));
        binding.foodLayout.setOnClickListener(new ClickListener(this));
        binding.toyLayout.setOnClickListener(new ClickListener(this));
        binding.drugLayout.setOnClickListener(new ClickListener(this));
        binding.clearShitLayout.setOnClickListener(new ClickListener(this));
    }

    @Override
    public PetInfoPresenter createPresenter() {
        return new PetInfoPresenter();
    }

    @Override
    public void finish() {
        super.finish();
        // Pairs with the transition in start so the screen scales back out.
        overridePendingTransition(R.anim.activity_hold, R.anim.scale_center_out);
    }

    /**
     * Updates the session first so later refreshView calls show the new name, then the label, then
     * closes the dialog if one is still held.
     */
    @Override
    public void onNicknameChanged(String nickname) {
        showToast("修改成功");
        UserSession.setPetName(nickname);
        binding.nicknameText.setText(nickname);
        if (editDialog != null) {
            editDialog.dismiss();
        }
    }

    @Override
    public void onPetSaved(PetBean result) {
        // Only stores the pet in the session; this method does not touch the views.
        UserSession.updatePet(result);
    }

    @Override
    public void onClick(View view) {
        // A tap anywhere on the content hides both intimacy panels.
        if (view == binding.contentLayout) {
            binding.coupleIntimacyLayout.setVisibility(View.INVISIBLE);
            binding.selfIntimacyLayout.setVisibility(View.INVISIBLE);
        } else if (view == binding.intimacyBtn) {
            // The toggle reads only the couple panel, so both panels follow its state.
            if (binding.coupleIntimacyLayout.getVisibility() == View.VISIBLE) {
                binding.coupleIntimacyLayout.setVisibility(View.INVISIBLE);
                binding.selfIntimacyLayout.setVisibility(View.INVISIBLE);
            } else {
                binding.coupleIntimacyLayout.setVisibility(View.VISIBLE);
                binding.selfIntimacyLayout.setVisibility(View.VISIBLE);
            }
        } else if (view == binding.tipBtn) {
            new PetTipDialog(activity).show();
        } else if (view == binding.foodLayout) {
            // Each bag button closes this screen and then tells PetManager which tab to open: 0
            // for food, 1 for toys, 2 for drugs.
            SoundPlayer.playPressSound();
            finish();
            PetManager.notifyBagTab(0);
        } else if (view == binding.toyLayout) {
            SoundPlayer.playPressSound();
            finish();
            PetManager.notifyBagTab(1);
        } else if (view == binding.drugLayout) {
            SoundPlayer.playPressSound();
            finish();
            PetManager.notifyBagTab(2);
        } else if (view == binding.clearShitLayout) {
            SoundPlayer.playPressSound();
            finish();
            // Cleaning first asks for a pet refresh and then reports the cleanup.
            PetManager.notifyPetRefresh();
            PetManager.notifyPetCleared();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        binding = ActivityPetInfoBinding.inflate(getLayoutInflater());
        getWindow().setBackgroundDrawable(new ColorDrawable(ResourceUtils.getColor(R.color.white_color)));
        immersive();
        setContentView(binding.getRoot());
        // initView needs the inflated binding and runs before refreshView draws the cached data;
        // loadPet then asks the presenter for the pet.
        initView();
        refreshView();
        presenter.loadPet();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Redraws on return from another screen so changes made in the meantime are shown.
        refreshView();
    }
}
