/*
 * A centered linear layout that holds the network error layout and exposes a hook for its reload
 * text.
 */
package zone.gardazo.gardazo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import zone.gardazo.gardazo.R;

public class NetworkErrorView extends LinearLayout {

    /**
     * Every constructor calls this to attach the inflated layout to this view, so text_reload
     * exists as soon as the view is built.
     */
    public final void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_network_error, this, true);
        setGravity(Gravity.CENTER);
    }

    public NetworkErrorView(Context context) {
        super(context);
        inflateLayout(context);
    }

    public NetworkErrorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public NetworkErrorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    /**
     * Replaces any earlier reload listener. The listener receives the text_reload view, not this
     * layout.
     */
    public void setOnReloadClickListener(View.OnClickListener onReloadClickListener) {
        findViewById(R.id.text_reload).setOnClickListener(onReloadClickListener);
    }
}
