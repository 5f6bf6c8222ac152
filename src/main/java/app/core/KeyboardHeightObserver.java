/*
 * Resizes an activity's content view when the soft keyboard opens or closes, and reports each
 * change to an optional listener. The constructor runs updateLayout on every global layout pass of
 * the first child of android.R.id.content. previousHeight holds the last visible bottom, so work
 * happens only when that value changes. It starts at 0, so the first pass always runs.
 */
package app.core;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import zone.gardazo.gardazo.utils.ScreenHelper;

public class KeyboardHeightObserver {
    public View contentView;
    public int previousHeight;
    public KeyboardListener listener;
    public FrameLayout.LayoutParams contentParams;

    public interface KeyboardListener {
        void onKeyboardChanged(boolean isKeyboardVisible, int keyboardHeight, int contentHeight);
    }

    public KeyboardHeightObserver(Activity activity, KeyboardListener listener) {
        this.listener = listener;
        FrameLayout content = activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                updateLayout();
            }
        });
        // The cast requires the child's layout params to be FrameLayout.LayoutParams; they are
        // changed only in updateLayout.
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    public static void attach(Activity activity) {
        // The instance is not returned; the registered inner-class listener keeps it reachable
        // through the view tree.
        new KeyboardHeightObserver(activity, null);
    }

    public static void attachWithListener(Activity activity, KeyboardListener listener) {
        new KeyboardHeightObserver(activity, listener);
    }

    /**
     * 获取可见区域在整个屏幕的底部位置。
     */
    public final int getVisibleBottom() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        return rect.bottom;
    }

    /**
     * 根据可见区域的底部位置判断键盘是否弹出，并调整contentView的高度。
     * 键盘高度 = getRootView().getHeight() - getVisibleBottom()，超过屏幕1/4时视为键盘弹出。
     */
    public final void updateLayout() {
        int currentVisibleBottom = getVisibleBottom();

        if (currentVisibleBottom != previousHeight) {
            int screenHeight = contentView.getRootView().getHeight();
            int keyboardHeight = screenHeight - currentVisibleBottom;
            boolean isKeyboardVisible = false;
            // A gap over a quarter of the root height counts as a keyboard. Root 2400 with visible
            // bottom 1500 gives 900 > 600, so the content becomes 1500. A bottom of 2280 gives
            // 120, which counts as hidden, and the height becomes 2400 minus the navigation bar.
            if (keyboardHeight > screenHeight / 4) {
                isKeyboardVisible = true;
                contentParams.height = screenHeight - keyboardHeight;
            } else {
                int naviHeight = ScreenHelper.getInstance().getNavigationBarHeight();
                // 设置 contentView 的高度为根布局高度 - navigationBarHeight
                contentParams.height = screenHeight - naviHeight;
            }
            contentView.requestLayout();
            previousHeight = currentVisibleBottom;
            if (listener != null)
                listener.onKeyboardChanged(isKeyboardVisible, keyboardHeight, contentParams.height);
        }
    }
}
