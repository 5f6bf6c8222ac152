// Stand-in for the carrier one-click login SDK's AbstractPnsViewDelegate: binds the app's own views on the SDK's login page.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}
