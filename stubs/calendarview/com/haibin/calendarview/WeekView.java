// Stand-in for com.haibin:calendarview's WeekView (the library is not served here): draws the selected day's week in one row through the subclass's hooks.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class WeekView extends BaseView {
    public WeekView(Context context) {
        super(context);
    }

    /** Called before each cell is drawn. */
    protected void onLoopStart(int x) {
    }

    @Override
    final void drawItem(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean selected) {
        onLoopStart(x);
        boolean drawScheme = hasScheme;
        if (selected) drawScheme = onDrawSelected(canvas, calendar, x, hasScheme) && hasScheme;
        if (drawScheme) onDrawScheme(canvas, calendar, x);
        onDrawText(canvas, calendar, x, hasScheme, selected);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);
}
