/*
 * Shows a message dialog with an optional title and up to two buttons, set up through chained
 * setters that each return the same dialog. The button setters wrap the caller's
 * DialogButtonListener and pass this dialog in, so the listener decides whether to dismiss; a
 * click never closes the dialog by itself. setDismissCallback wraps the platform dismiss listener
 * in the same way, handing back this dialog instead of the DialogInterface.
 */
package zone.gardazo.gardazo.common.ui;

import app.core.DensityUtils;

import app.ui.listener.ClickListener;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import zone.gardazo.gardazo.base.SafeDialog;
import zone.gardazo.gardazo.databinding.DialogSimpleMsgBinding;

/**
 * 简单消息提示框
 */
public class SimpleMsgDialog extends SafeDialog {

    public DialogSimpleMsgBinding binding;

    /**
     * Receives the dialog and the clicked view, so one listener can close the dialog it came from,
     * as PayDialog's confirmation does.
     */
    public interface DialogButtonListener {
        void onClick(SimpleMsgDialog dialog, View btnView);
    }

    public interface DismissListener{
        void onDismiss(SimpleMsgDialog dialog);
    }

    public SimpleMsgDialog(@NonNull Context context) {
        super(context);
        binding = DialogSimpleMsgBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The width is fixed at 881 dp converted to pixels for this context's density, and the
        // height follows the content.
        lp.width = DensityUtils.dpToPx(context, 881.0F);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }

    /**
     * Gives access to the message view for changes the setters do not cover.
     */
    public TextView getMsgText() {
        return binding.msgText;
    }

    public SimpleMsgDialog setCancelVisible(boolean visible) {
        if (visible) {
            binding.cancelBtn.setVisibility(View.VISIBLE);
        } else {
            binding.cancelBtn.setVisibility(View.GONE);
        }
        return this;
    }

    public SimpleMsgDialog setMessage(CharSequence msg) {
        binding.msgText.setText(msg);
        return this;
    }

    /**
     * 设置消息内容的对齐方式
     */
    public SimpleMsgDialog setMessageGravity(int gravity) {
        binding.msgText.setGravity(gravity);
        return this;
    }

    /**
     * Also makes the cancel button visible, which undoes an earlier setCancelVisible(false). A
     * null label keeps the layout's text, and a null listener leaves a button that does nothing.
     */
    public SimpleMsgDialog setCancelButton(String label, DialogButtonListener listener) {
        setCancelVisible(true);
        if (label != null) {
            binding.cancelBtn.setText(label);
        }
        binding.cancelBtn.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener != null) {
                    listener.onClick(SimpleMsgDialog.this, v);
                }
            }
        });
        return this;
    }

    /**
     * Replaces any dismiss listener set earlier on this dialog. Passing null still installs a
     * wrapper, which then does nothing.
     */
    public SimpleMsgDialog setDismissCallback(@Nullable DismissListener dismissCallback){
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(dismissCallback != null){
                    dismissCallback.onDismiss(SimpleMsgDialog.this);
                }
            }
        });
        return this;
    }

    /**
     * Unlike setCancelButton, this never changes the button's visibility.
     */
    public SimpleMsgDialog setOkButton(String label, DialogButtonListener listener) {
        if (label != null) {
            binding.okBtn.setText(label);
        }
        binding.okBtn.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener != null) {
                    listener.onClick(SimpleMsgDialog.this, v);
                }
            }
        });
        return this;
    }

    /**
     * Also shows the title, so no separate setTitleVisible(true) call is needed.
     */
    public SimpleMsgDialog setTitleText(String title){
        binding.titleText.setText(title);
        setTitleVisible(true);
        return this;
    }

    public SimpleMsgDialog setTitleVisible(boolean visible){
        binding.titleText.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

}
