// Stand-in for the HMS Scan Kit's OnResultCallback: codes found by the camera preview.
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

public interface OnResultCallback {
    void onResult(HmsScan[] result);
}
