/*
 * Single-field input dialog with confirm and cancel. Its setters return this so they can be
 * chained. Confirm is enabled when the trimmed text is at least minLength long. Confirm hands the
 * trimmed text to the callback and leaves the dialog open. Cancel runs an optional listener and
 * then dismisses.
 */
package app.ui.dialog;

import app.callback.ResultCallback;
import app.ui.listener.ClickListener;
import app.core.DensityUtils;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import zone.gardazo.gardazo.base.SafeDialog;
import zone.gardazo.gardazo.databinding.DialogInputBinding;

/***
 * 输入对话框
 */
public class InputDialog extends SafeDialog implements View.OnClickListener {

    public DialogInputBinding binding;
    public ResultCallback<String> confirmCallback;
    public View.OnClickListener cancelListener;
    /**
     * With the default 0, any text, even empty, enables confirm. The check runs only on a text
     * change, so setMinLength affects nothing until the next edit.
     */
    public int minLength = 0;

    public InputDialog(@NonNull Context context) {
        super(context);
        binding = DialogInputBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Width is a fixed 907 converted by DensityUtils.toPx; height wraps the content.
        getWindow().setLayout(DensityUtils.toPx(context, 907), WindowManager.LayoutParams.WRAP_CONTENT);
        bindEvents();
    }

    private void bindEvents() {
        binding.inputEt.setFocusableInTouchMode(true);
        // Focus and SOFT_INPUT_STATE_ALWAYS_VISIBLE together make the keyboard open with the
        // dialog.
        binding.inputEt.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        binding.inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, with minLength 2, the text "  a " trims to "a", length 1, so
                // confirm is disabled.
                binding.confirmText.setEnabled(s.toString().trim().length() >= minLength);
            }
        });
        // ClickListener wraps this dialog, so both buttons reach onClick below.
        binding.confirmText.setOnClickListener(new ClickListener(this));
        binding.cancelText.setOnClickListener(new ClickListener(this));
    }

    public InputDialog onConfirm(ResultCallback<String> callback) {
        return setConfirm("确定", callback);
    }

    public InputDialog setConfirm(String text, ResultCallback<String> callback) {
        binding.confirmText.setText(text);
        this.confirmCallback = callback;
        return this;
    }

    public InputDialog setInputText(String text) {
        binding.inputEt.setText(text);
        // Moves the cursor to the end of the text just set.
        binding.inputEt.setSelection(binding.inputEt.getText().length());
        return this;
    }

    public InputDialog setHint(String hint) {
        binding.inputEt.setHint(hint);
        return this;
    }

    public InputDialog setMaxLength(int maxLength) {
        // setFilters replaces any earlier filters with this one length limit.
        binding.inputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        return this;
    }

    public InputDialog setMinLength(int minLength) {
        this.minLength = minLength;
        return this;
    }

    public InputDialog setTitleText(String title) {
        binding.titleText.setText(title);
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v == binding.confirmText) {
            if (confirmCallback != null) {
                // Confirm does not dismiss; the callback has to close the dialog if needed.
                confirmCallback.onResult(binding.inputEt.getText().toString().trim());
            }
        }
        if (v == binding.cancelText) {
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
            // Cancel always dismisses, after the optional listener.
            dismiss();
        }
    }
}
