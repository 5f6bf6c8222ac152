// Stand-in for the WeChat open SDK: the served aar's classes fail bytecode verification under Robolectric, so
// they can't load here. Requests go nowhere unless WeChat is installed; see WXAPIFactory.
package com.tencent.mm.opensdk.constants;

public class ConstantsAPI {
    public static final int COMMAND_SENDMESSAGE_TO_WX = 2;
    public static final int COMMAND_SHOWMESSAGE_FROM_WX = 4;
    public static final int COMMAND_PAY_BY_WX = 5;
}
