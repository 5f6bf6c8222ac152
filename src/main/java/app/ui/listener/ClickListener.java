package app.ui.listener;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that ignores repeat clicks within {@link #MIN_INTERVAL} ms. It either hands the click on to the
 * listener it wraps, or subclasses override one of the hooks (onSingleClick, onViewClick, onClicked, handleClick),
 * each of which calls the next one, the last calling the wrapped listener.
 */
public class ClickListener implements View.OnClickListener {

    public static final long MIN_INTERVAL = 500;

    private final View.OnClickListener listener;
    private long lastClickTime;

    public ClickListener() {
        this(null);
    }

    public ClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onSingleClick(v);
    }

    public void onSingleClick(View v) {
        onViewClick(v);
    }

    public void onViewClick(View v) {
        onClicked(v);
    }

    public void onClicked(View v) {
        handleClick(v);
    }

    public void handleClick(View v) {
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
