// Stand-in for the OpenIM SDK (not served here): what a push for an offline receiver would say.
package io.openim.android.sdk.models;

public class OfflinePushInfo {
    public String title;
    public String desc;
}
