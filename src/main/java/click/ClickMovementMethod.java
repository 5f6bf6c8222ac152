/*
 * Replaces LinkMovementMethod's handling of down and up touches. It maps the touch to a character
 * offset and looks for clickable spans there; on up, the first span found gets the click, and
 * otherwise the optional listener gets it.
 */
package click;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Lets the mention and topic spans of a text take their taps; a tap beside every span goes to the
 * click listener, so the text still opens its row.
 */
public class ClickMovementMethod extends LinkMovementMethod {

    private View.OnClickListener clickListener;

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
            return super.onTouchEvent(widget, buffer, event);
        }
        // Converts view coordinates to layout coordinates by removing padding and adding scroll;
        // for example, x 50 with left padding 20 and no scroll becomes 30.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        // Stays empty when the text has no layout yet, so the tap falls through to the listener.
        ClickableSpan[] spans = new ClickableSpan[0];
        if (layout != null) {
            int line = layout.getLineForVertical(y);
            int offset = layout.getOffsetForHorizontal(line, x);
            spans = buffer.getSpans(offset, offset, ClickableSpan.class);
        }
        if (action == MotionEvent.ACTION_UP) {
            if (spans.length > 0) {
                spans[0].onClick(widget);
            } else if (clickListener != null) {
                clickListener.onClick(widget);
            }
        }
        // Down and up are reported as handled even when neither a span nor the listener acted.
        return true;
    }
}
