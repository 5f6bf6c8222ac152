/*
 * Presents a panel that slides up from the bottom while its white window background fades in, and
 * reverses both on close. start opens it with no system transition, so these two 300 ms animations
 * are the only visible motion. finish runs the slide-down and fade-out first and calls the real
 * finish only when the slide ends.
 */
package zone.gardazo.gardazo.pet.ui;

import app.core.ResourceUtils;

import zone.gardazo.gardazo.utils.ScreenHelper;

import app.core.DensityUtils;

import app.core.LayoutHelper;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.base.BaseActivity;
import zone.gardazo.gardazo.base.BasePresenter;
import zone.gardazo.gardazo.databinding.ActivityPetPropStrategyBinding;

public class PetPropStrategyActivity extends BaseActivity {
    private ActivityPetPropStrategyBinding binding;
    /**
     * One drawable is both the window background and the target of animateAlpha, so changing its
     * alpha fades the backdrop.
     */
    public final Drawable background = ResourceUtils.getDrawable(R.color.white_color);

    public static void start(Context context){
        context.startActivity(new Intent(context,PetPropStrategyActivity.class));
        if(context instanceof Activity){
            ((Activity)context).overridePendingTransition(0,0);
        }
    }

    private void initView() {
        getWindow().setBackgroundDrawable(background);
        // Panel height is the status bar height plus 495 dp, converted to pixels for this screen.
        int height = ScreenHelper.getInstance().getStatusBarHeight() + DensityUtils.dp2px(this,495);
        LayoutHelper.INSTANCE.setHeight(binding.contentLayout, height);

        // The Y offset starts one full height of the root below its place and ends at 0, so the
        // panel rises into view.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,0,
                                                     Animation.RELATIVE_TO_SELF,0,
                                                     Animation.RELATIVE_TO_SELF,1,
                                                     Animation.RELATIVE_TO_SELF,0);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(300);
        binding.getRoot().startAnimation(animation);
        animateAlpha(0,1);
    }

    @Override
    public BasePresenter createPresenter() {
        return new BasePresenter<>();
    }

    public final void animateAlpha(float... values) {
        ValueAnimator animator = ValueAnimator.ofFloat(values);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                // Maps the animated fraction to the 0 to 255 alpha range; 0.5 becomes 127 after
                // truncation.
                int alpha = (int) ((float) animation.getAnimatedValue() * 255);
                background.setAlpha(alpha);
            }
        });
        animator.start();
    }

    @Override
    public void finish() {
        // Mirrors the opening slide, moving from 0 to one full height downward and speeding up as
        // it goes.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,0,
                Animation.RELATIVE_TO_SELF,0,
                Animation.RELATIVE_TO_SELF,0,
                Animation.RELATIVE_TO_SELF,1);
        animation.setDuration(300);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // The qualified super call is needed inside the listener. Finishing only here
                // keeps the panel on screen until the slide ends, and the zero transition prevents
                // a second animation.
                PetPropStrategyActivity.super.finish();
                overridePendingTransition(0, 0);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.getRoot().startAnimation(animation);
        animateAlpha(1,0);
    }

    @Override
    public void onCreate(@Nullable Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        binding = ActivityPetPropStrategyBinding.inflate(getLayoutInflater());
        immersive();
        setContentView(binding.getRoot());
        // initView needs the inflated binding, so it runs after setContentView.
        initView();
    }
}
