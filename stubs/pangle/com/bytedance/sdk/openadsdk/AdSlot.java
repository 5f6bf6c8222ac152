// Stand-in for the Pangle (CSJ) ad SDK's AdSlot: which ad to load.
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    public static class Builder {
        public Builder setCodeId(String codeId) { return this; }
        public Builder setOrientation(int orientation) { return this; }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
