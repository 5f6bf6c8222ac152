/*
 * A ticker that scrolls messages from right to left in a loop. Each message is drawn as an icon
 * glyph followed by text, and both edges fade out through horizontal gradients. setData turns the
 * strings into RemindEntity rectangles laid end to end and starts scrolling. An endless
 * ValueAnimator shifts every rectangle on each update and wraps any whose content has left the
 * screen. Scrolling runs only while the view is shown and has entries; it is cancelled on hide or
 * detach.
 */
package zone.gardazo.gardazo.widget;

import app.core.ResourceUtils;
import app.core.DensityUtils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.entity.RemindEntity;

public class RemindView extends View {

    /**
     * One entity per message, in display order. Each rect holds that entity's current horizontal
     * position.
     */
    public List<RemindEntity> entities;

    public List<String> data;

    public Paint edgePaint, textPaint, iconPaint;

    public ValueAnimator scrollAnimator;

    /**
     * Pixels moved per animator update, so on-screen speed follows the frame rate rather than the
     * one-second duration.
     */
    public float speed = 2;

    public boolean animationReady, running;

    public RemindView(Context context) {
        this(context, null);
    }

    public RemindView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RemindView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    /**
     * The animator's 0-to-1 value is never read; it only serves as a repeating per-frame tick for
     * moving the entities.
     */
    public final void initialize() {
        entities = new ArrayList<>();
        edgePaint = new Paint();
        textPaint = new Paint();
        textPaint.setTextSize(DensityUtils.dpToPx(getContext(), 32));
        scrollAnimator = ValueAnimator.ofFloat(0f, 1f);
        scrollAnimator.setDuration(1000);
        scrollAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scrollAnimator.setRepeatMode(ValueAnimator.RESTART);
        scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                for (int i = 0; i < entities.size(); i++) {
                    RemindEntity entity = entities.get(i);
                    entity.rect.left -= speed;
                    entity.rect.right -= speed;
                    // once scrolled out, queue the entry behind the previous one
                    if (entity.rect.left < -(entity.width - DensityUtils.dpToPx(getContext(),
                            259f))) {
                        // The test above holds once left + width - 259dp is negative, meaning the
                        // icon and text are past the left edge and only the trailing gap remains.
                        // A lone entity restarts at the right edge.
                        if (entities.size() == 1) {
                            entity.rect.left = getMeasuredWidth();
                        } else {
                            // The previous entity, wrapping from the first to the last, sets the
                            // restart point. The entity goes right behind it, but never left of
                            // the view's right edge, so it enters from off-screen.
                            int index = i - 1;
                            if (index < 0) {
                                index = entities.size() - 1;
                            }
                            RemindEntity previous = entities.get(index);
                            entity.rect.left = Math.max(previous.rect.right, getMeasuredWidth());
                        }
                        // The width is kept, so the rect just moves.
                        entity.rect.right = entity.rect.left + entity.width;
                    }
                    entities.set(i, entity);
                }
                postInvalidate();
            }
        });
        animationReady = true;
        iconPaint = new Paint();
        iconPaint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "font/top_new.ttf"));
        iconPaint.setTextSize(DensityUtils.dpToPx(getContext(), 32));
    }

    /**
     * Does nothing while hidden or with no entities. A started animator is resumed, which also
     * covers one paused by pauseScroll.
     */
    public void startScroll() {
        if (!isShown()) {
            return;
        }
        if (entities.isEmpty()) {
            return;
        }
        running = true;
        if (!scrollAnimator.isStarted()) {
            scrollAnimator.start();
        } else {
            scrollAnimator.resume();
        }
    }

    /**
     * running is cleared even when nothing was playing.
     */
    public void pauseScroll() {
        if (scrollAnimator.isStarted() && scrollAnimator.isRunning()) {
            scrollAnimator.pause();
        }
        running = false;
    }

    /**
     * After cancel the animator counts as not started, so the next startScroll starts it again.
     * Entity positions aren't reset, so scrolling continues from where it stopped.
     */
    public void cancelAnimation() {
        scrollAnimator.cancel();
        running = false;
    }

    public int textBaseline;

    /**
     * Entities whose left edge is more than 50px past the right edge are skipped. The baseline
     * centers the text vertically: height 100, font top -30 and bottom 8 give (100 - 8 - 30) / 2 +
     * 30 = 61.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        initShaders();
        canvas.drawRect(0f, 0f, getMeasuredWidth(), getMeasuredHeight(), edgePaint);
        for (RemindEntity entity : entities) {
            if (entity.rect.left < getMeasuredWidth() + 50) {
                textBaseline = (int)((getMeasuredHeight() - this.textPaint.getFontMetrics().bottom
                        + this.textPaint.getFontMetrics().top) / 2
                        - this.textPaint.getFontMetrics().top);
                // Draws the glyph with the asset font in iconPaint. The message text starts after
                // the icon width plus padding.
                canvas.drawText("\uE612", entity.rect.left, textBaseline, iconPaint);
                canvas.drawText(entity.msg, entity.rect.left + entity.bWdith + entity.padding, textBaseline, textPaint);
            }
        }
    }

    /**
     * animationReady is set at the end of initialize, so a call that arrives earlier returns
     * before touching the animator.
     */
    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (!animationReady) {
            return;
        }
        if (isShown()) {
            startScroll();
        } else {
            cancelAnimation();
        }
    }

    /**
     * Stops the animator's update callbacks once the view leaves the window.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAnimation();
    }

    /**
     * The gradients depend on the measured width, so they are built on the first draw and kept
     * afterwards. Stops at 0, 15%, 85% and 100% fade the colour in over the first 15% of the width
     * and out over the last 15%. The icon shares the text's gradient.
     */
    public final void initShaders() {
        if (edgePaint.getShader() == null) {
            LinearGradient shader = new LinearGradient(0, 0, getMeasuredWidth(), 0, new int[]{
                    Color.TRANSPARENT,
                    ResourceUtils.getColor(R.color.white_ec),
                    ResourceUtils.getColor(R.color.white_ec),
                    Color.TRANSPARENT,
            }, new float[]{0, 0.15f, 0.85f, 1f}, Shader.TileMode.MIRROR);
            edgePaint.setShader(shader);
        }
        if (textPaint.getShader() == null) {
            LinearGradient shader = new LinearGradient(0, 0, getMeasuredWidth(), 0, new int[]{
                    Color.TRANSPARENT,
                    ResourceUtils.getColor(R.color.white_e2),
                    ResourceUtils.getColor(R.color.white_e2),
                    Color.TRANSPARENT,
            }, new float[]{0, 0.15f, 0.85f, 1f}, Shader.TileMode.MIRROR);
            textPaint.setShader(shader);
            iconPaint.setShader(shader);
        }
    }

    /**
     * Each entity's width is icon 35dp + padding 9dp + measured text + 259dp of trailing gap. It
     * is placed right after the previous entity, starting at 0. At 3x density, a 300px text gives
     * 105 + 27 + 300 + 777 = 1209px, so the next message starts at 1209.
     */
    public void setData(List<String> list) {
        this.data = list;
        entities.clear();
        int left = 0;
        for (String msg : list) {
            RemindEntity entity = new RemindEntity();
            entity.msg = msg;
            entity.padding = DensityUtils.dpToPx(getContext(), 9f);
            entity.bWdith = DensityUtils.dpToPx(getContext(), 35f);
            entity.bHeight = DensityUtils.dpToPx(getContext(), 29f);
            int textWidth = (int) this.textPaint.measureText(msg);
            entity.width = entity.bWdith + entity.padding + textWidth + DensityUtils.dpToPx(getContext(), 259f);
            Rect rect = new Rect();
            rect.left = left;
            rect.right = left + entity.width;
            // onDraw reads only the rect's left edge; the vertical bounds are stored but drawing
            // uses the computed baseline.
            rect.top = DensityUtils.dpToPx(getContext(), 6f);
            rect.bottom = rect.top + DensityUtils.dpToPx(getContext(), 46f);
            entity.rect = rect;
            entities.add(entity);
            left = rect.right;
        }
        startScroll();
    }

    public List<String> getData() {
        return data;
    }
}
