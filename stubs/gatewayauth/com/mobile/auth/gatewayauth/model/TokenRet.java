// Stand-in for the carrier one-click login SDK's TokenRet: the result JSON, parsed by the app with Gson.
package com.mobile.auth.gatewayauth.model;

public class TokenRet {
    private String code;
    private String token;

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }
}
