/*
 * Loading dialog that plays a PAG animation from assets. Its size wraps the content and the
 * background is not dimmed. Touches outside do not close it. show starts the animation and keeps
 * the content hidden for a short delay; dismiss stops the animation. Back also finishes the
 * hosting Activity when the context is one.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import org.libpag.PAGFile;
import org.libpag.PAGView;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.base.SafeDialog;

public class LoadingDialog extends SafeDialog {

    public PAGView pagView;
    public View contentView;

    /**
     * The context is held weakly. get() may return null, which fails the instanceof check in
     * onBackPressed and falls to the plain path.
     */
    public WeakReference<Context> contextRef;

    public LoadingDialog(@NonNull Context context) {
        super(context);
        contextRef = new WeakReference<>(context);
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_loading, null, false);
        setContentView(contentView);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
        initPag();
    }

    private void initPag() {
        pagView = contentView.findViewById(R.id.pag_view);
        PAGFile pagFile = PAGFile.Load(getContext().getAssets(), "loading.pag");
        pagView.setComposition(pagFile);
        pagView.setRepeatCount(0);
    }

    @Override
    public void dismiss() {
        // The animation is stopped before the window goes away.
        pagView.stop();
        super.dismiss();
    }

    @Override
    public void onBackPressed() {
        if (contextRef != null && contextRef.get() instanceof Activity) {
            // The default back handling runs first, then the Activity is finished, so back leaves
            // the whole screen, not just the dialog.
            super.onBackPressed();
            ((Activity) contextRef.get()).finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void show() {
        pagView.play();
        // The content stays invisible for 100 ms after show, so a dialog dismissed within that
        // time shows nothing.
        contentView.setVisibility(View.INVISIBLE);
        super.show();
        // 内容延迟 100ms 再显示
        contentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                contentView.setVisibility(View.VISIBLE);
            }
        },100);
    }
}
