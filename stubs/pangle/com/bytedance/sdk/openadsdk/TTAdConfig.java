// Stand-in for the Pangle (CSJ) ad SDK's TTAdConfig: the init settings, which the stand-in does not need.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {

    public static class Builder {
        public Builder appId(String appId) { return this; }
        public Builder allowShowNotify(boolean allow) { return this; }
        public Builder debug(boolean debug) { return this; }
        public Builder asyncInit(boolean async) { return this; }
        public Builder customController(TTCustomController controller) { return this; }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
