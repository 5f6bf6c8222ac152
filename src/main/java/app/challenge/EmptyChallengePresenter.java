/*
 * Sends no requests and leaves count changes unhandled, serving a placeholder view.
 */
package app.challenge;

import zone.gardazo.gardazo.base.BasePresenter;
import zone.gardazo.gardazo.base.BaseView;

/**
 * 空占位
 */
public class EmptyChallengePresenter extends BasePresenter<BaseView> {
  public void onCountChanged(int count) {
  }
}
