package address;

import zone.gardazo.gardazo.base.BasePresenter;

/**
 * Adds nothing to BasePresenter; the view type is Object.
 */
public class EmptyPresenter extends BasePresenter<Object> {
}
