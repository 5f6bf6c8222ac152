// Stand-in for the Tencent GDT ad SDK's ServerSideVerificationOptions: data for the ad server's reward check.
package com.qq.e.ads.rewardvideo;

public class ServerSideVerificationOptions {

    public static class Builder {
        public Builder setCustomData(String customData) { return this; }

        public ServerSideVerificationOptions build() {
            return new ServerSideVerificationOptions();
        }
    }
}
