/*
 * Draws a round capture button with a translucent ring and a red progress arc, and turns taps and
 * long presses into record callbacks. Touches post delayed messages to the handler, which moves
 * the int state from idle (0) to starting (1) through onLongPress. The public startRecord,
 * stopRecord and restoreButton set states 2, 3 and 0. startRecord and restoreButton go through
 * startAnimation, which morphs the inner rounded square and starts or cancels the progress timer
 * that feeds sweepAngle to onDraw. onDraw relies on the rectangles that onSizeChanged builds.
 */
package zone.gardazo.gardazo.widget;

import app.core.DensityUtils;
import app.core.ResourceUtils;
import app.core.ToastUtil;

import android.animation.FloatArrayEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import zone.gardazo.gardazo.R;

public class CaptureButton extends View {

  public RecordCallback callback;
  public Paint buttonPaint;
  public Paint progressPaint;
  public Paint circlePaint;
  public RectF arcRect;
  public RectF innerRect;

  public float strokeWidth;

  public float centerX;
  public float centerY;

  public float circleRadius;

  public float normalSize;
  public float normalRadius;

  public float pressedSize;
  public float pressedRadius;

  public float rectSize;
  public float rectRadius;

  //录制视频的进度，一周为360
  public float sweepAngle;
  //录制视频最大时间长度
  public long videoMaxDuration = 15016L; // 15s
  public long recordedDuration = 0L;
  public long startTime;
  public long touchDownTime;
  //0 空闲，1 开始录制中，2 录制中，3 结束录制中
  public int state = 0;
  //0 只能点击，1 只能长按，2 点击和长按都可以
  public int type = 0;

  /**
   * Ticks every 16 ms for the videoMaxDuration held when the view is built. Progress is measured
   * from startTime rather than by counting ticks, so 7508 ms of 15016 gives a sweepAngle of 180.
   */
  public final CountDownTimer progressTimer = new CountDownTimer(videoMaxDuration, 16L) {
    @Override public void onTick(long millisUntilFinished) {
      recordedDuration = SystemClock.elapsedRealtime() - startTime;
      sweepAngle = ((float) recordedDuration) * 360 / videoMaxDuration;
      invalidate();
      if (callback != null) {
        callback.onProgress(recordedDuration);
      }
    }

    @Override public void onFinish() {
    }
  };

  /**
   * Message 100 is the long-press timeout and 200 is the release. Each acts in only one state and
   * shows a toast in the in-between states 1 and 3. A release in state 0 therefore does nothing,
   * as when a type-1 press is let go before 500 ms and the timeout never moved the state.
   */
  public final Handler handler = new Handler(new Handler.Callback() {
    @Override public boolean handleMessage(@NonNull Message message) {
      switch (message.what) {
        case 100:
          if (state == 0) {
            //按住时间达到长按时长，开始录制
            onLongPress();
          } else if (state == 1) {
            ToastUtil.showOnMainThread(getContext(), "正在开始录制");
          } else if (state == 3) {
            ToastUtil.showOnMainThread(getContext(), "正在结束录制");
          }
          break;
        case 200:
          if (state == 2) {
            stopRecord();
          } else if (state == 1) {
            ToastUtil.showOnMainThread(getContext(), "正在开始录制");
          } else if (state == 3) {
            ToastUtil.showOnMainThread(getContext(), "正在结束录制");
          }
          break;
      }
      return true;
    }
  });

  public CaptureButton(Context context) {
    this(context, null);
  }

  public CaptureButton(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CaptureButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initPaints();
  }

  /**
   * Sizes are half-side lengths around the center. The idle square is 161 dp wide with 80.5 dp
   * corners, so it draws as a circle. The recording square is 58 dp wide with 14 dp corners. The
   * ring and the arc share one stroke width.
   */
  public final void initPaints() {
    buttonPaint = new Paint();
    buttonPaint.setAntiAlias(true);
    buttonPaint.setColor(ResourceUtils.getColor(R.color.c_ffffff));

    circlePaint = new Paint();
    circlePaint.setAntiAlias(true);
    circlePaint.setColor(ResourceUtils.getColor(R.color.c_ffffff));
    circlePaint.setAlpha(128);
    strokeWidth = DensityUtils.toPixels(getContext(), 13);
    circlePaint.setStrokeWidth(strokeWidth);
    circlePaint.setStyle(Paint.Style.STROKE);

    progressPaint = new Paint();
    progressPaint.setAntiAlias(true);
    progressPaint.setColor(ResourceUtils.getColor(R.color.c_ff0000));
    progressPaint.setStrokeWidth(strokeWidth);
    progressPaint.setStyle(Paint.Style.STROKE);

    normalSize = DensityUtils.toPixels(getContext(), 80.5f);
    normalRadius = DensityUtils.toPixels(getContext(), 80.5f);

    pressedSize = DensityUtils.toPixels(getContext(), 29);
    pressedRadius = DensityUtils.toPixels(getContext(), 14);
  }

  /**
   * 一种状态变化到另一种状态的动画.
   */
  public final void startAnimation() {
    ValueAnimator valueAnimator;
    // State 0 clears the progress and grows back to the idle circle, and any other state starts
    // the timer and shrinks to the recording square. Each run starts from the current rectSize and
    // rectRadius, so a change made mid-animation carries on from where the shape is.
    if (state == 0) {
      progressTimer.cancel();
      sweepAngle = 0;
      valueAnimator = ValueAnimator.ofObject(new FloatArrayEvaluator(), new float[] { rectSize, rectRadius },
          new float[] { normalSize, normalRadius });
    } else {
      progressTimer.start();
      valueAnimator = ValueAnimator.ofObject(new FloatArrayEvaluator(), new float[] { rectSize, rectRadius },
          new float[] { pressedSize, pressedRadius });
    }
    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override public void onAnimationUpdate(ValueAnimator animation) {
        float[] floatsValue = (float[]) (animation.getAnimatedValue());
        rectSize = floatsValue[0];
        rectRadius = floatsValue[1];
        invalidate();
      }
    });
    valueAnimator.setDuration(200);
    valueAnimator.start();
  }

  public void startRecord() {
    // startTime is set before startAnimation starts the timer, because every tick measures elapsed
    // time from it.
    state = 2;
    startTime = SystemClock.elapsedRealtime();
    startAnimation();
  }

  public void restoreButton() {
    state = 0;
    startAnimation();
  }

  public void stopRecord() {
    // onRecordEnd is delayed so that it fires no sooner than 1500 ms after startTime. With 400 ms
    // recorded, the delay is 1100 ms. With 2000 ms recorded, it is -500, which the handler treats
    // as no wait.
    state = 3;
    long duration = SystemClock.elapsedRealtime() - startTime;
    final long minDuration = 1500;
    long delay = Math.min(minDuration, minDuration - duration);
    postDelayed(new Runnable() {
      @Override public void run() {
        if (callback != null) {
          callback.onRecordEnd();
        }
      }
    }, delay);
  }

  public void onLongPress() {
    // Only switches to state 1 and notifies the callback. The shrinking animation and the timer
    // begin when startRecord is called.
    state = 1;
    if (callback != null) {
      callback.onRecordStart();
    }
  }

  @Override public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // innerRect and arcRect are created in onSizeChanged, so drawing needs a size to have been
    // set. The arc starts at -90 degrees (the top) and sweeps clockwise by sweepAngle.
    innerRect.set(centerX - rectSize, centerY - rectSize, centerX + rectSize, centerY + rectSize);
    canvas.drawRoundRect(innerRect, rectRadius, rectRadius, buttonPaint);
    canvas.drawCircle(centerX, centerY, circleRadius, circlePaint);
    canvas.drawArc(arcRect, -90, sweepAngle, false, progressPaint);
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    centerX = w / 2f;
    centerY = h / 2f;
    // The ring radius and arcRect are inset by half the stroke so the stroke stays inside the
    // view. Resetting rectSize and rectRadius returns the button to the idle circle on any size
    // change.
    circleRadius = centerX - strokeWidth / 2f;
    arcRect = new RectF(strokeWidth / 2f, strokeWidth / 2f, w - strokeWidth / 2f, h - strokeWidth / 2f);
    innerRect = new RectF();
    rectSize = normalSize;
    rectRadius = normalRadius;
  }

  /**
   * 按下500ms后视为长按；松开时按类型回调点击或结束录制.
   */
  @Override public boolean onTouchEvent(MotionEvent event) {
    switch (event.getAction()) {
      // Returning true on down keeps the rest of the gesture coming to this view.
      case MotionEvent.ACTION_DOWN:
        buttonPaint.setColor(ResourceUtils.getColor(R.color.c_F6F6F6));
        invalidate();
        if (type == 1 || type == 2) {
          touchDownTime = SystemClock.elapsedRealtime();
          // Only the long-press types arm the 500 ms timeout. If its message is still pending on
          // release, the press was short.
          handler.sendEmptyMessageDelayed(100, 500);
        }
        return true;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        if (type == 0) {
          // Only ACTION_UP counts as a click, so a cancelled gesture never clicks.
          if (callback != null && event.getAction() == MotionEvent.ACTION_UP) {
            callback.onClick();
          }
        } else if (type == 1) {
          handler.removeMessages(100);
          handler.sendEmptyMessage(200);
        } else if (type == 2) {
          // A pending message 100 means the release came before 500 ms, so it is a tap. Otherwise
          // the long press already fired, and the release asks to stop recording.
          if (handler.hasMessages(100)) {
            handler.removeMessages(100);
            if (callback != null && event.getAction() == MotionEvent.ACTION_UP) {
              callback.onClick();
            }
          } else {
            handler.sendEmptyMessage(200);
          }
        }
        buttonPaint.setColor(ResourceUtils.getColor(R.color.c_ffffff));
        invalidate();
        break;
    }

    return super.onTouchEvent(event);
  }

  /**
   * onRecordStart comes from a long press, onProgress from each timer tick with elapsed
   * milliseconds, onRecordEnd after the delay in stopRecord, and onClick from a tap.
   */
  public interface RecordCallback {
    void onRecordStart();

    //进度回调
    void onProgress(long duration);

    //结束
    void onRecordEnd();

    void onClick();
  }

  public void setCallback(RecordCallback callback) {
    this.callback = callback;
  }

  public void setType(int type) {
    this.type = type;
  }

  public void setVideoMaxDuration(long videoMaxDuration) {
    // Changes the scale for sweepAngle on later ticks.
    this.videoMaxDuration = videoMaxDuration;
  }
}
