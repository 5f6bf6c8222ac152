package address;

import zone.gardazo.gardazo.base.BasePresenter;
import zone.gardazo.gardazo.base.BaseView;

/**
 * Adds nothing to BasePresenter; the view type is Object.
 */
public class EmptyPresenter extends BasePresenter<BaseView> {
}
