/*
 * Shows a bottom-anchored dialog where the user picks one of two checked views, accumulated days
 * (type 1) or countdown days (type 2), and reports the choice. A tap on either view goes through
 * onClick to selectType, which clears both checks and then checks one, so at most one stays
 * checked. The OK button reads the check state, passes the type to DisplayTypeListener if one is
 * set, and dismisses the dialog.
 */
package zone.gardazo.gardazo.anniversary.ui;

import app.ui.listener.ClickListener;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.base.SafeDialog;
import zone.lovebook.lovebook.databinding.DialogAnniversaryDisplayBinding;

public class AnniversaryDisplayDialog extends SafeDialog implements View.OnClickListener {

    public DialogAnniversaryDisplayBinding binding;

    public interface DisplayTypeListener {
        void onTypeSelected(int type);
    }

    public DisplayTypeListener listener;

    public AnniversaryDisplayDialog(@NonNull Context context) {
        super(context);
        binding = DialogAnniversaryDisplayBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        getWindow().setWindowAnimations(R.style.Dialog_AnimationA);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the full width and is
        // as tall as its content.
        getWindow().setLayout(-1, -2);
        getWindow().setGravity(Gravity.BOTTOM);
        initListeners();
    }

    private void initListeners() {
        binding.accumulatedDaysCheckedView.setOnClickListener(new ClickListener(this));
        binding.countdownDaysCheckedView.setOnClickListener(new ClickListener(this));
        binding.okBtn.setOnClickListener(new ClickListener(this));
    }

    public final void resetChecks() {
        binding.countdownDaysCheckedView.setChecked(false);
        binding.accumulatedDaysCheckedView.setChecked(false);
    }

    public void setListener(DisplayTypeListener listener) {
        this.listener = listener;
    }

    /**
     * Any value other than 1 checks countdown, so 0 or 3 behave like 2.
     */
    public void selectType(int type) {
        resetChecks();
        if (type == 1) {
            binding.accumulatedDaysCheckedView.setChecked(true);
            return;
        } else {
            binding.countdownDaysCheckedView.setChecked(true);
            return;
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.accumulatedDaysCheckedView) {
            selectType(1);
        } else if (v == binding.countdownDaysCheckedView) {
            selectType(2);
        } else if (v == binding.okBtn) {
            if (listener != null) {
                // If neither view is checked the result is also 2, because only the accumulated
                // check is tested.
                int type;
                if (binding.accumulatedDaysCheckedView.isChecked()) {
                    type = 1;
                } else {
                    type = 2;
                }
                listener.onTypeSelected(type);
            }
            // The dialog is dismissed even when no listener is set, and the choice is then
            // discarded.
            dismiss();
        }
    }
}
