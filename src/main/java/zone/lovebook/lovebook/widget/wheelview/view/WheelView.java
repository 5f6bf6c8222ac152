/*
 * The only scroll state is offset, in pixels. Drags change it directly. On release, OverScroller's
 * fling is used only to find a landing point, and settle animates from there to the nearest row.
 * computeScroll runs each animation frame: it steps offset and, once motion ends, picks the
 * selected index and tells the listener. In cyclic mode, row positions wrap modulo the item count.
 * setItems keeps the previous selection, clamped to the new list.
 */
package zone.lovebook.lovebook.widget.wheelview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text items: dragging or flinging turns it, it settles on the nearest item, and the item in the
 * middle band is the selected one.
 */
public class WheelView extends View {

    public enum DividerType {
        FILL, WRAP, CIRCLE
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    private List<?> items = new ArrayList<>();
    private OnItemSelectedListener listener;
    private boolean cyclic;
    private float textSize = 48;
    private int textColorOut = 0xFFA8A8A8;
    private int textColorCenter = 0xFF2A2A2A;
    private int dividerColor = 0xFFD5D5D5;
    private float lineSpacingMultiplier = 1.6f;
    private int itemsVisible = 7;
    private boolean alphaGradient;
    private String label;
    private boolean centerLabel = true;
    private int textXOffset;
    /** Scroll position in pixels: item i is centred at offset i * itemHeight. */
    private float offset;
    private int selected;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
    }

    /**
     * The row height is text size times spacing, e.g. 48 × 1.6 = 76.8 px; it is never below 1 px
     * because it divides other values.
     */
    private float itemHeight() {
        return Math.max(1f, textSize * lineSpacingMultiplier);
    }

    public void setItems(List<?> items) {
        this.items = items == null ? new ArrayList<>() : items;
        // The previous selection is kept but clamped to the new last index: selected 9 with 4 new
        // items becomes 3, and an empty list gives 0.
        setCurrentItem(Math.min(selected, Math.max(0, this.items.size() - 1)));
        requestLayout();
    }

    public int getItemsCount() {
        return items.size();
    }

    public Object getItem(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    public void setCurrentItem(int index) {
        // Any fling or settle in progress is stopped so it cannot overwrite the jump; this path
        // does not call the listener.
        scroller.forceFinished(true);
        selected = items.isEmpty() ? 0 : Math.max(0, Math.min(index, items.size() - 1));
        offset = selected * itemHeight();
        invalidate();
    }

    public int getCurrentItem() {
        return selected;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    /** Text size in pixels. */
    public void setTextSize(float size) {
        if (size > 0) {
            textSize = size;
            // The row height changed, so offset is recomputed to keep the selected row centred.
            offset = selected * itemHeight();
            requestLayout();
        }
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
        invalidate();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setDividerType(DividerType type) {
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        if (multiplier > 0) {
            lineSpacingMultiplier = multiplier;
            offset = selected * itemHeight();
            requestLayout();
        }
    }

    public void setItemsVisibleCount(int count) {
        if (count > 0) {
            // Even counts are rounded up so that a middle row exists, e.g. 4 becomes 5.
            itemsVisible = count % 2 == 0 ? count + 1 : count;
            requestLayout();
        }
    }

    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
    }

    public void setTextXOffset(int textXOffset) {
        this.textXOffset = textXOffset;
    }

    public void setTypeface(Typeface font) {
        paint.setTypeface(font);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Seven rows of 76.8 px give 537 px plus padding; resolveSize lets an exact or at-most
        // size from the parent take precedence.
        int height = (int) (itemHeight() * itemsVisible) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private int indexAt(int position) {
        int n = items.size();
        // With 5 items, position −1 wraps to ((−1 % 5) + 5) % 5 = 4 and position 7 wraps to 2;
        // without cyclic mode, positions outside the list give −1 and are skipped when drawing.
        if (cyclic && n > 0) {
            return ((position % n) + n) % n;
        }
        return position >= 0 && position < n ? position : -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f + textXOffset;
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Ascent is negative, so this shift centres the glyphs vertically on each row's y.
        float baseline = -(fm.ascent + fm.descent) / 2;
        // With 7 rows visible and offset 2.5 rows, first = 2 − 3 − 1 = −2 and the loop draws −2 to
        // 8, one extra row past each edge so partly visible rows appear.
        int first = (int) Math.floor(offset / h) - itemsVisible / 2 - 1;
        for (int position = first; position <= first + itemsVisible + 2; position++) {
            int index = indexAt(position);
            if (index < 0) {
                continue;
            }
            // Row p sits exactly at the centre when offset equals p times the row height.
            float y = centerY + position * h - offset;
            // Only the row within half a row of the middle, between the divider lines drawn below,
            // gets the centre colour.
            boolean center = Math.abs(y - centerY) < h / 2;
            paint.setColor(center ? textColorCenter : textColorOut);
            if (alphaGradient) {
                // With 7 rows visible the fade spans 4 rows, so a row 2 rows from the middle gets
                // 0.5, which is alpha 127.
                float fade = 1f - Math.min(1f, Math.abs(y - centerY) / (h * (itemsVisible / 2 + 1)));
                paint.setAlpha((int) (255 * fade));
            }
            String text = String.valueOf(items.get(index));
            if (label != null && !centerLabel) {
                text += label;
            }
            canvas.drawText(text, centerX, y + baseline, paint);
        }
        paint.setAlpha(255);
        if (label != null && centerLabel) {
            paint.setColor(textColorCenter);
            paint.setTextAlign(Paint.Align.LEFT);
            // The label is left-aligned 1.2 text sizes right of the centre and stays fixed in the
            // middle band.
            canvas.drawText(label, centerX + textSize * 1.2f, centerY + baseline, paint);
        }
        paint.setColor(dividerColor);
        // The two lines mark the top and bottom of the middle row.
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, paint);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, paint);
    }

    /**
     * The last item is centred at the largest offset, e.g. 10 items of 76.8 px give 691.2.
     */
    private float maxOffset() {
        return Math.max(0, items.size() - 1) * itemHeight();
    }

    private void scrollTo(float newOffset) {
        // The offset is clamped without cyclic mode; in cyclic mode it can grow without bound
        // because indexAt wraps it.
        offset = cyclic ? newOffset : Math.max(0, Math.min(maxOffset(), newOffset));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An empty wheel does not consume touches, so they pass on.
        if (items.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                // Keeps the parent from taking over vertical drags.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up lowers y, which raises offset, so later items move toward the
                // middle.
                scrollTo(offset + lastY - event.getY());
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                // The velocity is in pixels per second, with its sign flipped to match the
                // direction offset moves.
                int velocity = (int) -velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                // A non-cyclic fling lands within 0 to maxOffset; cyclic bounds are wide enough
                // not to stop it in practice.
                int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
                int max = cyclic ? Integer.MAX_VALUE / 2 : (int) maxOffset();
                // Only the fling's final position is used: settle replaces the fling straight away
                // with a scroll to the nearest row.
                scroller.fling(0, (int) offset, 0, velocity, 0, 0, min, max);
                settle(scroller.getFinalY());
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Scrolls so that the item nearest to the given offset comes to the middle, then selects it. */
    private void settle(int towards) {
        float h = itemHeight();
        // With a row height of 76.8 and towards at 200, 200/76.8 = 2.6 rounds to row 3, which is
        // 230.4, so the target is 230.
        int target = Math.round(Math.round(towards / h) * h);
        scroller.forceFinished(true);
        // A 250 ms scroll from the current offset; the distance may be zero.
        scroller.startScroll(0, (int) offset, 0, target - (int) offset, 250);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // Each frame while the scroller runs moves offset; if nothing is animating and the finger
        // is still down (the tracker exists), the selection is left alone.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrY());
            postInvalidateOnAnimation();
            if (!scroller.isFinished()) {
                return;
            }
        } else if (velocityTracker != null) {
            return;
        }
        // Once idle, the nearest row is selected. Offset snaps to index times the row height,
        // which in cyclic mode also brings it back into the first lap with the same rows drawn.
        // The listener hears only real changes.
        int position = Math.round(offset / itemHeight());
        int index = indexAt(position);
        if (index >= 0 && index != selected) {
            selected = index;
            offset = index * itemHeight();
            if (listener != null) {
                listener.onItemSelected(index);
            }
        }
    }
}
