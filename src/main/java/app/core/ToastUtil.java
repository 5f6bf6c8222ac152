/*
 * Shows short centred toasts with a custom layout, reusing one Toast cached through a
 * WeakReference. displayText builds a toast only when no live one is cached; otherwise it just
 * replaces the text. showOnMainThread cancels and clears the cache first, so each such call builds
 * a fresh toast. It runs directly on the main thread and posts to the main looper from any other
 * thread.
 */
package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.ref.WeakReference;

import zone.gardazo.gardazo.LoveApplication;
import zone.gardazo.gardazo.R;

public class ToastUtil {
    public static WeakReference<Toast> toastRef;

    public static void show(Context context, String msg) {
        displayText(context, msg);
    }

    public static void cancel2() {
        if (toastRef != null && toastRef.get() != null) {
            toastRef.get().cancel();
            // Clearing the reference makes the next displayText create a new Toast.
            toastRef.clear();
        }
    }

    /**
     * 可以在其他线程使用
     */
    public static void showOnMainThread(Context context, String content) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            cancel2();
            displayText(context.getApplicationContext(), content);
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                cancel2();
                show(context.getApplicationContext(), content);
            }
        });
    }

    public static void displayText(Context activity, String content) {
        if (toastRef == null || toastRef.get() == null) {
            Toast toast = new Toast(activity);
            toastRef = new WeakReference<>(toast);
            toast.setDuration(Toast.LENGTH_SHORT);
            final View view = LayoutInflater.from(activity).inflate(R.layout.weak_reference, null);
            toast.setView(view);
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        Toast toast = toastRef.get();
        View view = toast.getView();
        // The inflated layout must contain a TextView with id view_image.
        TextView textView = view.findViewById(R.id.view_image);
        textView.setText(content);
        toast.show();
    }

    public static void showGlobal(String text) {
        showOnMainThread(LoveApplication.getAppContext(), text);
    }
}
