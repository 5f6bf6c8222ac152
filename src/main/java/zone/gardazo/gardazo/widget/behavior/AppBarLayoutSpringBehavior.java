/*
 * Adds an elastic overscroll stretch to an AppBarLayout in a CoordinatorLayout. On first layout
 * the behavior finds the view with id recyclerView and records the bar's height as the rest
 * bottom. Nested pre-scrolls that pull down at rest, or push up while stretched, go to
 * applyScroll, which moves the bottoms of both views and the target's scroll by a stretch distance
 * capped at 400. When the nested scroll stops, recover returns them to rest, animated over 200 ms
 * unless a fling above 1000 came after the last stretch step; isTearDown locks out stretching
 * during that return.
 */
package zone.gardazo.gardazo.widget.behavior;

import app.core.Logger;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import zone.gardazo.gardazo.R;

public class AppBarLayoutSpringBehavior extends AppBarLayout.Behavior {


    /**
     * Current stretch in pixels, kept between 0 and 400 by applyScroll; a positive value means the
     * bar is pulled below its rest bottom.
     */
    private float mDistance = 0;
    /**
     * Rest bottom, taken from the bar's height and used as a bottom coordinate.
     */
    private int mInitBottom;
    /**
     * Found by id in onLayoutChild; while it is null, onNestedPreScroll never stretches.
     */
    private View mTarget;

    /**
     * Set by each stretch step and cleared by a fast fling; recover animates only while it is
     * true.
     */
    private boolean isAnimate;

    /**
     * True while recover is returning the views to rest; applyScroll, onNestedPreScroll and
     * onStopNestedScroll skip their own work meanwhile.
     */
    private boolean isTearDown = false;

    public AppBarLayoutSpringBehavior() {
    }

    public AppBarLayoutSpringBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public interface Callback {
    }

    /**
     * Lets children draw outside the bar's bounds and records the rest bottom once.
     */
    private void initHeaderBottom(AppBarLayout appBarLayout) {
        appBarLayout.setClipChildren(false);
        mInitBottom = appBarLayout.getHeight();
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY) {


        Logger.log("velocityY = " + velocityY);

        // A fling faster than 1000 makes the coming recover snap back at once instead of
        // animating.
        if (velocityY > 1000) {
            isAnimate = false;
        }

        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }


    private void recover(final AppBarLayout appBarLayout) {
        if (isTearDown)
            return;
        // With no stretch there is nothing to undo, and isTearDown stays false.
        if (mDistance > 0) {
            isTearDown = true;

            // 记录前值
            final float tranY = mDistance;


            // Cleared up front, so the stored stretch already reads as rest while the views
            // animate back.
            mDistance = 0;

            Logger.log("recovery  isAnimate =" + isAnimate);

            if (isAnimate) {
                ValueAnimator anim = ValueAnimator.ofFloat(tranY, 0).setDuration(200);
                anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float currentValue = (float) animation.getAnimatedValue();

                        // Each frame places the views at the animated stretch: at 100 the target
                        // scrolls to -100 and both bottoms sit at mInitBottom + 100.
                        mTarget.setScrollY((int) -currentValue);
                        appBarLayout.setBottom((int) (mInitBottom + currentValue));
                        mTarget.setBottom((int) (mInitBottom + currentValue));
                    }
                });
                anim.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                        // Snaps the bar to rest if it is still taller, then lets stretching and
                        // the default handling resume.
                        if (appBarLayout.getHeight() > mInitBottom) {
                            appBarLayout.setBottom(mInitBottom);
                        }
                        isTearDown = false;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                anim.start();
            } else {
                // Fast-fling path: jump straight to rest with no animation.
                mTarget.setScrollY(0);
                appBarLayout.setBottom(mInitBottom);
                mTarget.setBottom(mInitBottom);
                isTearDown = false;
            }

        }
    }


    private int applyScroll(AppBarLayout appBarLayout, int dy) {
        if (isTearDown)
            return 0;
        isAnimate = true;

        // By default the whole dy is reported as consumed, so the default handling does not also
        // act on it.
        int consumed = dy;
        // 更新拉伸距离
        mDistance -= dy;

        // Beyond the cap the pull is reported as unconsumed: with mDistance 390 and dy -20 it
        // reaches 410, consumed becomes 0 and the next line clamps it to 400.
        if (mDistance > 400) {

            consumed = 0;

        }

        mDistance = Math.min(mDistance, 400f);

        // A push-up larger than the remaining stretch only consumes what was left of it.
        if (mDistance < 0) {
            // With mDistance 30 and dy 50 the stretch goes to -20, so consumed is 30 and the other
            // 20 is left unconsumed.
            consumed = dy + (int) mDistance;
            mDistance = 0;
        }

        // A negative scrollY shifts the target's content down by the stretch.
        mTarget.setScrollY((int) -mDistance);

        // mDistance is kept at zero or above; the bottom never goes above rest, so 0 gives
        // mInitBottom.
        int currentBottom = Math.max((int) mDistance + mInitBottom, mInitBottom);
        appBarLayout.setBottom(currentBottom);
        mTarget.setBottom(currentBottom);
        return consumed;
    }


    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout abl, int layoutDirection) {
        // The default layout runs first, so the bar has its height before it is recorded.
        boolean handled = super.onLayoutChild(parent, abl, layoutDirection);
        // The lookup repeats on each layout until the view is found; the rest bottom is recorded
        // only at that moment.
        if (mTarget == null) {
            mTarget = parent.findViewById(R.id.recyclerView);
            if (mTarget != null) {
                initHeaderBottom(abl);
            }
        }
        return handled;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {

        // Stretch applies when pulling down with the bar at or below rest, or when pushing up
        // while it is still stretched; either case returns without the default handling.
        if (!isTearDown && mTarget != null) {
            // 1. 手指向下拉
            if ((dy < 0 && child.getBottom() >= mInitBottom) ||
                    // 2. 手指向上推
                    (dy > 0 && child.getBottom() > mInitBottom)) {
                consumed[1] = applyScroll(child, dy);
                return;
            }
        }

        //父控件在收到这个信息时，会选择优先于子控件之前处理scroll过的距离,由于拉伸是我们自定义的,所以上面写的拉伸和收缩并不会通知父控件
        //这里我们之前向下拉伸过了,那么收缩自然也需要率先处理掉这段拉伸后才能正常收缩
        if (!isTearDown) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        }
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int type) {
        // recover runs first; if it starts an animation, isTearDown is true and the default stop
        // handling is skipped, while a snap-back or no stretch lets it run.
        recover(abl);
        Logger.log("onStopNestedScroll");
        if (!isTearDown) {
            super.onStopNestedScroll(coordinatorLayout, abl, target, type);
        }
    }


}
