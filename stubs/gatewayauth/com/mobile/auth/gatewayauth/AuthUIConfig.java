// Stand-in for the carrier one-click login SDK's AuthUIConfig: the look of the SDK's login page, which the stand-in
// never shows, so the settings are not kept.
package com.mobile.auth.gatewayauth;

import android.graphics.drawable.Drawable;

public class AuthUIConfig {

    public static class Builder {
        public Builder setAuthPageActIn(String enterAnim, String exitAnim) { return this; }
        public Builder setAuthPageActOut(String enterAnim, String exitAnim) { return this; }
        public Builder setStatusBarUIFlag(int flag) { return this; }
        public Builder setStatusBarColor(int color) { return this; }
        public Builder setLogoHidden(boolean hidden) { return this; }
        public Builder setNavHidden(boolean hidden) { return this; }
        public Builder setSwitchAccHidden(boolean hidden) { return this; }
        public Builder setSloganOffsetY(int offsetY) { return this; }
        public Builder setSloganTextColor(int color) { return this; }
        public Builder setSloganTextSizeDp(int size) { return this; }
        public Builder setNumFieldOffsetY(int offsetY) { return this; }
        public Builder setNumberColor(int color) { return this; }
        public Builder setNumberSizeDp(int size) { return this; }
        public Builder setLogBtnBackgroundDrawable(Drawable drawable) { return this; }
        public Builder setLogBtnText(String text) { return this; }
        public Builder setLogBtnTextSizeDp(int size) { return this; }
        public Builder setLogBtnOffsetY(int offsetY) { return this; }
        public Builder setLogBtnWidth(int width) { return this; }
        public Builder setLogBtnHeight(int height) { return this; }
        public Builder setUncheckedImgDrawable(Drawable drawable) { return this; }
        public Builder setCheckedImgDrawable(Drawable drawable) { return this; }
        public Builder setPrivacyOffsetY(int offsetY) { return this; }
        public Builder setPrivacyTextSizeDp(int size) { return this; }
        public Builder setVendorPrivacyPrefix(String prefix) { return this; }
        public Builder setVendorPrivacySuffix(String suffix) { return this; }
        public Builder setPrivacyState(boolean checked) { return this; }
        public Builder setAppPrivacyColor(int baseColor, int color) { return this; }
        public Builder setWebNavColor(int color) { return this; }
        public Builder setWebNavReturnImgDrawable(Drawable drawable) { return this; }
        public Builder setWebNavTextColor(int color) { return this; }
        public Builder setWebNavTextSizeDp(int size) { return this; }

        /**
         * Every setter above ignores its argument and returns the same builder, so create() gives
         * a config with no settings at all, unlike the SDK's builder, which keeps each value for
         * its login page.
         */
        public AuthUIConfig create() {
            return new AuthUIConfig();
        }
    }
}
