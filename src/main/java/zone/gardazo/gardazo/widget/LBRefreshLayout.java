/*
 * A SmartRefreshLayout that exposes two internal flags. It clears the footer's no-more-data state
 * when a refresh or load finishes and the caller passes noMoreData as false.
 */
package zone.gardazo.gardazo.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class LBRefreshLayout extends SmartRefreshLayout {

    public LBRefreshLayout(Context context) {
        this(context, null);
    }

    public LBRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns the load-more enable flag.
     */
    public boolean isEnableOverScroll() {
        return mEnableLoadMore;
    }

    /**
     * Returns the footer's no-more-data flag.
     */
    public boolean isAutoRefreshing() {
        return mFooterNoMoreData;
    }

    /**
     * Only an explicit Boolean.FALSE triggers the reset; null passes through untouched. The reset
     * runs before super, so the base finishes from the cleared state.
     */
    @Override
    public RefreshLayout finishRefresh(int delayed, boolean success, Boolean noMoreData) {
        if (noMoreData == Boolean.FALSE && isAutoRefreshing()) {
            resetNoMoreData();
        }
        return super.finishRefresh(delayed, success, noMoreData);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed, boolean success, boolean noMoreData) {
        // Same rule for load-more: finishing with noMoreData false while the flag is set clears it
        // first.
        if (noMoreData == false && isAutoRefreshing()) {
            resetNoMoreData();
        }
        return super.finishLoadMore(delayed, success, noMoreData);
    }
}
