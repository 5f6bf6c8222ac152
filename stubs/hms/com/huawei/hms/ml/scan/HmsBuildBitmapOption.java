// Stand-in for the HMS Scan Kit's options for building a code bitmap: the quiet-zone margin in modules.
package com.huawei.hms.ml.scan;

public class HmsBuildBitmapOption {
    public final int bitmapMargin;

    private HmsBuildBitmapOption(int bitmapMargin) {
        this.bitmapMargin = bitmapMargin;
    }

    public static class Creator {
        private int bitmapMargin = 1;

        public Creator setBitmapMargin(int bitmapMargin) {
            this.bitmapMargin = bitmapMargin;
            return this;
        }

        public HmsBuildBitmapOption create() {
            return new HmsBuildBitmapOption(bitmapMargin);
        }
    }
}
