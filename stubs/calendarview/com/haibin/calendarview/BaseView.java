// Stand-in for com.haibin:calendarview's BaseView (the library is not served here): the paints and cell sizes a day grid draws with, and the tap that selects a day.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseView extends View {
    CalendarView mDelegate;
    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mSchemePaint = new Paint();
    protected Paint mSelectedPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    List<Calendar> mItems = new ArrayList<>();
    protected int mItemHeight;
    protected int mItemWidth;
    protected float mTextBaseLine;
    private boolean prepared;

    public BaseView(Context context) {
        super(context);
        initPaint();
    }

    /**
     * Colours and a 14sp text size are fixed here, whereas the library takes them from the
     * calendar's attributes.
     */
    protected void initPaint() {
        float textSize = 14 * getResources().getDisplayMetrics().scaledDensity;
        Paint[] texts = {mCurMonthTextPaint, mOtherMonthTextPaint, mSelectTextPaint, mCurDayTextPaint};
        int[] colors = {Color.BLACK, Color.LTGRAY, Color.WHITE, Color.RED};
        for (int i = 0; i < texts.length; i++) {
            texts[i].setAntiAlias(true);
            texts[i].setTextAlign(Paint.Align.CENTER);
            texts[i].setTextSize(textSize);
            texts[i].setColor(colors[i]);
            texts[i].setFakeBoldText(true);
        }
        mSchemePaint.setAntiAlias(true);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setColor(0xFF4A90E2);
    }

    /** Called once the cell sizes are known, before the first drawing. */
    protected void onPreviewHook() {
    }

    /** Cell sizes: width a seventh of the view, height from the calendar view. */
    void measureItems(int itemHeight) {
        mItemWidth = getWidth() / 7;
        mItemHeight = itemHeight;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
        if (!prepared) {
            prepared = true;
            onPreviewHook();
        }
    }

    /**
     * A single drawItem call per cell replaces the library's month view, which draws the
     * selection, the scheme and the text in separate hooks.
     */
    abstract void drawItem(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean selected);

    @Override
    protected void onDraw(Canvas canvas) {
        if (mDelegate == null || getWidth() == 0) return;
        measureItems(mDelegate.mItemHeight);
        for (int i = 0; i < mItems.size(); i++) {
            Calendar c = mItems.get(i);
            int x = (i % 7) * mItemWidth, y = (i / 7) * mItemHeight;
            drawItem(canvas, c, x, y, c.hasScheme(), c.equals(mDelegate.mSelected));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0 && mItemHeight > 0) {
            int index = (int) (event.getY() / mItemHeight) * 7 + Math.min(6, (int) (event.getX() / mItemWidth));
            if (index >= 0 && index < mItems.size()) mDelegate.select(mItems.get(index), true);
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
