// Stand-in for com.haibin:calendarview's CalendarView (the library is not served here): a month grid (or the selected
// day's week) with a week bar, marked days from setSchemeDate, selection, month paging, range and listeners. The month,
// week and week-bar classes come from the layout's app:month_view, app:week_view and app:week_bar_view, as in the library.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends FrameLayout {
    private static final String APP = "http://schemas.android.com/apk/res-auto";
    int mItemHeight;
    Calendar mSelected;
    private int year, month;
    private int minYear = 1971, minMonth = 1, minDay = 1, maxYear = 2099, maxMonth = 12, maxDay = 31;
    private boolean monthMode = true;
    private final Map<String, Calendar> schemes = new HashMap<>();
    private final FrameLayout monthViewPager, weekViewPager;
    private final BaseView monthView;
    private final BaseView weekView;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;
    private OnViewChangeListener viewChangeListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mItemHeight = (int) (56 * getResources().getDisplayMetrics().density);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        View weekBar = create(context, attrs == null ? null : attrs.getAttributeValue(APP, "week_bar_view"));
        if (weekBar instanceof WeekBar) {
            column.addView(weekBar);
            ((WeekBar) weekBar).onWeekStartChange(1);
        }
        monthViewPager = new FrameLayout(context);
        weekViewPager = new FrameLayout(context);
        View month = create(context, attrs == null ? null : attrs.getAttributeValue(APP, "month_view"));
        monthView = month instanceof MonthView ? (MonthView) month : new PlainMonthView(context);
        View week = create(context, attrs == null ? null : attrs.getAttributeValue(APP, "week_view"));
        weekView = week instanceof WeekView ? (WeekView) week : null;
        monthView.mDelegate = this;
        monthViewPager.addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, mItemHeight * 6));
        column.addView(monthViewPager, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (weekView != null) {
            weekView.mDelegate = this;
            weekViewPager.addView(weekView, new LayoutParams(LayoutParams.MATCH_PARENT, mItemHeight));
            weekViewPager.setVisibility(GONE);
            column.addView(weekViewPager, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        java.util.Calendar today = java.util.Calendar.getInstance();
        mSelected = day(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1, today.get(java.util.Calendar.DAY_OF_MONTH));
        showMonth(mSelected.getYear(), mSelected.getMonth());
    }

    private static View create(Context context, String className) {
        if (className == null) return null;
        try {
            return (View) Class.forName(className).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("calendar view class " + className, e);
        }
    }

    private Calendar day(int y, int m, int d) {
        Calendar c = new Calendar();
        c.setYear(y);
        c.setMonth(m);
        c.setDay(d);
        java.util.Calendar today = java.util.Calendar.getInstance();
        c.setCurrentDay(y == today.get(java.util.Calendar.YEAR) && m == today.get(java.util.Calendar.MONTH) + 1
                && d == today.get(java.util.Calendar.DAY_OF_MONTH));
        c.mergeScheme(schemes.get(c.toString()));
        return c;
    }

    /** Fills the month grid (six weeks from the Sunday before the 1st) and the selected day's week. */
    private void showMonth(int y, int m) {
        boolean changed = y != year || m != month;
        year = y;
        month = m;
        monthView.mItems.clear();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, 1);
        // The grid always starts on Sunday; the library can start weeks on Monday or Saturday, but
        // this stub never reads that choice from the layout.
        c.add(java.util.Calendar.DATE, 1 - c.get(java.util.Calendar.DAY_OF_WEEK));
        for (int i = 0; i < 42; i++, c.add(java.util.Calendar.DATE, 1)) {
            Calendar cell = day(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
            cell.setCurrentMonth(cell.getYear() == y && cell.getMonth() == m);
            monthView.mItems.add(cell);
        }
        if (weekView != null) {
            weekView.mItems.clear();
            int index = Math.max(0, monthView.mItems.indexOf(mSelected));
            weekView.mItems.addAll(monthView.mItems.subList(index / 7 * 7, index / 7 * 7 + 7));
        }
        update();
        if (changed && monthChangeListener != null) monthChangeListener.onMonthChange(y, m);
    }

    private boolean inRange(Calendar c) {
        int v = c.getYear() * 10000 + c.getMonth() * 100 + c.getDay();
        return v >= minYear * 10000 + minMonth * 100 + minDay && v <= maxYear * 10000 + maxMonth * 100 + maxDay;
    }

    void select(Calendar calendar, boolean isClick) {
        if (!inRange(calendar)) {
            if (selectListener != null) selectListener.onCalendarOutOfRange(calendar);
            return;
        }
        mSelected = day(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        mSelected.setCurrentMonth(true);
        showMonth(calendar.getYear(), calendar.getMonth());
        if (selectListener != null) selectListener.onCalendarSelect(mSelected, isClick);
    }

    void setMonthMode(boolean monthMode) {
        if (weekView == null || this.monthMode == monthMode) return;
        this.monthMode = monthMode;
        monthViewPager.setVisibility(monthMode ? VISIBLE : GONE);
        weekViewPager.setVisibility(monthMode ? GONE : VISIBLE);
        if (viewChangeListener != null) viewChangeListener.onViewChange(monthMode);
    }

    public Calendar getSelectedCalendar() {
        return mSelected;
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    /**
     * Returns a plain FrameLayout with the one month view in it; the library returns its
     * MonthViewPager, a ViewPager that pages between months by swipe.
     */
    public ViewGroup getMonthViewPager() {
        return monthViewPager;
    }

    public void scrollToCalendar(int year, int month, int day) {
        select(day(year, month, day), false);
    }

    public void scrollToCurrent() {
        scrollToCurrent(false);
    }

    public void scrollToCurrent(boolean smoothScroll) {
        // smoothScroll is ignored and the jump is immediate, whereas in the library true animates
        // the pager to today's month.
        java.util.Calendar today = java.util.Calendar.getInstance();
        scrollToCalendar(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1, today.get(java.util.Calendar.DAY_OF_MONTH));
    }

    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        this.minYear = minYear;
        this.minMonth = minMonth;
        this.minDay = minDay;
        this.maxYear = maxYear;
        this.maxMonth = maxMonth;
        this.maxDay = maxDay;
        if (!inRange(mSelected)) scrollToCalendar(minYear, minMonth, minDay);
    }

    public void setThemeColor(int selectedThemeColor, int schemeColor) {
        monthView.mSelectedPaint.setColor(selectedThemeColor);
        monthView.mSchemePaint.setColor(schemeColor);
        if (weekView != null) {
            weekView.mSelectedPaint.setColor(selectedThemeColor);
            weekView.mSchemePaint.setColor(schemeColor);
        }
        update();
    }

    /** Days of the neighbouring months are drawn but are not the shown month. */
    public void setOnlyCurrentMode() {
        // Only redraws here; the library's setOnlyCurrentMode switches the month view to leave out
        // the neighbouring months' days, while this grid keeps all 42 cells.
        update();
    }

    /** Today may have changed since the grid was filled. */
    public void updateCurrentDate() {
        showMonth(year, month);
    }

    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        if (schemeDates != null) schemes.putAll(schemeDates);
        refreshSchemes();
    }

    public void clearSchemeDate() {
        schemes.clear();
        refreshSchemes();
    }

    private void refreshSchemes() {
        for (Calendar c : monthView.mItems) c.mergeScheme(schemes.get(c.toString()));
        if (weekView != null) for (Calendar c : weekView.mItems) c.mergeScheme(schemes.get(c.toString()));
        mSelected.mergeScheme(schemes.get(mSelected.toString()));
        update();
    }

    public void update() {
        monthView.invalidate();
        if (weekView != null) weekView.invalidate();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnViewChangeListener(OnViewChangeListener listener) {
        viewChangeListener = listener;
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnViewChangeListener {
        void onViewChange(boolean isMonthView);
    }

    /** The month view when the layout names none: day numbers, the selected day in a circle. */
    private static final class PlainMonthView extends MonthView {
        PlainMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 2f - 4, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - 8, 6, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine,
                    isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
