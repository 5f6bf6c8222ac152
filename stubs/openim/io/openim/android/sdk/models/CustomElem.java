// Stand-in for the OpenIM SDK (not served here): a custom message's payload.
package io.openim.android.sdk.models;

public class CustomElem {
    public String data;
    public String extension;
    public String description;
}
