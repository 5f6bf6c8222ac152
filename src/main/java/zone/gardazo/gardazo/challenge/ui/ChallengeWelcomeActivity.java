/*
 * Shows an intro animation for challenges and reports whether the user chose to start. Callers
 * open it with startForResult and get RESULT_OK with a boolean isStartChallenge extra: true from
 * the start button, false from the back button or system back. The start button layout appears
 * only after the Lottie animation ends. onCreate must inflate the binding before initView wires
 * the listeners.
 */
package zone.gardazo.gardazo.challenge.ui;

import app.ui.listener.ClickListener;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.challenge.ChallengeUidPresenter;

import zone.gardazo.gardazo.base.BaseActivity;
import zone.gardazo.gardazo.base.BaseView;
import zone.gardazo.gardazo.databinding.ActivityChallengeWelcomeBinding;

public class ChallengeWelcomeActivity extends BaseActivity<ChallengeUidPresenter> implements BaseView {


    /**
     * Null until onCreate inflates it, and initView relies on it being set.
     */
    private ActivityChallengeWelcomeBinding binding;

    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ChallengeWelcomeActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    private void initView() {
        setStatusBar(-1, true);
        binding.backBtn.setOnClickListener(new ClickListener() {

            @Override
            public void onViewClick(View view) {
                // Routes through onBackPressed so both ways out report isStartChallenge = false.
                onBackPressed();
            }
        });
        binding.startBtn.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                // The presenter records the uid before the result is set and the activity
                // finishes.
                presenter.rememberUid();
                Intent intent = new Intent();
                intent.putExtra("isStartChallenge", true);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        binding.lottieView.addAnimatorListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The layout is made visible first, then its alpha is animated to 1.0 over 200 ms.
                binding.startBtnLayout.setVisibility(View.VISIBLE);
                binding.startBtnLayout.animate().alpha(1.0f).setDuration(200).start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @Override
    public ChallengeUidPresenter createPresenter() {
        return new ChallengeUidPresenter();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("isStartChallenge", false);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView, which attaches listeners to its views.
        binding = ActivityChallengeWelcomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }
}
