// Stand-in for the HMS Scan Kit (not served, native): the code type constant the app passes.
package com.huawei.hms.ml.scan;

public class HmsScanBase {
    public static final int QRCODE_SCAN_TYPE = 1;
}
