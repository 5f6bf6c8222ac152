// Stand-in for the Pangle (CSJ) ad SDK's TTCustomController: what the app lets the ad SDK use.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    public abstract boolean isCanUseLocation();

    public abstract boolean isCanUseWriteExternal();

    public abstract boolean isCanUsePermissionRecordAudio();
}
