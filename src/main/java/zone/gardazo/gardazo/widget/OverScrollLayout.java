package zone.gardazo.gardazo.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import refresh.RefreshKernel;

public class OverScrollLayout extends SmartRefreshLayout {

    public OverScrollListener overScrollListener;

    public OverScrollLayout(Context context) {
        super(context);
        // Both constructors must set the same callback and flags.
        F0 = new OverScrollCallback();
        M = true;
        C = true;
    }

    public OverScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        F0 = new OverScrollCallback();
        M = true;
        C = true;
    }


    public class OverScrollCallback extends m_2 {

        public OverScrollCallback() {
            super();
        }

        @Override
        public RefreshKernel h(int spinner, boolean success) {
            // Runs super first, then reports to the listener on every call, even at spinner 0.
            RefreshKernel kernel = super.h(spinner, success);
            double heightRate;
            if (spinner > 0) {
                // Values below 10 are multiplied first. The negated spinner in the other branch
                // keeps the rate positive both ways. Example: spinner 150 with v0 300 gives a rate
                // of 0.5.
                heightRate = v0 < 10 ? p0 * v0 : v0;
                heightRate = spinner / heightRate;
            } else {
                heightRate = w0 < 10 ? r0 * w0 : w0;
                heightRate = -spinner / heightRate;
            }
            float rate = (float) heightRate;
            if (OverScrollLayout.this.overScrollListener != null) {
                OverScrollLayout.this.overScrollListener.onOverScroll(spinner, rate);
            }
            return kernel;
        }
    }

    public void setEnable(boolean enable) {
        // The three flags are always toggled together.
        M = enable;
        B = enable;
        C = enable;
    }

    public void setOverScrollListener(OverScrollListener overScrollListener) {
        this.overScrollListener = overScrollListener;
    }

    public interface OverScrollListener {
        void onOverScroll(int scrollY, float rate);
    }
}
