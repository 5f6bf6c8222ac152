package address;

import zone.gardazo.gardazo.base.BasePresenter;
import zone.gardazo.gardazo.base.BaseView;

/**
 * Adds nothing to BasePresenter; the view type is BaseView.
 */
public class EmptyPresenter extends BasePresenter<BaseView> {
}
