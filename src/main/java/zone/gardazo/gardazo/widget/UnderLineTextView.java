/*
 * Draws evenly spaced horizontal lines over the text area, like ruled paper. The first line sits
 * 18dp below the first baseline, and each later line is one line height further down. Lines are
 * inset 49dp from both sides and drawn 1dp thick in a fixed color.
 */
package zone.gardazo.gardazo.widget;

import app.core.ResourceUtils;
import app.core.DensityUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import zone.gardazo.gardazo.R;

/**
 * 手绘下划线
 */
public class UnderLineTextView extends AppCompatTextView {

    public Paint paint;
    public int margin;

    public UnderLineTextView(@NonNull Context context) {
        this(context, null);
    }

    public UnderLineTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnderLineTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(ResourceUtils.getColor(R.color.alpha_orange_10));
        paint.setStrokeWidth(DensityUtils.dpToPx(getContext(), 1.0F));
        // The inset is converted to pixels once, here, and reused on every draw.
        margin = DensityUtils.dpToPx(getContext(), 49.0F);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight(); // 高度
        int width = getWidth(); // 宽度
        // The step between lines is the line height, so lines keep pace with the rows of text.
        int baseline = getLineHeight(); // 行高
        float bottom = getBaseline();
        // At a density of 2, the offset is 36 px: with a baseline at 40, the first line is drawn
        // at 76.
        float offset = bottom + DensityUtils.dpToPx(getContext(), 18.0F); // 底部偏移
        // The loop uses <=, so a line that falls exactly on the bottom edge is still drawn.
        while (offset <= height) { // 到达底部结束
            canvas.drawLine(margin, offset, width - margin, offset, paint);
            offset += baseline;
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only delegates to super; the line positions are recomputed on each draw.
        super.onSizeChanged(w, h, oldw, oldh);
    }
}
