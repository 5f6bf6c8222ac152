/*
 * A SmartRefreshLayout in pure scroll mode that reports how far its content is pulled past either
 * end. Its kernel is swapped for OverScrollCallback. That callback lets the base move the spinner,
 * then passes the raw offset and a rate relative to the maximum drag distance to the listener.
 */
package zone.gardazo.gardazo.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshKernel;

public class OverScrollLayout extends SmartRefreshLayout {

    public OverScrollListener overScrollListener;

    public OverScrollLayout(Context context) {
        super(context);
        // Set after super, so these values override whatever the base constructor or the
        // attributes chose.
        mKernel = new OverScrollCallback();
        mEnablePureScrollMode = true;
        mEnableLoadMore = true;
    }

    public OverScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mKernel = new OverScrollCallback();
        mEnablePureScrollMode = true;
        mEnableLoadMore = true;
    }


    /**
     * An inner class, so it can read the layout's header and footer sizes and its listener.
     */
    public class OverScrollCallback extends RefreshKernelImpl /* SmartRefreshLayout.RefreshKernelImpl */ {

        public OverScrollCallback() {
            super();
        }

        /**
         * A positive spinner is the header side; zero or negative is the footer side. A drag rate
         * below 10 is taken as a multiple of the header or footer height, otherwise as pixels.
         * Example: header height 100 with rate 2.5 gives 250, so a spinner of 125 yields 0.5. A
         * footer rate of 300 with a spinner of -150 also yields 0.5.
         */
        @Override
        public RefreshKernel moveSpinner(int spinner, boolean isDragging) {
            RefreshKernel kernel = super.moveSpinner(spinner, isDragging);
            double heightRate;
            if (spinner > 0) {
                heightRate = mHeaderMaxDragRate < 10 ? mHeaderHeight * mHeaderMaxDragRate : mHeaderMaxDragRate;
                heightRate = spinner / heightRate;
            } else {
                heightRate = mFooterMaxDragRate < 10 ? mFooterHeight * mFooterMaxDragRate : mFooterMaxDragRate;
                heightRate = -spinner / heightRate;
            }
            float rate = (float) heightRate;
            if (OverScrollLayout.this.overScrollListener != null) {
                OverScrollLayout.this.overScrollListener.onOverScroll(spinner, rate);
            }
            return kernel;
        }
    }

    /**
     * Toggles pure scroll, refresh and load-more together, so false stops the over-scrolling they
     * allow.
     */
    public void setEnable(boolean enable) {
        mEnablePureScrollMode = enable;
        mEnableRefresh = enable;
        mEnableLoadMore = enable;
    }

    public void setOverScrollListener(OverScrollListener overScrollListener) {
        this.overScrollListener = overScrollListener;
    }

    /**
     * scrollY is the raw spinner offset. rate is 0 at rest and 1 when the offset equals the
     * maximum drag distance.
     */
    public interface OverScrollListener {
        void onOverScroll(int scrollY, float rate);
    }
}
