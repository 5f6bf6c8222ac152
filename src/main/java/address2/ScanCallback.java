package address2;

import zone.gardazo.gardazo.base.BaseView;
import zone.gardazo.gardazo.entity.ScanErrorEnum;

/**
 * Outcome of binding a scanned invite code; a failure arrives as a ScanErrorEnum value.
 */
public interface ScanCallback extends BaseView {
    void onBindSuccess();
    void onBindError(ScanErrorEnum error);
}
