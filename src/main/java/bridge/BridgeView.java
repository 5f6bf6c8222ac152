package bridge;

import android.content.Context;

import zone.gardazo.gardazo.base.BaseActivity;
import zone.gardazo.gardazo.base.BaseView;
import zone.gardazo.gardazo.entity.BridgeTitleBarBean;

/**
 * The page host the JS bridge strategies act on (BaseBridgeActivity and its pages).
 */
public interface BridgeView extends BaseView {
    BaseActivity<?> getBaseActivity();

    Context getContext();

    /** Opens the url as a new page. */
    void openUrl(String url);

    /** Opens the url as a new page with the named transition ("present" slides it up). */
    void openUrl(String url, String animation);

    /** Closes this page, handing the url back to the page below. */
    void closeWebView(String url, String animation);

    /** Opens an app route of the current site. */
    void openRoute(String route, int animateRes);

    void onClose(int animateRes);

    void setMaskVisible(boolean isShow, String color);

    void applyTitleBar(BridgeTitleBarBean data);
}
