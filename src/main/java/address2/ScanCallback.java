package address2;

import zone.gardazo.gardazo.base.BaseView;
import zone.gardazo.gardazo.entity.ScanErrorEnum;

/**
 * Scan outcome callbacks; a failure arrives as a ScanErrorEnum value.
 */
public interface ScanCallback extends BaseView {
    void onScanFinished();
    void onScanError(ScanErrorEnum error);
}
