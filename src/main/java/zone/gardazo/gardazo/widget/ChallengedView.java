/*
 * Shows a finished challenge as a two-sided card that flips around its vertical axis. A front
 * layout and a back layout are both inflated into this frame, with the back hidden at first.
 * Tapping the front description flips to the back, and tapping the back description flips to the
 * front. The prebuilt animator sets turn one face out to 90 degrees, hide it, then show the other
 * face and turn it in. setData fills both faces from a challenge entity, and the more and close
 * buttons report to a ChallengedListener.
 */
package zone.gardazo.gardazo.widget;

import app.core.AuthRequest;
import app.core.DateUtil;
import app.core.DensityUtils;

import app.ui.listener.ClickListener;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.entity.ChallengeCompleteListEntity;

/**
 * 已完成的挑战view.
 */
public class ChallengedView extends FrameLayout {

  public View frontView;
  public View backView;
  public View moreButton;
  public ImageView coverImage;
  public TextView frontTitle;
  public TextView backTitle;
  public TextView frontDate;
  public TextView frontLocation;
  public TextView backDescription;

  /**
   * Set on each half and on each set. AnimatorSet.setDuration applies to every child, so a full
   * flip takes 500 ms.
   */
  public long flipDuration = 250;
  public AnimatorSet toFrontAnimator;
  public AnimatorSet toBackAnimator;
  public ChallengedListener listener;

  public ChallengedView(@NonNull Context context) {
    this(context, null);
  }

  public ChallengedView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ChallengedView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews();
  }

  public final void initViews() {
    frontView = LayoutInflater.from(getContext()).inflate(R.layout.layout_finished_challenged_item_front, this, false);
    backView = LayoutInflater.from(getContext()).inflate(R.layout.layout_finished_challenged_item_back, this, false);
    backView.setVisibility(INVISIBLE);
    addView(frontView);
    addView(backView);

    // A large camera distance keeps the Y rotation from looking stretched. Scaling by density
    // keeps the effect alike across screens.
    float scale = getResources().getDisplayMetrics().density * 16000;
    frontView.setCameraDistance(scale);
    backView.setCameraDistance(scale);

    // The animators target frontView and backView, so both must be inflated first.
    initAnimators();

    frontView.findViewById(R.id.front_description).setOnClickListener(new ClickListener() {
      @Override public void onViewClick(View view) {
        flipToBack();
      }
    });
    backView.findViewById(R.id.back_description).setOnClickListener(new ClickListener() {
      @Override public void onViewClick(View view) {
        flipToFront();
      }
    });

    moreButton = frontView.findViewById(R.id.front_icon_more);
    // Adds 20 dp on every side of the more button's hit area.
    expandTouchArea(moreButton, DensityUtils.toPixels(getContext(), 20));
    moreButton.setOnClickListener(new ClickListener() {
      @Override public void onViewClick(View view) {
        if (listener != null) {
          listener.onMoreClick();
        }
      }
    });



    coverImage = frontView.findViewById(R.id.thumb_image);
    frontTitle = frontView.findViewById(R.id.title);
    backTitle = backView.findViewById(R.id.title);
    frontDate = frontView.findViewById(R.id.front_date);
    frontLocation = frontView.findViewById(R.id.front_location);
    backDescription = backView.findViewById(R.id.description_back);

    frontView.findViewById(R.id.close_back).setOnClickListener(new ClickListener() {
      @Override public void onViewClick(View v) {
        if (listener != null) {
          listener.onCloseClick();
        }
      }
    });
  }

  public final void initAnimators() {
    // The back leaves toward -90 and the front enters from 90. The card is edge-on at the
    // midpoint, where the visible face is swapped.
    ObjectAnimator backOutAnimator = ObjectAnimator.ofFloat(backView, "rotationY", 0f, -90f);
    backOutAnimator.setDuration(flipDuration);
    ObjectAnimator frontInAnimator = ObjectAnimator.ofFloat(frontView, "rotationY", 90f, 0f);
    frontInAnimator.setDuration(flipDuration);

    backOutAnimator.addListener(new Animator.AnimatorListener() {
      @Override public void onAnimationStart(Animator animator) {
      }

      @Override public void onAnimationEnd(Animator animator) {
        // The face is made invisible once turned away, so it stops taking touches.
        backView.setVisibility(INVISIBLE);
      }

      @Override public void onAnimationCancel(Animator animator) {

      }

      @Override public void onAnimationRepeat(Animator animator) {

      }
    });
    frontInAnimator.addListener(new Animator.AnimatorListener() {
      @Override public void onAnimationStart(Animator animator) {
        // The front is shown at the start of its half, just as the other face is hidden, because
        // the set plays the two halves in order.
        frontView.setVisibility(VISIBLE);
      }

      @Override public void onAnimationEnd(Animator animator) {

      }

      @Override public void onAnimationCancel(Animator animator) {

      }

      @Override public void onAnimationRepeat(Animator animator) {

      }
    });

    toFrontAnimator = new AnimatorSet();
    toFrontAnimator.playSequentially(backOutAnimator, frontInAnimator);
    toFrontAnimator.setDuration(flipDuration);

    ObjectAnimator frontOutAnimator = ObjectAnimator.ofFloat(frontView, "rotationY", 0f, 90f);
    frontOutAnimator.setDuration(flipDuration);
    ObjectAnimator backInAnimator = ObjectAnimator.ofFloat(backView, "rotationY", -90f, 0f);
    backInAnimator.setDuration(flipDuration);

    frontOutAnimator.addListener(new Animator.AnimatorListener() {
      @Override public void onAnimationStart(Animator animator) {

      }

      @Override public void onAnimationEnd(Animator animator) {
        frontView.setVisibility(INVISIBLE);
      }

      @Override public void onAnimationCancel(Animator animator) {

      }

      @Override public void onAnimationRepeat(Animator animator) {

      }
    });
    backInAnimator.addListener(new Animator.AnimatorListener() {
      @Override public void onAnimationStart(Animator animator) {
        backView.setVisibility(VISIBLE);
      }

      @Override public void onAnimationEnd(Animator animator) {

      }

      @Override public void onAnimationCancel(Animator animator) {

      }

      @Override public void onAnimationRepeat(Animator animator) {

      }
    });

    toBackAnimator = new AnimatorSet();
    toBackAnimator.playSequentially(frontOutAnimator, backInAnimator);
    toBackAnimator.setDuration(flipDuration);
  }

  public void flipToBack() {
    // Returns if the back is already showing. Ignoring taps while either set runs keeps two flips
    // from overlapping.
    if (backView.getVisibility() == VISIBLE) return;

    if (!toBackAnimator.isRunning() && !toFrontAnimator.isRunning()) {
      toBackAnimator.start();
    }
  }

  public void flipToFront() {
    if (frontView.getVisibility() == VISIBLE) return;

    if (!toBackAnimator.isRunning() && !toFrontAnimator.isRunning()) {
      toFrontAnimator.start();
    }
  }

  public void setData(ChallengeCompleteListEntity.Challenge entity) {
    backTitle.setText(entity.getTitle());
    frontTitle.setText(entity.getTitle());
    // completed_at is in seconds and is multiplied by 1000 for milliseconds before formatting as
    // yyyy/MM/dd.
    frontDate.setText(DateUtil.format2("yyyy/MM/dd",
        entity.getCompleted_at() * 1000L));
    frontLocation.setText(entity.getLocation());
    backDescription.setText(entity.getDescription());
    // With no cover, the image view keeps whatever it last showed.
    if (entity.getCover() != null) {
      Glide.with(getContext()).load(AuthRequest.create(entity.getCover().getThumb())).into(coverImage);
    }
  }

  /** 增加按钮的响应范围. */
  public static void expandTouchArea(final View view, final int padding){
    // The view must already have a parent. The hit rect is read in a posted runnable, so it is
    // taken on a later pass of the message queue, after layout has had a chance to run.
    final View parent = (View) view.getParent();
    parent.post(new Runnable() {
      @Override public void run() {
        Rect bounds = new Rect();
        view.getHitRect(bounds);
        bounds.top -= padding;
        bounds.bottom += padding;
        bounds.left -= padding;
        bounds.right += padding;
        // A parent holds one TouchDelegate, so this replaces any earlier one. A padding of 20 px
        // on a 24 by 24 px view gives a 64 by 64 px touch area.
        parent.setTouchDelegate(new TouchDelegate(bounds,view));
      }
    });
  }

  public void setMoreBtnVisibility(int v) {
    if (moreButton != null) {
      moreButton.setVisibility(v);
    }
  }

  /**
   * This overloads View's setOnClickListener with a different parameter type, so the view's own
   * click listener is left as it was.
   */
  public void setOnClickListener(ChallengedListener listener) {
    this.listener = listener;
  }

  public interface ChallengedListener {
    void onMoreClick();

    void onCloseClick();
  }
}
