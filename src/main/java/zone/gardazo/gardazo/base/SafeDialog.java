/*
 * Configured with a transparent window background in the constructor and an optional back-key
 * block set through the chainable setBackPressBlocked. show first asks isActivityFinishing, which
 * checks the dialog's context or that context's base.
 */
package zone.gardazo.gardazo.base;

import app.core.ToastUtil;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.ContextThemeWrapper;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

/**
 * 所属 Activity 结束时不再显示，显示和关闭时吞掉异常的对话框
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class SafeDialog extends Dialog {
    public boolean backPressBlocked = false;
    // Holds the context passed in, while getContext returns the dialog's own context, which may be
    // a theme wrapper around it.
    public Context context;

    public SafeDialog(@NonNull Context context) {
        // Theme id 0 lets Dialog pick its default theme.
        this(context, 0);
    }

    public SafeDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    // Unwraps one ContextThemeWrapper level to find the activity; any other context, or a deeper
    // wrapping, counts as not finishing.
    public final boolean isActivityFinishing() {
        if (getContext() instanceof ContextThemeWrapper) {
            if (((ContextThemeWrapper) getContext()).getBaseContext() instanceof Activity
                    && ((Activity) ((ContextThemeWrapper) getContext()).getBaseContext()).isFinishing()) {
                return true;
            }
        } else if ((getContext() instanceof Activity) && ((Activity) getContext()).isFinishing()) {
            return true;
        }

        return false;
    }

    public SafeDialog setBackPressBlocked(boolean blocked) {
        this.backPressBlocked = blocked;
        return this;
    }

    public void showToast(String msg) {
        ToastUtil.show(getContext(), msg);
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // When blocked, the back key neither cancels nor dismisses the dialog.
        if (backPressBlocked) return;
        super.onBackPressed();
    }

    @Override
    public void show() {
        try {
            if (isActivityFinishing()) return;
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
