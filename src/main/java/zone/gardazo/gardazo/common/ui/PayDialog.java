/*
 * Shows a bottom-anchored dialog where the user picks one of two PayType values and pays an amount
 * held in fen. All four button clicks go to onClick. Choosing an option swaps the two radio
 * drawables, updates payType and rebuilds the pay button text through refreshPayButton. The pay
 * button hands the current payType to callback. The cancel button and the back key both lead to
 * confirmCancel, and touches outside are ignored, so this class dismisses itself only from that
 * confirmation.
 */
package zone.gardazo.gardazo.common.ui;

import app.core.ResourceUtils;

import app.ui.listener.ClickListener;
import app.callback.ResultCallback;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import java.text.DecimalFormat;

import zone.gardazo.gardazo.base.SafeDialog;
import zone.gardazo.gardazo.databinding.DialogPayBinding;

/**
 * 支付对话框
 */
public class PayDialog extends SafeDialog implements View.OnClickListener {

    /**
     * Each constant has a fixed code (1 for TYPE_WXPAY, 2 for TYPE_ALIPAY) and a label that
     * refreshPayButton puts in front of the price.
     */
    public enum PayType {
        TYPE_WXPAY(1, "微信"),
        TYPE_ALIPAY(2, "支付宝"),
        ;
        public int code;
        public String label;

        PayType(int code, String label) {
            this.code = code;
            this.label = label;
        }

        /**
         * Builds a new array on each call, so a caller may change it without affecting the enum.
         * The order is TYPE_WXPAY, then TYPE_ALIPAY.
         */
        public static PayType[] all() {
            return new PayType[]{
                    TYPE_WXPAY,
                    TYPE_ALIPAY,
            };
        }
    }

    public DialogPayBinding binding;
    public int amount; // 金额: 分
    public ResultCallback<PayType> callback;
    /**
     * Starts as TYPE_ALIPAY and is changed only by onClick. The button text shows it only after
     * the next refreshPayButton.
     */
    public PayType payType = PayType.TYPE_ALIPAY;
    /**
     * Always prints two decimals after the currency sign. For example, amount 1999 becomes 19.99
     * and prints as ￥19.99.
     */
    public DecimalFormat priceFormat = new DecimalFormat("￥0.00");

    public PayDialog(@NonNull Context context) {
        super(context);
        binding = DialogPayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Full width and content height, together with the bottom gravity set below, make the
        // dialog span the bottom of the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(2132018355);

        // 点击外部不能取消
        setCanceledOnTouchOutside(false);
        bindListeners();
    }

    private void bindListeners(){
        binding.alipayBtn.setOnClickListener(new ClickListener(this));
        binding.wxpayBtn.setOnClickListener(new ClickListener(this));
        binding.cancelBtn.setOnClickListener(new ClickListener(this));
        binding.payBtn.setOnClickListener(new ClickListener(this));
    }

    /**
     * 刷新按钮上的内容
     */
    public final void refreshPayButton(){
        // The text is the label, then 支付, then the price. Amount 500 gives 5.0 and prints as
        // ￥5.00. Nothing in this class sets the text before setAmount or an option click calls
        // this.
        binding.payBtn.setText(String.format("%s支付%s", payType.label, priceFormat.format(amount / 100f)));
    }

    public PayDialog setCallback(ResultCallback<PayType> callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Redraws the pay button right away, so the price shown always matches the stored amount.
     */
    public PayDialog setAmount(int amount) {
        this.amount = amount;
        refreshPayButton();
        return this;
    }

    /**
     * 设置是否显示微信支付选项
     */
    public void setWxPayVisible(boolean visible){
        // The divider is shown or hidden together with the four wxpay views. payType and the
        // button text stay as they are.
        if(visible){
            binding.wxpayBtn.setVisibility(View.VISIBLE);
            binding.wxpayRadioImg.setVisibility(View.VISIBLE);
            binding.wxpayIconView.setVisibility(View.VISIBLE);
            binding.wxpayText.setVisibility(View.VISIBLE);
            binding.divider.setVisibility(View.VISIBLE);
        } else {
            binding.wxpayBtn.setVisibility(View.GONE);
            binding.wxpayRadioImg.setVisibility(View.GONE);
            binding.wxpayIconView.setVisibility(View.GONE);
            binding.wxpayText.setVisibility(View.GONE);
            binding.divider.setVisibility(View.GONE);
        }
    }

    /**
     * 二次确认支付取消
     */
    public final void confirmCancel(){
        // Choosing to leave closes the confirmation, shows a toast and dismisses this dialog
        // without calling callback. Choosing to continue closes only the confirmation.
        new SimpleMsgDialog(getContext())
                .setMessage("是否放弃本次支付？")
                .setCancelButton("放弃", (dialog, v) -> {
                    dialog.dismiss();
                    showToast("支付已取消");
                    this.dismiss();
                })
                .setOkButton("继续支付", (dialog, v) -> {
                    dialog.dismiss();
                }).show();
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour, so back never dismisses this dialog directly.
        confirmCancel();
    }

    @Override
    public void onClick(View v) {
        if(v == binding.cancelBtn){
            confirmCancel();
        } else if(v == binding.alipayBtn){
            // Both options set the same pair of drawables in opposite order, so after any choice
            // exactly one radio image shows the selected look.
            binding.alipayRadioImg.setImageDrawable(ResourceUtils.getDrawable(2131232360));
            binding.wxpayRadioImg.setImageDrawable(ResourceUtils.getDrawable(2131232359));
            payType = PayType.TYPE_ALIPAY;
            refreshPayButton();
        } else if(v == binding.wxpayBtn){
            binding.alipayRadioImg.setImageDrawable(ResourceUtils.getDrawable(2131232359));
            binding.wxpayRadioImg.setImageDrawable(ResourceUtils.getDrawable(2131232360));
            payType = PayType.TYPE_WXPAY;
            refreshPayButton();
        } else if(v == binding.payBtn){
            // With a null callback the pay button does nothing. This branch never dismisses the
            // dialog.
            if(callback != null){
                callback.onResult(payType);
            }
        }
    }

}
