/*
 * Wraps SimpleMsgDialog's setters in methods that return this, so a dialog can be built in one
 * chain. It also adapts the button callbacks to hand the listener this ConfirmDialog.
 */
package zone.gardazo.gardazo.common.ui;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Message dialog with a confirm and a cancel button, set up fluently; the buttons never dismiss it themselves.
 */
public class ConfirmDialog extends SimpleMsgDialog {

    public interface OnButtonClickListener {
        void onButtonClick(ConfirmDialog dialog, View v);
    }

    public ConfirmDialog(@NonNull Context context) {
        super(context);
    }

    public ConfirmDialog withCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public ConfirmDialog withTitle(String title) {
        setTitleText(title);
        return this;
    }

    public ConfirmDialog withMessage(CharSequence message) {
        setMessage(message);
        return this;
    }

    public ConfirmDialog withConfirmButton(String label, OnButtonClickListener listener) {
        // The lambda passes this instead of its dialog argument, so the listener receives the
        // ConfirmDialog type. A null listener fails only when the button is clicked.
        setOkButton(label, (dialog, v) -> listener.onButtonClick(this, v));
        return this;
    }

    public ConfirmDialog withCancelButton(String label, OnButtonClickListener listener) {
        setCancelButton(label, (dialog, v) -> listener.onButtonClick(this, v));
        return this;
    }
}
