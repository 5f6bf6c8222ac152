/*
 * Screen contract that presenters call to show or hide loading indicators and toasts.
 */
package zone.gardazo.gardazo.base;

public interface BaseView {
    void showProgressDialog();

    void dismissProgressDialog();

    void showToast(String message);

    void showRefreshLayoutLoading();

    void hideRefreshLayoutLoading();
}
