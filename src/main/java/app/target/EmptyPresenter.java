package app.target;

import zone.gardazo.gardazo.base.BasePresenter;
import zone.gardazo.gardazo.base.BaseView;

/**
 * Adds nothing to BasePresenter; its view type is plain BaseView.
 */
public class EmptyPresenter extends BasePresenter<BaseView> {

}
