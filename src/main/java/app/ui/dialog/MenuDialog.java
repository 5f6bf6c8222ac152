/*
 * Bottom-sheet menu, marked deprecated. addMenuItem inserts each item at index 0 of menuLayout,
 * with a divider between neighbours, so child order is the reverse of the order of the calls. Any
 * item click calls its listener, if set, and then dismisses. The cancel button only dismisses. The
 * title bar shows only for a non-empty title.
 */
package app.ui.dialog;

import app.ui.listener.ClickListener;
import app.core.DensityUtils;
import app.core.ResourceUtils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.base.SafeDialog;
import zone.gardazo.gardazo.databinding.DialogSimpleMoreBinding;

/**
 * 底部选择菜单
 */
@Deprecated
public class MenuDialog extends SafeDialog implements View.OnClickListener {

    /**
     * Gets the dialog and the clicked item view, so the listener can use them.
     */
    public interface MenuItemListener {
        void onItemClick(Dialog dialog, View view);
    }

    public DialogSimpleMoreBinding binding;

    public MenuDialog(@NonNull Context context) {
        super(context);
        // Inflated with the caller's context rather than getLayoutInflater().
        binding = DialogSimpleMoreBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.StyleFromBottomDialogTheme);
        bindEvents();
    }

    private void bindEvents() {
        binding.cancelBtn.setOnClickListener(new ClickListener(this));
    }

    public final void addDivider() {
        View divider = new View(getContext());
        // Height is 1 converted by DensityUtils.toPx, and the divider goes to index 0, the same
        // slot as the item added after it.
        divider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.toPx(getContext(), 1)));
        divider.setBackgroundColor(ResourceUtils.getColor(R.color.color_stroke_white));
        binding.menuLayout.addView(divider, 0);
    }

    public MenuDialog addMenuItem(String title, @ColorInt int color, MenuItemListener listener) {
        // A divider is added only if an item already exists. Adding A, B, C gives C, divider, B,
        // divider, A in child order.
        if (binding.menuLayout.getChildCount() > 0) {
            addDivider();
        }
        TextView tv = new TextView(getContext());
        tv.setText(title);
        // toPx returns pixels, so the size unit is COMPLEX_UNIT_PX. The row height uses toPx of
        // 130.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.toPx(getContext(), 46));
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        tv.setBackground(ResourceUtils.getDrawable(R.drawable.corner_white_no_bl_br));
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.toPx(getContext(), 130)));
        tv.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener != null) {
                    listener.onItemClick(MenuDialog.this, v);
                }
                // Dismisses after every item click, even when no listener was given.
                MenuDialog.this.dismiss();
            }
        });
        binding.menuLayout.addView(tv, 0);
        return this;
    }

    public MenuDialog setTitleText(String title) {
        // Null or empty titles hide the whole title layout.
        if (!TextUtils.isEmpty(title)) {
            binding.titleText.setText(title);
            binding.titleLayout.setVisibility(View.VISIBLE);
        } else {
            binding.titleLayout.setVisibility(View.GONE);
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        // Only the cancel button is registered with this listener; item rows use their own
        // ClickListener.
        if (v == binding.cancelBtn) {
            dismiss();
        }
    }
}
