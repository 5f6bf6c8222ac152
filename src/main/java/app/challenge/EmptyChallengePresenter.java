package app.challenge;

import zone.gardazo.gardazo.base.BasePresenter;

/**
 * 空占位
 */
public class EmptyChallengePresenter extends BasePresenter<Object> {
  /**
   * Has no effect for any count.
   */
  public void onCountChanged(int count) {
  }
}
