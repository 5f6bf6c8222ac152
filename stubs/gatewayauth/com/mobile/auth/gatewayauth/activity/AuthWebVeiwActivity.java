// Stand-in for the carrier one-click login SDK's web page activity (privacy terms); the stand-in never opens it.
package com.mobile.auth.gatewayauth.activity;

import android.app.Activity;

public class AuthWebVeiwActivity extends Activity {
}
