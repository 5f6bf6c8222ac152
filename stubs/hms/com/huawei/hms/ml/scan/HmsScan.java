// Stand-in for the HMS Scan Kit's HmsScan: one decoded code.
package com.huawei.hms.ml.scan;

public class HmsScan extends HmsScanBase {
    private final String showResult;

    public HmsScan(String showResult) {
        this.showResult = showResult;
    }

    /** The text the code holds. */
    public String getShowResult() {
        return showResult;
    }
}
